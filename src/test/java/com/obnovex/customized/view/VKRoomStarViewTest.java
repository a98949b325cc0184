package com.obnovex.customized.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.obnovex.customized.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VKRoomStarViewTest {

    private int litStars(VKRoomStarView view) {
        int lit = 0;
        for (int i = 0; i < view.starViews.size(); i++) {
            if (view.starViews.get(i).findViewById(R.id.iv_room_star).isSelected()) {
                lit++;
            }
        }
        return lit;
    }

    @Test
    public void anAwardedStarLightsAfterItsAnimationAndFiveIsTheMost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VKRoomStarView view = new VKRoomStarView(activity);
        activity.setContentView(view);
        view.setStarCount(4);
        assertEquals(4, litStars(view));

        view.incrementStarCount();
        assertEquals(View.VISIBLE, view.lottieStarFive.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, view.lottieStarFive.getVisibility());
        assertEquals(5, litStars(view));

        view.incrementStarCount();
        assertEquals(5, view.starCount);
    }
}
