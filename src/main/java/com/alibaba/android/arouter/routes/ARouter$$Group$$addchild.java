package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.children.addchild.ChildCreateActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "addchild" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$addchild implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> create = new HashMap<>();
        create.put("avatarUrl", 8);
        create.put("birthday", 4);
        create.put("dest", 8);
        create.put("englishName", 8);
        create.put("isEdit", 0);
        create.put("isFinish", 0);
        create.put("studentId", 4);
        atlas.put("/addchild/create", RouteMeta.build(RouteType.ACTIVITY, ChildCreateActivity.class, "/addchild/create", "addchild", create, -1, -2147483648));
    }
}
