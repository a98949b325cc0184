/*
 * Base view contract exposing the HyperWebView that presenters call JavaScript through.
 */
package com.melderio.cyvonex.engine.web.view;

import com.cyvonex.libs.hyper.webview.HyperWebView;

public interface IBaseView {

    HyperWebView getHyperView();
}
