package router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.melderio.cyvonex.engine.router.RouterProxy;

/**
 * The router finds the route index on the class path, resolves app links to their route with
 * the query as extras, and sends the backend's web links to the in-app browser route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteNavigatorTest {

    private static Application app;

    private static void init() {
        if (app != null) {
            return;
        }
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RouteNavigator.init(app, "vkgstudy");
    }

    @Test
    public void appLinkResolvesToItsRouteWithTheQueryAsExtras() {
        init();
        Postcard postcard = RouteNavigator.getInstance().buildPath("vkgstudy://coretest/browser?url=https%3A%2F%2Fweb.example%2Fa&needBack=true");

        LogisticsCenter.completion(postcard);

        assertEquals(Activity.class, postcard.getDestination());
        assertEquals("https://web.example/a", postcard.getExtras().getString("url"));
        assertEquals("true", postcard.getExtras().getString("needBack"));
    }

    @Test
    public void webLinkFromTheBackendGoesToTheBrowserRoute() {
        init();
        Postcard postcard = RouterProxy.disPatcherRoute("https://web.example/lesson?id=7");

        assertEquals("/app/browser", postcard.getPath());
        assertEquals("https://web.example/lesson?id=7", postcard.getExtras().getString("url"));
    }
}
