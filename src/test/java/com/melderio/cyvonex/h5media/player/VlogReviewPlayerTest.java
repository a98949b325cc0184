package com.melderio.cyvonex.h5media.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VlogReviewPlayerTest {

    @Test
    public void aPreparedVideoTogglesBetweenPlayingAndPausedWithTheStartButtonShownWhenPaused() {
        String url = "/sdcard/review/lesson.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VlogReviewPlayer player = new VlogReviewPlayer(activity);
        player.setUp(url, false, null);
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.getCurrentState());

        player.togglePlayPause();
        assertEquals(5, player.getCurrentState());
        assertEquals(View.VISIBLE, player.startView.getVisibility());

        player.togglePlayPause();
        assertEquals(2, player.getCurrentState());
        assertEquals(View.GONE, player.startView.getVisibility());
    }
}
