/*
 * Reads typed values from a Map<String, Object>, turning a missing or null entry into "", false, 0
 * or an Integer array of arrayLength null elements. A present value is cast as it is, so an entry
 * of another type throws ClassCastException.
 */
package com.melderio.cyvonex.engine.utils;

import java.util.Map;

/**
 * 资源管理数据模块
 */
public class ResConfigMapUtil {

    public static String getStringFromMapWithKey(Map<String , Object> renewalMap ,String key){
        Object data = renewalMap.get(key);
        data = data == null ? "" : data;
        return (String)data;
    }
    public static boolean getBooleanFromMapWithKey(Map<String , Object> renewalMap ,String key){
        Object data = renewalMap.get(key);
        data = data == null ? false : data;
        return (boolean)data;
    }

    public static int getIntFromMapWithKey(Map<String , Object> renewalMap ,String key){
        Object data = renewalMap.get(key);
        data = data == null ? 0 : data;
        return (int)data;
    }

    public static Integer[] getIntArrayFromMapWithKey(Map<String , Object> renewalMap , String key , int arrayLength){
        Object data = renewalMap.get(key);
        data = data == null ? new Integer[arrayLength] : data;
        return (Integer[])data;
    }
}
