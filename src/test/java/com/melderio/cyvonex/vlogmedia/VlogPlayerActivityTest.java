package com.melderio.cyvonex.vlogmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.home.adapter.StudyVideoListAdapter;
import com.melderio.cyvonex.vlogmedia.adapter.VlogListPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import backendstub.BackendServer;
import router.RouteNavigator;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * The vlog screen fetches its section's videos and plays the first one, then the next on a swipe;
 * opened from the home video list, it gets that list from the chosen video on.
 */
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
        ActivityController<VlogPlayerActivity> screen = Robolectric.buildActivity(VlogPlayerActivity.class, intent).create().start().postCreate(null).resume();
        VlogPlayerActivity activity = screen.get();
        for (int i = 0; i < 200 && activity.videoItems.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // shown once the list is in: Robolectric's SurfaceView, unlike a device's, asks no window layout
        // when a page comes later, and the screen's first layout is what starts the first one's playback
        screen.visible().topActivityResumed(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // a guest sees the free song and the locked one
        assertEquals(2, activity.videoItems.size());
        assertTrue(holder(activity, 0).player.isPlaying());

        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder(activity, 0) != null && holder(activity, 0).player.isPlaying());
        assertFalse(holder(activity, 1).player.isPlaying());
    }

    @Test
    public void theHomeVideoListOpensItWithTheListFromTheChosenVideo() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginBackend.signInAndStore(app, "2025550123", "1");
        FreshRouter.init(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StudyVideoListAdapter videos = new StudyVideoListAdapter(home, true);
        videos.submitList(new Gson().fromJson("[{\"sectionId\":7,\"englishName\":\"Bus song\"},{\"sectionId\":8,\"englishName\":\"Rain song\"}]",
                new TypeToken<List<StudyVideoItem>>() { }.getType()));
        StudyVideoListAdapter.VLogVH card = videos.onCreateViewHolder(new FrameLayout(home), 0);
        videos.onBindViewHolder(card, 1);
        card.itemView.performClick();

        Intent intent = LoginBackend.await(shadowOf(app)::getNextStartedActivity);
        VlogPlayerActivity vlog = Robolectric.buildActivity(VlogPlayerActivity.class, intent).get();
        // as the screen's create does; not started, as a started one leaves vlog player state behind
        RouteNavigator.getInstance().inject(vlog);
        assertEquals("Rain song", vlog.vlogList.get(0).getEnglishName());
        assertEquals(1, vlog.vlogList.size());
    }

    private static VlogListPagerAdapter.MyHolder holder(VlogPlayerActivity activity, int position) {
        return (VlogListPagerAdapter.MyHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
