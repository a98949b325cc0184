package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderio.cyvonex.engine.course_detail.activity.CourseDetailActivity;
import com.melderio.cyvonex.engine.upgrade.net.UpGradeImpl;
import com.melderio.cyvonex.engine.upgrade.net.UpgradeInterface;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import router.RouteNavigator;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * After the router's init, every route of the app's tables resolves through ARouter to its class,
 * providers are found by their interface, fragment routes give the fragment with its arguments, and
 * an app link's query is typed by the route's params.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTablesTest {

    @Before
    public void init() {
        // the advertising provider's init asks the common host, which the app's start-up sets before the router
        LoginBackend.start();
        FreshRouter.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void everyRouteOfTheTablesResolvesToItsClass() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        int count = 0;
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            group.getConstructor().newInstance().loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                Postcard postcard = RouteNavigator.getInstance().build(route.getKey());
                LogisticsCenter.completion(postcard);
                assertEquals(route.getKey(), route.getValue().getDestination(), postcard.getDestination());
                assertEquals(route.getKey(), route.getValue().getType(), postcard.getType());
                count++;
            }
        }
        assertTrue(count > 20);
    }

    @Test
    public void providerIsFoundByItsInterface() {
        assertTrue(ARouter.getInstance().navigation(UpgradeInterface.class) instanceof UpGradeImpl);
    }

    @Test
    public void fragmentRouteGivesTheFragmentWithTheExtrasAsArguments() {
        Object fragment = RouteNavigator.getInstance().build("/app/browser/fragment").withString("url", "https://web.example/a").navigation();

        assertTrue(fragment instanceof CommonWebViewFragment);
        assertEquals("https://web.example/a", ((CommonWebViewFragment) fragment).getArguments().getString("url"));
    }

    @Test
    public void appLinkQueryIsTypedByTheRouteParams() {
        Postcard postcard = RouteNavigator.getInstance().buildPath("vkgstudy://course/detail?aiCourseStatus=2&isAICourse=true");
        LogisticsCenter.completion(postcard);

        assertEquals(CourseDetailActivity.class, postcard.getDestination());
        assertEquals(RouteType.ACTIVITY, postcard.getType());
        assertEquals(2, postcard.getExtras().getInt("aiCourseStatus"));
        assertTrue(postcard.getExtras().getBoolean("isAICourse"));
    }
}
