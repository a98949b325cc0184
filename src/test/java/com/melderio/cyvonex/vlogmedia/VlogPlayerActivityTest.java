package com.melderio.cyvonex.vlogmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.vlogmedia.adapter.VlogListPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backendstub.BackendServer;
import router.RouteNavigator;
import testsupport.LoginBackend;

/** The vlog screen fetches its section's videos and plays the first one, then the next on a swipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VlogPlayerActivityTest {

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void thePageOnScreenPlaysItsVideo() throws InterruptedException {
        LoginBackend.start();
        // a guest: no token left from another test
        AccountManager.getInstance().clearAllAccountInfo();
        RouteNavigator.init(RuntimeEnvironment.getApplication(), "vkgstudy");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.studyapp.example/video/abc.mp4"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VlogPlayerActivity.class).putExtra("sectionType", "SONG");
        VlogPlayerActivity activity = Robolectric.buildActivity(VlogPlayerActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.videoItems.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the next frame lays out the new pages, whose layout starts the first one's playback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // a guest sees the free song and the locked one
        assertEquals(2, activity.videoItems.size());
        assertTrue(holder(activity, 0).player.isPlaying());

        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder(activity, 0) != null && holder(activity, 0).player.isPlaying());
        assertFalse(holder(activity, 1).player.isPlaying());
    }

    private static VlogListPagerAdapter.MyHolder holder(VlogPlayerActivity activity, int position) {
        return (VlogListPagerAdapter.MyHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
