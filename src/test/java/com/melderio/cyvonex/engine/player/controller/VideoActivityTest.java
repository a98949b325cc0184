package com.melderio.cyvonex.engine.player.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.melderio.cyvonex.engine.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import router.RouteNavigator;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * The video page decodes the url it is given, plays it in its container and closes on back; an app
 * link gives it the url and says whether to decode it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {

    @Test
    public void playsTheDecodedUrlAndClosesOnBack() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RouteNavigator.init(app, "vkgstudy");
        Intent intent = new Intent(app, VideoActivity.class)
                .putExtra(VideoActivity.KEY_URL, "file%3A%2F%2F%2Fsdcard%2Flesson%2520one.mp4")
                .putExtra(VideoActivity.KEY_TITLE, "Lesson one");

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        RelativeLayout container = activity.findViewById(R.id.mVideoContainer);
        VideoView video = (VideoView) container.getChildAt(0);
        assertEquals("file:///sdcard/lesson one.mp4", shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_loading_layout).getVisibility());

        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppLinkPlaysItsUrl() {
        Application app = ApplicationProvider.getApplicationContext();
        FreshRouter.init(app);
        RouteNavigator.getInstance().buildPath("vkgstudy://media/playvideo?videoUrl=file%3A%2F%2F%2Fsdcard%2Flesson%2520one.mp4&is_need_decode=false").navigation();

        Intent intent = LoginBackend.await(shadowOf(app)::getNextStartedActivity);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((RelativeLayout) activity.findViewById(R.id.mVideoContainer)).getChildAt(0);
        assertEquals("file:///sdcard/lesson%20one.mp4", shadowOf(video).getVideoURIString());
    }
}
