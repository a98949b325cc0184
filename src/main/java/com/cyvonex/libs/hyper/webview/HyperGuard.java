package com.cyvonex.libs.hyper.webview;

/**
 * Decides whether the page at a URL may call the native modules.
 */
public interface HyperGuard {
    boolean check(String url);
}
