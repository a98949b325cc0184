package testsupport;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import router.RouteNavigator;

/**
 * Robolectric gives each test a new Application but keeps ARouter's static state, so the router
 * would still start screens from the first test's Application. This binds it to the current one,
 * as a new process does.
 */
public final class FreshRouter {

    public static void init(Application app) {
        reset();
        RouteNavigator.init(app, "vkgstudy");
    }

    /** Forgets the router's last init, as a new process starts without it. */
    public static void reset() {
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
            // the tables loaded by the last init (an interceptor may be registered only once)
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // and makes navigation wait for the new interceptors, as the first init does
            Field interceptorHasInit = Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit");
            interceptorHasInit.setAccessible(true);
            interceptorHasInit.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
