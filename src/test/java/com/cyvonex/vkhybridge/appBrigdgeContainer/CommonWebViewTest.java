package com.cyvonex.vkhybridge.appBrigdgeContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWebViewTest {

    @Test
    public void thePageCallsHistoryBackThroughTheBridgeWhileTheViewIsAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CommonWebView webView = new CommonWebView(activity);
        root.addView(webView);
        ShadowWebView shadow = shadowOf(webView);
        shadow.setCanGoBack(true);

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "vkbridge://history/back?callbackId=7"));
        assertEquals(1, shadow.getGoBackInvocations());

        root.removeView(webView);
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "vkbridge://history/back?callbackId=8");
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
