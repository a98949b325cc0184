package com.melderio.cyvonex.engine.web.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.utils.AppHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * WebModule registers the app's bridge modules: a booking page that calls apply.closeWebRefresh
 * closes, hands its link to the book tab and asks the home screen for that tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebModuleTest {
    private final List<Message> homeMessages = new ArrayList<>();

    @Subscribe
    public void onMessage(Message message) {
        homeMessages.add(Message.obtain(message));
    }

    @Test
    public void bookingPageClosesAndRefreshesTheBookTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        WebModule.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HyperWebView page = new HyperWebView(host);
        page.loadUrl("https://pages.test/booking.html");
        String[] heard = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent.getStringExtra("url");
            }
        }, new IntentFilter("com.melderio.cyvonex.engine.web.REFRESH_URL"));
        EventBus.getDefault().register(this);

        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "apply", "closeWebRefresh", "{\"url\":\"https://pages.test/book?child=5\"}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertTrue(host.isFinishing());
        assertEquals("https://pages.test/book?child=5", heard[0]);
        assertEquals(1, homeMessages.size());
        assertEquals(0x102, homeMessages.get(0).what);
        assertEquals(1, homeMessages.get(0).arg1);
    }
}
