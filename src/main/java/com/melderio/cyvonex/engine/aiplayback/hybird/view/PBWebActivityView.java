/*
 * View contract exposing the page's PBWebView, narrowing the base getter's type, and its H5 media
 * view.
 */
package com.melderio.cyvonex.engine.aiplayback.hybird.view;

import com.melderio.cyvonex.engine.aiplayback.webmedia.fragment.PBH5MediaView;
import com.melderio.cyvonex.engine.web.view.IBaseView;

public interface PBWebActivityView extends IBaseView {

    @Override
    PBWebView getHyperView();

    PBH5MediaView getH5MediaView();
}
