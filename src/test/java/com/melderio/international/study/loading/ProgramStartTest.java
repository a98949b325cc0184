package com.melderio.international.study.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.startup.AppInitializer;

import backendstub.BackendServer;
import com.cyvonex.libs.hyper.HyperEngine;
import com.melderio.cyvonex.engine.share.webmodule.ShareModule;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.data.AdvertisingCache;
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.language.Language;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.network.NetworkConfig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Method;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the program as Android does: the manifest's Application, its content providers (the
 * startup provider runs the initializers) before Application.onCreate, then the launcher activity,
 * with every host pointed at the backend stand-in.
 */
@RunWith(ProgramStartTest.StartRunner.class)
public class ProgramStartTest {

    /** Robolectric, installing the manifest's content providers as Android does when the program starts. */
    public static class StartRunner extends RobolectricTestRunner {
        public StartRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // A device has an id, which every request carries; Robolectric starts without one.
            sandbox.bootstrappedClass(Settings.Secure.class)
                    .getMethod("putString", sandbox.bootstrappedClass(ContentResolver.class), String.class, String.class)
                    .invoke(null, null, Settings.Secure.ANDROID_ID, "robolectric-device");
            // and free disk space, which the launch ad's picture download checks; Robolectric reports none
            sandbox.bootstrappedClass(ShadowStatFs.class).getMethod("registerStats", String.class, int.class, int.class, int.class)
                    .invoke(null, "/", 1000, 1000, 1000);
            // A new process has no router, initializers or downloads left from an earlier start in this sandbox.
            sandbox.bootstrappedClass(testsupport.FreshRouter.class).getMethod("reset").invoke(null);
            sandbox.bootstrappedClass(testsupport.FreshDownloads.class).getMethod("clear").invoke(null);
            java.lang.reflect.Field initializers = sandbox.bootstrappedClass(AppInitializer.class).getDeclaredField("sInstance");
            initializers.setAccessible(true);
            initializers.set(null, null);
            // nor an account store (the kept one reads an earlier test's Application, whose stored token sends the launcher home)
            java.lang.reflect.Field account = sandbox.bootstrappedClass(AccountManager.class).getDeclaredField("instance");
            account.setAccessible(true);
            account.set(null, null);
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            Method install = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
            install.invoke(environment, true);
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod);
            } finally {
                // the sandbox serves other test classes too, which start no providers
                install.invoke(environment, false);
            }
        }
    }

    private static List<Class<? extends okhttp3.Interceptor>> interceptorsBefore;
    private static List<Object> siteObserversBefore;

    @BeforeClass
    public static void pointHostsAtBackend() throws ReflectiveOperationException {
        System.setProperty("study.host", BackendServer.start());
        interceptorsBefore = new ArrayList<>(NetworkConfig.getInterceptors());
        siteObserversBefore = new ArrayList<>(siteObservers());
    }

    @AfterClass
    public static void clearHostSetting() throws ReflectiveOperationException {
        System.clearProperty("study.host");
        // the app's start added its interceptors (language headers) and a site observer holding its Application
        NetworkConfig.INSTANCE.setSInterceptors(new ArrayList<>(interceptorsBefore));
        siteObservers().retainAll(siteObserversBefore);
        // and stored the site's first language as the app language
        LanguageManager.INSTANCE.syncAppLanguage(Language.system);
        // the launch ad's picture download started OkDownload
        testsupport.FreshDownloads.clear();
        // the app's clients for this server carry those interceptors; a later test gets a new server and clients
        BackendServer.stop();
        // the app's screen tracker is process-wide; a later test would take a start's screen as the current one
        com.melderio.cyvonex.engine.base.manager.CustomActivityManager.getInstance().getActivities().clear();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> siteObservers() throws ReflectiveOperationException {
        java.lang.reflect.Field observers = BusinessSiteManager.class.getDeclaredField("observers");
        observers.setAccessible(true);
        return (List<Object>) observers.get(null);
    }

    /** Every start asks for the launch ad; its answer must not reach the next start's new process. */
    @After
    public void awaitLaunchAd() {
        testsupport.LoginBackend.await(() -> AdvertisingCache.getAdversInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withoutTokenTheLauncherOpensLogin() throws Exception {
        Activity loading = launch();

        // /user/login: the phone or the pad login screen, as DeviceAdapterInterceptor picks it
        awaitStarted("com.melderio.cyvonex.engine.login.AccountAppActivity",
                "com.melderio.cyvonex.engine.login.StudyAccountActivity");
        assertTrue(loading.isFinishing());
        // the web pages' share bridge is registered at start with the other JS modules
        assertEquals(ShareModule.class, HyperEngine.getModules().get("share"));
    }

    @Test
    public void withStoredTokenTheLauncherOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as LoginPresenter stores a signed-in account: the token, encrypted, in the account preferences
        AccountManager.getInstance(app).saveAccountPreference("2025550123", "", "stored-token");

        launch();

        // /app/home: the phone or the pad home screen
        awaitStarted("com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity",
                "com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity");
        // the loading screen asked for the site's launch ad, kept once its picture is on disk
        testsupport.LoginBackend.await(() -> AdvertisingCache.getAdversInfo(app));
    }

    @Test
    public void closingTheLauncherDuringItsWaitOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        loading.get().finish();
        loading.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
            Thread.sleep(10);
        }

        // the next start goes on as usual
        launch();
        awaitStarted("com.melderio.cyvonex.engine.login.AccountAppActivity",
                "com.melderio.cyvonex.engine.login.StudyAccountActivity");
    }

    /** Runs the launcher intent's activity until its 2000 ms wait is over. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.melderio.international.study.BaseApplication", app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return activity;
    }

    /** Waits for one of the screens to start; ARouter runs its interceptors on a worker thread first. */
    private static void awaitStarted(String... screens) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<String> started = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            if (Arrays.stream(screens).anyMatch(started::contains)) {
                return;
            }
            Thread.sleep(10);
        }
        fail("started " + started + ", none of " + Arrays.toString(screens));
    }
}
