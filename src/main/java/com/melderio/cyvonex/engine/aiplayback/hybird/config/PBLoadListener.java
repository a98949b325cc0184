/*
 * Callbacks a page host gets as a web page starts, finishes, or fails to load.
 */
package com.melderio.cyvonex.engine.aiplayback.hybird.config;

import android.graphics.Bitmap;

/**
 * 页面加载的监听
 */
public interface PBLoadListener {
    /**
     * 页面加载结束
     */
    void onPageFinished();

    void onPageStarted(String url, Bitmap favicon);

    /**
     * 页面加载出错
     */
    void webError(String msg);
}
