package com.melderio.cyvonex.engine.utils;

import java.lang.reflect.Method;

/**
 * Reads system properties (android.os.SystemProperties is hidden from apps).
 */
public class SysProxy {

    public static String get(String key, String defValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }
}
