package com.melderio.cyvonex.engine.web.func;

import androidx.annotation.Keep;

import com.cyvonex.libs.hyper.HyperModule;

/**
 * The "speecheva" (speech evaluation) bridge module that WebModule registers. No method of it is
 * called from this app's code, so it offers none.
 */
@com.cyvonex.libs.hyper.Module(name = "speecheva", forWebView = true, forWeex = true)
@Keep
public class Speecheva extends HyperModule {
}
