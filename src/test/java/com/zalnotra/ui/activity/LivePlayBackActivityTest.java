package com.zalnotra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.room.RoomClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import backendstub.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import talkroom.TalkRoomLauncher;
import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePlayBackActivityTest {

    private LivePlayBackActivity open(String formActivity) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LivePlayBackActivity.class)
                .putExtra("formActivity", formActivity);
        return Robolectric.buildActivity(LivePlayBackActivity.class, intent).setup().get();
    }

    @Test
    public void backFromTheClassroomsPlaybackReturnsToTheClassroom() {
        LivePlayBackActivity activity = open("largeClassRoomActivity");
        assertEquals(activity.getString(R.string.back_to_classroom),
                ((TextView) activity.findViewById(R.id.play_back_title)).getText().toString());

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isEye", true));
    }

    @Test
    public void afterTheListClosesItselfOneTapOnTheListButtonOpensItAgain() {
        LivePlayBackActivity activity = open("largeClassRoomActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Application app = ApplicationProvider.getApplicationContext();
        View listButton = activity.findViewById(R.id.playback_list);
        listButton.performClick();
        shadowOf(app).getLatestPopupWindow().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        listButton.performClick();

        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void backFromAStandalonePlaybackLeavesTheRoom() {
        // a fresh process: no observer left from a room that an earlier test joined
        TKRoomManager.getInstance().registerRoomObserver(null);
        Map<String, Object> params = new HashMap<>();
        params.put("serial", "321");
        params.put("userid", "u7");
        params.put("userrole", 2);
        TKRoomManager.getInstance().joinRoom("localhost", 443, "Kid", params, null);
        final int[] left = {0};
        RoomClient.getInstance().setCallback(new TalkRoomLauncher.Callback() {
            @Override public void errorCallBack(int code, String errorMsg) { }
            @Override public void joinRoomComplete() { }
            @Override public void onEnterRoomFailed(int code, String errorMsg) { }
            @Override public void onLeftRoomComplete() { left[0]++; }
        });
        LivePlayBackActivity activity = open(null);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(TKRoomManager.getInstance().isJoined());
        assertEquals(1, left[0]);
    }

    @Test
    public void theRecordedClassListShowsTheRoomsRecordingsFromTheClassroomServer() throws Exception {
        // the host setting points the classroom server at the stand-in, as at the program's start
        System.setProperty("study.host", BackendServer.start());
        try {
            LoginBackend.start();
            Application app = ApplicationProvider.getApplicationContext();
            String token = LoginBackend.signInAndStore(app, "2025550123", "1");
            String booked = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start() + "app/api/webhub/booking/class/booked/list")
                    .header("Authorization", token).build()).execute().body().string();
            // the seed's class ten minutes ahead, whose lesson has two recordings
            String serial = new org.json.JSONObject(booked).getJSONObject("data").getJSONArray("scheduleList").getJSONObject(0).getString("scheduleCode");
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
            TalkRoomLauncher.enterRoom(detail, serial, "", "Amy", "u1", "en", Locale.ENGLISH, false, false, "", null);
            Robolectric.buildActivity(TransparentActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();

            LivePlayBackActivity activity = open("largeClassRoomActivity");
            View nothing = activity.findViewById(R.id.play_back_noting_tv);
            LoginBackend.await(() -> nothing.getVisibility() == View.GONE ? nothing : null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.play_back_tv).getVisibility());
        } finally {
            System.clearProperty("study.host");
            BackendServer.stop();
        }
    }
}
