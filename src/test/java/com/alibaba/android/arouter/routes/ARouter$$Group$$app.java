package com.alibaba.android.arouter.routes;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The router test's "/app/browser" page: a plain Activity that takes a String "url".
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("url", 8);
        atlas.put("/app/browser", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/app/browser", "app", params, -1, -2147483648));
    }
}
