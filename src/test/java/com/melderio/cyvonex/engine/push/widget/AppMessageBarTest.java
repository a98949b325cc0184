package com.melderio.cyvonex.engine.push.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melderio.cyvonex.engine.business.router.RouterHelper;
import com.melderio.cyvonex.engine.push.VKPushMessage;
import com.melderio.cyvonex.engine.push.utils.VKPushMessageParser;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * While the bar pulls, a message that reaches the app shows by title; a tap hands its link on
 * and hides the bar. After stopPullMessage messages no longer show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMessageBarTest {

    private static VKPushMessage message(String title, String url) {
        VKPushMessage message = new VKPushMessage();
        message.title = title;
        message.action = new VKPushMessage.NoticeAction("webview", "h5", url);
        return message;
    }

    @Test
    public void showsPulledMessageAndHandsItsLinkOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppMessageBar bar = new AppMessageBar(activity);
        String[] clicked = new String[1];
        bar.setOnAppMessageBarClickListener(url -> clicked[0] = url);
        assertEquals(View.GONE, bar.getVisibility());

        bar.startPullMessage();
        EventBus.getDefault().post(message("Class starts in 10 minutes", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Class starts in 10 minutes", bar.getText().toString());

        bar.performClick();
        assertEquals("", clicked[0]);
        assertEquals(View.GONE, bar.getVisibility());

        bar.stopPullMessage();
        EventBus.getDefault().post(message("Later news", "https://pages.test/news"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aMessageWhoseActionIsAWebAddressOpensItInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        FreshRouter.init(app);
        RouterHelper.init();
        AppMessageBar bar = new AppMessageBar(Robolectric.buildActivity(Activity.class).setup().get());
        bar.startPullMessage();
        EventBus.getDefault().post(VKPushMessageParser.parsePushMessage(
                "{\"notice_title\":\"New stories\",\"notice_action\":\"https://pages.test/news\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        bar.performClick();
        bar.stopPullMessage();

        Intent browser = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CommonWebViewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://pages.test/news", browser.getStringExtra("url"));
    }
}
