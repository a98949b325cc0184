package com.melderio.cyvonex.engine.course_detail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewActivity;
import com.melderio.cyvonex.engine.course_detail.eventbus.LeaveClassRoomEvent;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.TKEndClassActivity;
import com.zalnotra.ui.activity.TransparentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import talkroom.VideoViewPlayActivity;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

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

    private static CourseRoomBean room(boolean hiddenLeaveDialog) {
        CourseRoomBean room = new CourseRoomBean();
        room.serial = "CS42";
        room.password = "";
        room.nickName = "Mia";
        room.pid = "stu-7";
        room.setHiddenLeaveDialog(hiddenLeaveDialog);
        return room;
    }

    /** Enters the class as the detail screen does and opens its room screen once joined. */
    private static ActivityController<OneToManyActivity> enter(CourseRoomBean room, boolean isDinoRight, String aiHomeworkUrl) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LanguageManager.INSTANCE.init(app);
        FreshRouter.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a fresh process: the end-of-class receiver is registered on the first entry only
        Field receiver = CourseRoomUtil.class.getDeclaredField("mClassOverBroadcast");
        receiver.setAccessible(true);
        receiver.set(CourseRoomUtil.getInstance(), null);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseRoomUtil.getInstance().enterTalkClassRoom(detail, room, isDinoRight, aiHomeworkUrl, NO_CALLBACK);
        TransparentActivity join = Robolectric.buildActivity(TransparentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(join).getNextStartedActivity();
        assertEquals(OneToManyActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(OneToManyActivity.class, screen).setup();
    }

    /** A screen started since the room screen opened whose class is the one named. */
    private static Intent started(List<Intent> started, Class<?> screen) {
        return LoginBackend.await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.stream().filter(i -> i.getComponent().getClassName().equals(screen.getName())).findFirst().orElse(null);
        });
    }

    @Test
    public void theTeachersEndOfClassShowsTheEndScreenAndTheHomework() throws Exception {
        ActivityController<OneToManyActivity> classroom = enter(room(false), true, "https://h5.test/en/homework/42");
        // the teacher, on another device, begins the class and ends it
        TKRoomManager.getInstance().remotePubMsg("teacher", "ClassBegin", "ClassBegin", "{}", true);
        TKRoomManager.getInstance().remoteDelMsg("teacher", "ClassBegin", "ClassBegin", "{}");

        List<Intent> screens = new ArrayList<>();
        Intent end = started(screens, TKEndClassActivity.class);
        assertTrue(end.getStringExtra("roomTime").matches("00:00:0[0-9]"));
        TKEndClassActivity screen = Robolectric.buildActivity(TKEndClassActivity.class, end).setup().get();
        assertEquals("CS42", ((android.widget.TextView) screen.findViewById(R.id.room_number)).getText().toString());
        assertTrue(classroom.get().isFinishing());
        assertEquals("https://h5.test/en/homework/42", started(screens, CommonWebViewActivity.class).getStringExtra("url"));
    }

    public static class Schedule {
        int heard;

        @Subscribe
        public void onLeaveClassRoom(LeaveClassRoomEvent event) {
            heard++;
        }
    }

    @Test
    public void backAsksThenLeavesTheRoomAndTheScheduleHearsIt() throws Exception {
        ActivityController<OneToManyActivity> classroom = enter(room(false), false, "");
        Schedule schedule = new Schedule();
        EventBus.getDefault().register(schedule);
        try {
            classroom.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(classroom.get().isFinishing());
            classroom.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tk_tv_ensure).performClick();
            classroom.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(TKRoomManager.getInstance().isJoined());
            assertEquals(1, schedule.heard);
        } finally {
            EventBus.getDefault().unregister(schedule);
        }
    }

    @Test
    public void aClassThatHidesTheLeaveDialogLeavesOnBack() throws Exception {
        ActivityController<OneToManyActivity> classroom = enter(room(true), false, "");
        classroom.get().onBackPressed();
        assertTrue(classroom.get().isFinishing());
    }

    @Test
    public void replayWithoutUrlOnlyTellsItIsBeingMade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CourseRoomUtil.getInstance().enterTalkReplayRoom(activity, "", new CourseBean());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(com.melderio.cyvonex.engine.course_detail.R.string.config_replay_generating), ShadowToast.getTextOfLatestToast());

        CourseRoomUtil.getInstance().enterTalkReplayRoom(activity, "file:///sdcard/replay.mp4", new CourseBean());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewPlayActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("file:///sdcard/replay.mp4", view.getStringExtra(VideoViewPlayActivity.URL));
    }
}
