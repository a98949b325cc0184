package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.book.fragment.BookHomeFragment;
import com.melderio.cyvonex.engine.book.fragment.BookWebTabFragment;
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity;
import com.melderio.cyvonex.engine.home.fragment.HomeFragment;
import com.melderio.cyvonex.engine.home.fragment.ScheduleClassTabFragment;
import com.melderio.cyvonex.engine.home.fragment.ScheduleWebViewFragment;
import com.melderio.cyvonex.engine.mine.activity.AboutActivity;
import com.melderio.cyvonex.engine.mine.activity.ChangeLanguageActivity;
import com.melderio.cyvonex.engine.mine.fragment.FreeMineFragment;
import com.melderio.cyvonex.engine.mine.fragment.MineFragment;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleTabFragment;
import com.melderio.cyvonex.engine.setting.activity.SettingPhoneActivity;
import com.melderio.cyvonex.engine.setting.activity.VerifySettingActivity;
import com.melderio.cyvonex.engine.study_home.fragment.StudyHomeFragment;
import com.melderio.cyvonex.engine.upgrade.net.UpGradeImpl;
import com.melderio.cyvonex.engine.upgrade.ui.UpgradeDialogActivity;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewActivity;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewFragment;
import com.melderio.international.study.business.ChooseBusinessActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "app" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/about", "app", null, -1, -2147483648));
        atlas.put("/app/book", RouteMeta.build(RouteType.FRAGMENT, BookHomeFragment.class, "/app/book", "app", null, -1, -2147483648));
        atlas.put("/app/bookWeb", RouteMeta.build(RouteType.FRAGMENT, BookWebTabFragment.class, "/app/bookweb", "app", null, -1, -2147483648));
        atlas.put("/app/browser", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/app/browser", "app", null, -1, -2147483648));
        Map<String, Integer> fragment = new HashMap<>();
        fragment.put("needBack", 0);
        fragment.put("showToolbar", 0);
        fragment.put("title", 8);
        fragment.put("url", 8);
        atlas.put("/app/browser/fragment", RouteMeta.build(RouteType.FRAGMENT, CommonWebViewFragment.class, "/app/browser/fragment", "app", fragment, -1, -2147483648));
        atlas.put("/app/business", RouteMeta.build(RouteType.ACTIVITY, ChooseBusinessActivity.class, "/app/business", "app", null, -1, -2147483648));
        atlas.put("/app/classschedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleTabFragment.class, "/app/classschedule", "app", null, -1, -2147483648));
        atlas.put("/app/classscheduleweb", RouteMeta.build(RouteType.FRAGMENT, ScheduleClassTabFragment.class, "/app/classscheduleweb", "app", null, -1, -2147483648));
        atlas.put("/app/freeMine", RouteMeta.build(RouteType.FRAGMENT, FreeMineFragment.class, "/app/freemine", "app", null, -1, -2147483648));
        Map<String, Integer> home = new HashMap<>();
        home.put("tabName", 8);
        home.put("url", 8);
        atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, PhoneHomeActivity.class, "/app/home", "app", home, -1, -2147483648));
        atlas.put("/app/homeFragment", RouteMeta.build(RouteType.FRAGMENT, StudyHomeFragment.class, "/app/homefragment", "app", null, -1, -2147483648));
        atlas.put("/app/languageChange", RouteMeta.build(RouteType.ACTIVITY, ChangeLanguageActivity.class, "/app/languagechange", "app", null, -1, -2147483648));
        atlas.put("/app/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/mine", "app", null, -1, -2147483648));
        atlas.put("/app/phoneHomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/phonehomefragment", "app", null, -1, -2147483648));
        Map<String, Integer> scheduleweb = new HashMap<>();
        scheduleweb.put("mShowToolbar", 0);
        scheduleweb.put("mTitle", 8);
        scheduleweb.put("url", 8);
        atlas.put("/app/scheduleweb", RouteMeta.build(RouteType.FRAGMENT, ScheduleWebViewFragment.class, "/app/scheduleweb", "app", scheduleweb, -1, -2147483648));
        Map<String, Integer> setting = new HashMap<>();
        setting.put("isFree", 0);
        atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingPhoneActivity.class, "/app/setting", "app", setting, -1, -2147483648));
        atlas.put("/app/upgrade", RouteMeta.build(RouteType.PROVIDER, UpGradeImpl.class, "/app/upgrade", "app", null, -1, -2147483648));
        Map<String, Integer> upgradeactivity = new HashMap<>();
        upgradeactivity.put("downUrl", 8);
        upgradeactivity.put("latestVersion", 8);
        upgradeactivity.put("upgradeContent", 8);
        upgradeactivity.put("upgradeType", 3);
        atlas.put("/app/upgradeactivity", RouteMeta.build(RouteType.ACTIVITY, UpgradeDialogActivity.class, "/app/upgradeactivity", "app", upgradeactivity, -1, -2147483648));
        atlas.put("/app/verifyparent", RouteMeta.build(RouteType.ACTIVITY, VerifySettingActivity.class, "/app/verifyparent", "app", null, -1, -2147483648));
    }
}
