package com.zalnotra.oralEvaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.zalnotra.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OralPopupWindowTest {

    private View permissionPanelAfterReadyGo(Activity activity) {
        OralPopupWindow.getInstance().resetInstance();
        OralPopupWindow popup = OralPopupWindow.getInstance();
        popup.setActivity(activity);
        popup.showPopupWindow(activity.getWindow().getDecorView());
        popup.skipReadyGo();
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getPopupWindow().getContentView().findViewById(R.id.permisson_ll);
    }

    @Test
    public void thePermissionPanelShowsOnlyWithoutTheMicrophone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(View.VISIBLE, permissionPanelAfterReadyGo(activity).getVisibility());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(View.GONE, permissionPanelAfterReadyGo(activity).getVisibility());
    }

    @Test
    public void aCountdownThatRunsOutReportsTheTimeoutAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OralPopupWindow.getInstance().resetInstance();
        OralPopupWindow popup = OralPopupWindow.getInstance();
        popup.setActivity(activity);
        int[] timeouts = {0};
        popup.setCallback(new OralPopupWindow.OralCallback() {
            @Override public void clickRedo() { }
            @Override public void clickSubmit() { }
            @Override public void timeout() { timeouts[0]++; }
            @Override public void readygoEnd() { }
            @Override public void clickPermission() { }
        });
        popup.showPopupWindow(activity.getWindow().getDecorView());
        popup.startCountTime(3000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, timeouts[0]);
        assertFalse(popup.isShowing());
    }
}
