package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cyvonex.study.utils.ToastService;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.manager.AdvertisingManager;
import com.melderio.cyvonex.engine.course_detail.utils.EnterClassroomService;
import com.melderio.cyvonex.engine.router.services.JsonServiceImpl;
import com.melderio.cyvonex.engine.share.provider.ToMiniProgramService;
import com.melderio.cyvonex.engine.upgrade.net.UpGradeImpl;

import java.util.Map;

/**
 * The app's providers, by the IProvider interface they are looked up by.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.melderio.cyvonex.engine.upgrade.net.UpgradeInterface", RouteMeta.build(RouteType.PROVIDER, UpGradeImpl.class, "/app/upgrade", "app", null, -1, -2147483648));
        providers.put("com.melderio.cyvonex.engine.share.provider.ToMiniProgramService", RouteMeta.build(RouteType.PROVIDER, ToMiniProgramService.class, "/share/open/miniprogram", "share", null, -1, -2147483648));
        providers.put("com.melderio.cyvonex.engine.advertising.advertisinglaunch.manager.AdvertisingManager", RouteMeta.build(RouteType.PROVIDER, AdvertisingManager.class, "/advert/advertisingmanager", "advert", null, -1, -2147483648));
        providers.put("com.melderio.cyvonex.engine.course_detail.utils.EnterClassroomService", RouteMeta.build(RouteType.PROVIDER, EnterClassroomService.class, "/classroom/dialog", "classroom", null, -1, -2147483648));
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
        providers.put("com.cyvonex.study.utils.ToastService", RouteMeta.build(RouteType.PROVIDER, ToastService.class, "/system/disenable", "system", null, -1, -2147483648));
    }
}
