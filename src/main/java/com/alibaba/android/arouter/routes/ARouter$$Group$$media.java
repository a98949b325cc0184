package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.player.controller.VideoActivity;
import com.melderio.cyvonex.engine.study_home.activity.MediaRoomListActivity;
import com.melderio.cyvonex.vlogmedia.VlogPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "media" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$media implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/media/mediaroom", RouteMeta.build(RouteType.ACTIVITY, MediaRoomListActivity.class, "/media/mediaroom", "media", null, -1, -2147483648));
        Map<String, Integer> playvideo = new HashMap<>();
        playvideo.put("cover_url", 8);
        playvideo.put("is_need_decode", 0);
        playvideo.put("is_can_download", 0);
        playvideo.put("videoTitle", 8);
        playvideo.put("videoUrl", 8);
        atlas.put("/media/playvideo", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/media/playvideo", "media", playvideo, -1, -2147483648));
        Map<String, Integer> vlog = new HashMap<>();
        vlog.put("currentPageNo", 3);
        vlog.put("extra_vlog_data", 11);
        vlog.put("sectionType", 8);
        atlas.put("/media/vlog", RouteMeta.build(RouteType.ACTIVITY, VlogPlayerActivity.class, "/media/vlog", "media", vlog, -1, -2147483648));
    }
}
