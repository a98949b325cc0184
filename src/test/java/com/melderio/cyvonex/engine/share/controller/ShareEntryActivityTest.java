package com.melderio.cyvonex.engine.share.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.webview.JsCallbackResult;
import com.melderio.cyvonex.engine.share.manager.ShareManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;

/**
 * A share sent straight to an app that is not installed fails, the page hears so, and the
 * chooser closes.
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
}
