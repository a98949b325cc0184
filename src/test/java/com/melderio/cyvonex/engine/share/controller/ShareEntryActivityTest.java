package com.melderio.cyvonex.engine.share.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.webview.JsCallbackResult;
import com.melderio.cyvonex.engine.share.manager.ShareManager;
import com.melderio.cyvonex.engine.utils.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;
import testsupport.LoginBackend;

/**
 * A share sent straight to an app that is not installed fails, the page hears so, and the
 * chooser closes; a WeChat link without a picture reaches WeChat with the default icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareEntryActivityTest {

    @Test
    public void missingAppFailsTheShareAndClosesTheChooser() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RouteNavigator.init(app, "vkgstudy");
        List<Object> answers = new ArrayList<>();
        ShareManager.getInstance().handleShare(app, "Class report", "My child's report", null, "web.test/r/7",
                null, null, null, false, 0, "whatsapp", "link", 0, null, null, null, answers::add);

        ActivityController<ShareEntryActivity> controller = Robolectric.buildActivity(ShareEntryActivity.class).setup();

        assertTrue(controller.get().isFinishing());
        assertEquals(1, answers.size());
        JsCallbackResult answer = (JsCallbackResult) answers.get(0);
        assertEquals("whatsapp", answer.data.getString("channel"));
        assertEquals("failed", answer.data.getString("result"));
    }

    @Test
    public void aWeChatLinkWithoutPictureReachesWeChatWithTheDefaultIcon() throws Exception {
        Application app = withWeChatInstalled();
        ShareManager.getInstance().handleShare(app, "Class report", "My child's report", null, "web.test/r/7",
                null, null, null, false, 0, "wechat", "link", 0, null, null, null, null);

        Robolectric.buildActivity(ShareEntryActivity.class, LoginBackend.await(shadowOf(app)::getNextStartedActivity)).setup();
        Robolectric.buildActivity(Share2WeChatActivity.class, LoginBackend.await(shadowOf(app)::getNextStartedActivity)).setup();

        Intent sent = LoginBackend.await(shadowOf(app)::getNextStartedActivity);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
    }

    @Test
    public void aWeChatMiniProgramWithoutCoverReachesWeChatWithTheDefaultIcon() throws Exception {
        Application app = withWeChatInstalled();
        ShareManager.getInstance().handleShare(app, "Class report", "My child's report", null, "web.test/r/7",
                "gh_report", "pages/report?id=7", null, false, 0, "wechat", "miniProgram", 0, null, null, null, null);

        Robolectric.buildActivity(ShareEntryActivity.class, LoginBackend.await(shadowOf(app)::getNextStartedActivity)).setup();
        Share2WeChatActivity share = Robolectric.buildActivity(Share2WeChatActivity.class,
                LoginBackend.await(shadowOf(app)::getNextStartedActivity)).setup().get();

        Intent sent = LoginBackend.await(shadowOf(app)::getNextStartedActivity);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
        assertTrue(share.isFinishing());
    }

    /** The app with WeChat installed, signed as the WeChat SDK checks, and the share manager set up. */
    private static Application withWeChatInstalled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RouteNavigator.init(app, "vkgstudy");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        AppHelper.setAppContext(app);
        ShareManager.getInstance().init(app, "wx-test");
        return app;
    }
}
