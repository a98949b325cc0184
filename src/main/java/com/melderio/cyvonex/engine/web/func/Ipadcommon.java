package com.melderio.cyvonex.engine.web.func;

import androidx.annotation.Keep;

import com.cyvonex.libs.hyper.HyperModule;

/**
 * The "ipadcommon" bridge module that WebModule registers for pad pages. No method of it is
 * called from this app's code, so it offers none.
 */
@com.cyvonex.libs.hyper.Module(name = "ipadcommon", forWebView = true, forWeex = true)
@Keep
public class Ipadcommon extends HyperModule {
}
