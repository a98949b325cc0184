package com.zalnotra.utils;

import com.google.gson.Gson;

/**
 * JSON text to a bean with Gson.
 */
public class TKJsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
