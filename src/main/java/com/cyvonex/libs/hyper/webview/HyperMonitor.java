package com.cyvonex.libs.hyper.webview;

/** Watches the hybrid container's performance; HyperEngine has none. */
public interface HyperMonitor {
}
