/*
 * Adds the shared signing parameters to request maps. Each method stamps the current time, signs
 * the whole map including that stamp, and then stores the signature under sign.
 */
package com.melderio.cyvonex.engine.network.utils;

import java.util.HashMap;
import java.util.TreeMap;

public class RequestMapUtil {

    /**
     * 为HashMap增加sign等公有参数
     *
     * @param map
     * @return
     */
    public static HashMap getRequestSignMap(HashMap<String, Object> map) {

        // The timestamp goes in before signing so that the signature covers it. The map passed in
        // is changed and returned, not copied.
        map.put("timestamp", System.currentTimeMillis() + "");
        String sign = SignUtil.makeSign(map, true);
        map.put("sign", sign);

        return map;
    }

    /**
     * 为TreeMap增加sign等公有参数
     *
     * @param map
     * @return
     */
    public static TreeMap<String, String> getRequestTreeMap(TreeMap<String, String> map) {
        // The order is the same as above: the signature is computed before the sign entry is
        // written.
        map.put("timestamp", System.currentTimeMillis() + "");
        String sign = SignUtil.makeSign(map, true);
        map.put("sign", sign);

        return map;
    }

}
