package com.melderio.cyvonex.media.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendVideoPlayerTest {

    @Test
    public void aLoopingVideoStartsWhenSetUpHidesItsCoverAndStartsAgainAtTheEnd() {
        String url = "/sdcard/recommend/course.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendVideoPlayer player = new RecommendVideoPlayer(activity);
        View cover = new View(activity);
        player.setLooping(true);
        player.setStartAfterPrepared(true);
        player.setThumbImageView(cover);

        player.setUp(url, "Phonics");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.getCurrentState());
        assertEquals(View.GONE, ((View) cover.getParent()).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.getCurrentState());
    }
}
