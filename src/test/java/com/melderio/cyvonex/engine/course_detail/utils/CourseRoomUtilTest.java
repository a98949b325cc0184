package com.melderio.cyvonex.engine.course_detail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.zalnotra.ui.activity.TransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Entering a class or a replay goes through the classroom launcher with the room's values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseRoomUtilTest {

    private static final OnTalkRoomCallback NO_CALLBACK = new OnTalkRoomCallback() {
        @Override public void errorCallBack(int code, String msg) { }
        @Override public void joinRoomComplete() { }
        @Override public void onEnterRoomFailed(int code, String msg) { }
    };

    @Test
    public void enterClassroomOpensTheRoomWithItsSerialAndUser() {
        LanguageManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CourseRoomBean room = new CourseRoomBean();
        room.serial = "room-881";
        room.password = "pw";
        room.nickName = "Mia";
        room.pid = "stu-7";
        room.tuokeRoomType = 2;

        CourseRoomUtil.getInstance().enterTalkClassRoom(activity, room, false, "", NO_CALLBACK);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE);
        assertEquals("room-881", prefs.getString("parentSerial", null));
        assertEquals("Mia", prefs.getString("userName", null));
        assertEquals("stu-7", prefs.getString("userId", null));
    }

    @Test
    public void replayWithoutUrlOnlyTellsItIsBeingMade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRoomUtil.getInstance().enterTalkReplayRoom(activity, "", new CourseBean());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(com.melderio.cyvonex.engine.course_detail.R.string.config_replay_generating), ShadowToast.getTextOfLatestToast());

        CourseRoomUtil.getInstance().enterTalkReplayRoom(activity, "file:///sdcard/replay.mp4", new CourseBean());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file:///sdcard/replay.mp4", view.getDataString());
    }
}
