package com.alibaba.android.arouter.routes;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The router test's "/coretest/browser" page, in a group of its own so that it hides none of the
 * app's: a plain Activity that takes a String "url".
 */
public class ARouter$$Group$$coretest implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("url", 8);
        atlas.put("/coretest/browser", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/coretest/browser", "coretest", params, -1, -2147483648));
    }
}
