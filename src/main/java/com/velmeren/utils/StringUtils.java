/*
 * Builds random letter strings and swaps a host's first label between its primary and backup form.
 */
package com.velmeren.utils;

import java.util.Random;

public class StringUtils {
    public static final String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     *  Generate random string
     */
    public static String generateRandomStr(Random random, int count) {
        // Each character is drawn uniformly from the 52 letters; count 0 gives an empty string, a
        // negative count throws.
        char[] ret = new char[count];
        for (int i = 0; i < count; i++) {
            ret[i] = SOURCES.charAt(random.nextInt(SOURCES.length()));
        }
        return new String(ret);
    }
    /**
     *  获取备用主机地址
     */
    public static String getBakHost(String host){
        // Splits at the first dot, so a dotless host throws; with suffix ".a.b", "demo-bak" gives
        // "demo.a.b", "demo" gives "demo-bak.a.b", anything else "global.a.b".
        int index = host.indexOf(".");
        String firstLabel = host.substring(0,index);
        String domainSuffix = host.substring(index);
        if ("global-bak".equals(firstLabel) || "testing-bak".equals(firstLabel) || "demo-bak".equals(firstLabel)) {
            return firstLabel.split("-bak")[0] + domainSuffix;
        }else if ("global".equals(firstLabel) || "testing".equals(firstLabel) || "demo".equals(firstLabel)){
            return firstLabel + "-bak" + domainSuffix;
        }
        return "global"+domainSuffix;
    }
}
