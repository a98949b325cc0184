package com.zalnotra.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.room.RoomSession;
import com.zalnotra.ui.view.ToolsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoItemToManyTest {

    @After
    public void endClass() {
        RoomSession.getInstance().resetRoomSession();
    }

    @Test
    public void theVolumeIconFollowsThePublishStateAndTheAudioBanAndTheHandShowsWhenRaised() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoItemToMany tile = new VideoItemToMany(activity);
        RoomUser user = new RoomUser();

        tile.setVolumeStatus(user, tile);
        assertEquals(View.GONE, tile.img_volume.getVisibility());

        user.setPublishState(3);
        tile.setVolumeStatus(user, tile);
        assertEquals(View.VISIBLE, tile.img_volume.getVisibility());
        assertNull(tile.img_volume.getDrawable());

        user.getProperties().put("disableaudio", true);
        user.getProperties().put("raisehand", true);
        tile.setVolumeStatus(user, tile);
        assertNotNull(tile.img_volume.getDrawable());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tile.mLottieAnimationView.getVisibility());
    }

    @Test
    public void myPenAndToolbarShowWhenIMayDrawInClassUnlessTheSpeakerIconShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoItemToMany tile = new VideoItemToMany(activity);
        ToolsView tools = new ToolsView(activity);
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        me.setPeerId("me");
        me.getProperties().put("candraw", true);
        me.getProperties().put("primaryColor", "#ED3E3A");

        tile.setPenStatus(activity, me, tools);
        assertEquals(View.GONE, tile.img_pen_new.getVisibility());
        assertEquals(View.GONE, tools.getVisibility());

        RoomSession.isClassBegin = true;
        tile.setPenStatus(activity, me, tools);
        assertEquals(View.VISIBLE, tile.img_pen_new.getVisibility());
        assertEquals(View.VISIBLE, tools.getVisibility());

        tile.iv_sperker.setVisibility(View.VISIBLE);
        tile.setSpeakerStatue(me);
        assertEquals(View.GONE, tile.img_pen_new.getVisibility());
        me.getProperties().remove("candraw");
    }
}
