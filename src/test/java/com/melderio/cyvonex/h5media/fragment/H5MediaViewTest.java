package com.melderio.cyvonex.h5media.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mediabridge.MediaCallback;
import v1.MediaControl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5MediaViewTest {

    static class Page implements MediaCallback {
        MediaControl control;
        final List<Integer> statuses = new ArrayList<>();

        @Override public void canControl(MediaControl control) { this.control = control; }
        @Override public void updateAudioStatus(int status, String url) { statuses.add(status); }
    }

    @Test
    public void thePageAudioPlaysAndPausesThroughTheControlItIsHanded() {
        String url = "/sdcard/lesson/word.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5MediaView view = new H5MediaView(activity);
        Page page = new Page();

        view.switchPlayer(0, page, null);
        MediaControl control = page.control;
        control.audioSetUrl(url, true);
        shadowOf(Looper.getMainLooper()).idle();
        control.pause();

        assertEquals(List.of(1, 2, 5), page.statuses);
        view.switchPlayer(0, new Page(), null);
        assertSame(control, view.player);
    }
}
