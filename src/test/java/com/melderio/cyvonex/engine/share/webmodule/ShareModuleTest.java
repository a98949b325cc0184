package com.melderio.cyvonex.engine.share.webmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.share.R;
import com.melderio.cyvonex.engine.share.controller.ShareEntryActivity;
import com.melderio.cyvonex.engine.share.manager.ShareManager;
import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.melderio.cyvonex.engine.share.model.ShareResult;
import com.melderio.cyvonex.engine.share.model.ShareType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import router.RouteNavigator;
import testsupport.LoginBackend;

/**
 * A page's share calls go through the JS bridge to ShareModule and ShareManager, and the outcome
 * comes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareModuleTest {
    private static boolean routerReady;
    private Application app;
    private HyperWebView page;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        if (!routerReady) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
            RouteNavigator.init(app, "vkgstudy");
            routerReady = true;
        }
        HyperEngine.registerModuleClass(ShareModule.class);
        page = new HyperWebView(app);
        page.loadUrl("https://pages.test/share.html");
    }

    private String call(String method, String params, String callbackId) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "share", method, params, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The router runs its interceptors off the main thread, then starts the screen on it. */
    private Intent started() {
        return LoginBackend.await(shadowOf(app)::getNextStartedActivity);
    }

    @Test
    public void theChooserListsThePagesChannels() throws Exception {
        call("info", "{\"title\":\"Class report\",\"link\":\"web.test/report/7\",\"channel\":\"WeChat,Moments\",\"type\":\"link\"}", "cb4");

        ShareEntryActivity chooser = Robolectric.buildActivity(ShareEntryActivity.class, started()).setup().get();
        RecyclerView channels = chooser.findViewById(R.id.channel_recycleview);
        assertEquals(2, channels.getAdapter().getItemCount());
    }

    @Test
    public void miniProgramNeedsAnIdAndWeChat() throws Exception {
        String js = call("openminiprogram", "{\"miniId\":\"\"}", "cb1");
        assertTrue(js, js.contains("HyperBridgeCallback('cb1',") && js.contains("\"result\":400"));

        js = call("openminiprogram", "{\"miniId\":\"gh_1\",\"miniPath\":\"pages/a\"}", "cb2");
        assertTrue(js, js.contains("HyperBridgeCallback('cb2',") && js.contains("\"result\":401"));
    }

    @Test
    public void shareInfoOpensTheChooserAndTheOutcomeReachesThePage() throws Exception {
        call("info", "{\"title\":\"Class report\",\"link\":\"web.test/report/7\",\"channel\":\"wechat\",\"type\":\"link\"}", "cb3");

        assertEquals(ShareChannel.WeChat, ShareManager.getInstance().getShareDataBean().getShareChanel());
        assertEquals(ShareType.Link, ShareManager.getInstance().getShareDataBean().getType());
        assertEquals("https://web.test/report/7", ShareManager.getInstance().getShareDataBean().getLink());
        assertEquals(ShareEntryActivity.class.getName(), started().getComponent().getClassName());

        ShareManager.getInstance().notifyShareResult(ShareChannel.WeChat, ShareResult.CANCEL);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("HyperBridgeCallback('cb3',") && js.contains("\"result\":\"cancel\"") && js.contains("\"channel\":\"wechat\""));
    }
}
