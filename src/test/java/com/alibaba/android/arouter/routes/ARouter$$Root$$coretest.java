package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route index of the router test, in the shape ARouter's compiler gives: one group, "coretest".
 */
public class ARouter$$Root$$coretest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("coretest", ARouter$$Group$$coretest.class);
    }
}
