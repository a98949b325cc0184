package com.zalnotra.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.zalnotra.R;
import com.zalnotra.room.RoomOperation;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.ui.live.model.TKSignInModel;
import com.zalnotra.utils.SharePreferenceUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TKLiveSignPopupViewTest {

    private static TKLiveSignPopupView open(Activity activity, long distributeTime, boolean isContinue) {
        TKSignInModel model = new TKSignInModel();
        model.setSigninid("s1");
        model.setPrompt("Sign in now");
        model.setTimer(30000);
        TKLiveSignPopupView popup = new TKLiveSignPopupView(activity);
        popup.setSignData(model, distributeTime, isContinue);
        popup.show();
        return popup;
    }

    @Test
    public void aContinuedRollCallClosesWhenTheTimeLeftRunsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomOperation.serviceTime = 1000;
        // handed out 25 s ago: 30.95 s - 25 s = 5.95 s are left
        TKLiveSignPopupView popup = open(activity, 975, true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aContinuedRollCallWhoseTimeIsOverDoesNotStayOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomOperation.serviceTime = 1000;
        // handed out 40 s ago, past the 30.95 s the roll call allows
        TKLiveSignPopupView popup = open(activity, 960, true);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theRingsTextSizeSetInDpIsDrawnAtThatSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TKArcProgress arc = new TKArcProgress(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.arcProgressTextSize, "20dp").build());
        List<Float> sizes = new ArrayList<>();
        arc.onDraw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, Paint paint) { sizes.add(paint.getTextSize()); }
        });
        assertEquals(KeyBoardUtil.dp2px(activity, 20), sizes.get(0), 0f);
    }

    @Test
    public void aFailedSignInSaysSoAndLeavesTheRollCallOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TKLiveSignPopupView popup = open(activity, 0, false);

        // no room and no classroom server here: the request fails
        popup.findViewById(R.id.tv_live_sign_btn).performClick();
        LoginBackend.await(ShadowToast::getTextOfLatestToast);

        assertEquals(activity.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertFalse(SharePreferenceUtil.isLiveRoomSignInInfo(activity));
    }
}
