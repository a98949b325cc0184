/*
 * Provides a shared Gson instance and a helper that reads a response body fully into memory and
 * wraps it as a new body.
 */
package com.melderio.cyvonex.engine.network.utils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * description:  工具方法
 */
public class Utils {
    public static final Gson GSON;

    static {
        GSON = new Gson();
    }

    public Utils() {
    }

    /**
     * Reading the whole source consumes original, so callers must use the returned copy in its
     * place. The declared content type and length are carried over unchanged.
     */
    public static ResponseBody buffer(ResponseBody original) throws IOException {
        Buffer buffer = new Buffer();
        original.source().readAll(buffer);
        return ResponseBody.create(original.contentType(), original.contentLength(), buffer);
    }
}
