package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.manager.AdvertisingManager;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.ui.LaunchAdvertisingActivity;

import java.util.Map;

/**
 * The "advert" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$advert implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/advert/advertisingManager", RouteMeta.build(RouteType.PROVIDER, AdvertisingManager.class, "/advert/advertisingmanager", "advert", null, -1, -2147483648));
        atlas.put("/advert/launchAdvertisingActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchAdvertisingActivity.class, "/advert/launchadvertisingactivity", "advert", null, -1, -2147483648));
    }
}
