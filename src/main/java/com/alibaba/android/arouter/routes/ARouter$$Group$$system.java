package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvonex.study.utils.ToastService;

import java.util.Map;

/**
 * The "system" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$system implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/system/disenable", RouteMeta.build(RouteType.PROVIDER, ToastService.class, "/system/disenable", "system", null, -1, -2147483648));
    }
}
