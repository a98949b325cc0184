package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvonex.playback.VKMajorPlaybackActivity;
import com.melderio.cyvonex.engine.course_detail.utils.EnterClassroomService;

import java.util.Map;

/**
 * The "classroom" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$classroom implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/classroom/dialog", RouteMeta.build(RouteType.PROVIDER, EnterClassroomService.class, "/classroom/dialog", "classroom", null, -1, -2147483648));
        atlas.put("/classroom/playback", RouteMeta.build(RouteType.ACTIVITY, VKMajorPlaybackActivity.class, "/classroom/playback", "classroom", null, -1, -2147483648));
    }
}
