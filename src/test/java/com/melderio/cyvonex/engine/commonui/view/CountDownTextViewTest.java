package com.melderio.cyvonex.engine.commonui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTextViewTest {

    @Test
    public void resendCountdownDisablesTheButtonUntilItRunsOut() {
        CountDownTextView button = new CountDownTextView(RuntimeEnvironment.getApplication());
        button.setText("Send code");
        button.setCountDownMillis(3000L);
        button.start();
        assertFalse(button.isEnabled());
        assertEquals("3s", button.getText().toString());

        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertFalse(button.isEnabled());
        assertTrue(button.getLastMillis() > 0);

        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(button.isEnabled());
        assertEquals(0L, button.getLastMillis());
        assertEquals("Send code", button.getText().toString());
    }

    @Test
    public void resetAfterAFailedSendAllowsAnotherTryAtOnce() {
        CountDownTextView button = new CountDownTextView(RuntimeEnvironment.getApplication());
        button.setText("Send code");
        button.start();
        button.reset();
        assertTrue(button.isEnabled());
        assertEquals("Send code", button.getText().toString());
    }

    @Test
    public void aButtonTakenOffTheScreenMidCountdownCanSendAgainOnceBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CountDownTextView button = new CountDownTextView(activity);
        button.setText("Send code");
        root.addView(button);
        button.start();
        root.removeView(button);
        root.addView(button);

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("Send code", button.getText().toString());
    }
}
