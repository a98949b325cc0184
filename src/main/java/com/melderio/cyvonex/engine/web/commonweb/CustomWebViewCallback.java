package com.melderio.cyvonex.engine.web.commonweb;

/**
 * CustomWebViewClient 的 call back
 * 目的是跟 Fragement 进行交互
 */
public interface CustomWebViewCallback {

    void onPageStarted(String url);

    void onPageFinished(String url);
}
