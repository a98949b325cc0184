package com.melderio.cyvonex.engine.router;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouteNavigator;

/**
 * Builds a route with its extras, to be opened later through {@link RouterProxy}.
 */
public class RouterFactory {

    public static Postcard createRouter(String path, Bundle extras) {
        Postcard postcard = RouteNavigator.getInstance().buildPath(path);
        if (extras != null) {
            postcard.with(extras);
        }
        return postcard;
    }
}
