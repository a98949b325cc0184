/*
 * Holds process-wide switches for app language and density handling in a static ConcurrentHashMap.
 * Both getters return true until a value is stored.
 */
package com.melderio.cyvonex.engine.base;

import java.util.concurrent.ConcurrentHashMap;

public class BaseResConfig {

    private static final String APP_LANGUAGE_CONFIG_KEY = "app_language_config";
    private static final String APP_UPDATE_DENSITY_ENABLE = "app_auto_size_enable";
    private static final ConcurrentHashMap<String, Object> baseResMap = new ConcurrentHashMap<>();

    public static boolean getLanguageConfig() {
        return baseResMap.containsKey(APP_LANGUAGE_CONFIG_KEY) ?
                (boolean)baseResMap.get(APP_LANGUAGE_CONFIG_KEY) : true;
    }

    public static boolean getUpdateDensityConfig() {
        return baseResMap.containsKey(APP_UPDATE_DENSITY_ENABLE) ?
                (boolean)baseResMap.get(APP_UPDATE_DENSITY_ENABLE) : true;
    }

    /**
     * The first write wins and later calls are ignored; for example, putLanguageConfig(false)
     * followed by putLanguageConfig(true) leaves false.
     */
    public static void putLanguageConfig(boolean enable) {
        if (baseResMap.containsKey(APP_LANGUAGE_CONFIG_KEY)) {
            return;
        }
        baseResMap.put(APP_LANGUAGE_CONFIG_KEY, enable);
    }

    public static void putUpdateDensityConfig(boolean enable) {
        // Unlike the language switch, each call overwrites the stored value.
        baseResMap.put(APP_UPDATE_DENSITY_ENABLE, enable);
    }
}
