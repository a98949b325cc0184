package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.international.study.loading.LoadingActivity;

import java.util.Map;

/**
 * The "loading" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$loading implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/loading/loading", RouteMeta.build(RouteType.ACTIVITY, LoadingActivity.class, "/loading/loading", "loading", null, -1, -2147483648));
    }
}
