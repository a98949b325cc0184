package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route index of the app: one entry per group.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("addchild", ARouter$$Group$$addchild.class);
        routes.put("advert", ARouter$$Group$$advert.class);
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("classroom", ARouter$$Group$$classroom.class);
        routes.put("course", ARouter$$Group$$course.class);
        routes.put("loading", ARouter$$Group$$loading.class);
        routes.put("media", ARouter$$Group$$media.class);
        routes.put("service", ARouter$$Group$$service.class);
        routes.put("share", ARouter$$Group$$share.class);
        routes.put("system", ARouter$$Group$$system.class);
        routes.put("user", ARouter$$Group$$user.class);
    }
}
