package com.melderio.cyvonex.engine.business.router;

import com.melderio.cyvonex.engine.router.services.RouterDegradeService;

import router.RouteNavigator;

/**
 * Router set-up that follows {@link RouteNavigator#init}: web links that no route handles open
 * in the in-app browser.
 */
public class RouterHelper {

    public static void init() {
        RouteNavigator.getInstance().setDegrader(new RouterDegradeService());
    }
}
