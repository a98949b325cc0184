package com.cyvonex.libs.hyper.webview;

/** Opens pages for the hybrid container; HyperEngine has none. */
public interface HyperRouter {
}
