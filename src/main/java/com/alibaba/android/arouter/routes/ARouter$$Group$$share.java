package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.share.controller.Share2WeChatActivity;
import com.melderio.cyvonex.engine.share.controller.ShareEntryActivity;
import com.melderio.cyvonex.engine.share.provider.ToMiniProgramService;

import java.util.HashMap;
import java.util.Map;

/**
 * The "share" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$share implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/share/open/miniprogram", RouteMeta.build(RouteType.PROVIDER, ToMiniProgramService.class, "/share/open/miniprogram", "share", null, -1, -2147483648));
        Map<String, Integer> selector = new HashMap<>();
        selector.put("isLandscape", 0);
        selector.put("shareChannels", 11);
        atlas.put("/share/selector", RouteMeta.build(RouteType.ACTIVITY, ShareEntryActivity.class, "/share/selector", "share", selector, -1, -2147483648));
        Map<String, Integer> wechat = new HashMap<>();
        wechat.put("isLandscape", 0);
        wechat.put("shareChannel", 8);
        atlas.put("/share/wechat", RouteMeta.build(RouteType.ACTIVITY, Share2WeChatActivity.class, "/share/wechat", "share", wechat, -1, -2147483648));
    }
}
