package talkroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.GetSystenLanguageUtil;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.OneToOneActivity;
import com.zalnotra.ui.activity.TransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TalkRoomLauncherTest {

    static class RecordingCallback implements TalkRoomLauncher.Callback {
        int joined;
        String failure;

        @Override public void errorCallBack(int code, String errorMsg) { failure = errorMsg; }
        @Override public void joinRoomComplete() { joined++; }
        @Override public void onEnterRoomFailed(int code, String errorMsg) { failure = errorMsg; }
        @Override public void onLeftRoomComplete() { }
    }

    private Intent launch(String serial, RecordingCallback callback) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkRoomLauncher.enterRoom(host, serial, "pw", "Kid", "u42", "ko", Locale.KOREAN, false, false, "", callback);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void enterRoomJoinsThroughTheJoinScreenWithTheGivenUser() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecordingCallback callback = new RecordingCallback();

        Intent started = launch("98765", callback);
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        SharedPreferences prefs = app.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE);
        assertEquals("98765", prefs.getString("parentSerial", null));

        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callback.joined);
        assertEquals("u42", TKRoomManager.getInstance().getMySelf().getPeerId());
        assertEquals("Kid", TKRoomManager.getInstance().getMySelf().getNickName());
        assertEquals(2, TKRoomManager.getInstance().getMySelf().getRole());
        assertEquals("98765", RoomInfo.getInstance().getSerial());
        assertTrue(TKRoomManager.getInstance().getMySelf().isHasVideo());
        assertTrue(screen.isFinishing());

        // The room takes the default seven videos, so the one-to-many classroom opens.
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneToManyActivity.class.getName(), room.getComponent().getClassName());
        OneToManyActivity classroom = Robolectric.buildActivity(OneToManyActivity.class, room).setup().get();
        assertNotNull(classroom.titleBarView.txt_class_begin);
        // the room shows the class's language
        assertEquals("ko", GetSystenLanguageUtil.getSysytemLanguage(classroom));
    }

    @Test
    public void aRoomOfTwoVideosOpensTheOneToOneClassroom() {
        Intent started = launch("777", new RecordingCallback());
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);
        // The engine's answer for this room: a teacher and one student on stage.
        try {
            TKRoomManager.getInstance().getRoomProperties().put("maxvideo", 2);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneToOneActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsStillJoinWithoutVideoOrAudio() {
        RecordingCallback callback = new RecordingCallback();
        Intent started = launch("555", callback);
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, callback.joined);

        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callback.joined);
        assertEquals("555", RoomInfo.getInstance().getSerial());
        assertEquals(false, TKRoomManager.getInstance().getMySelf().isHasAudio());
    }

    @Test
    public void joiningWithoutASerialFailsAndClosesTheJoinScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecordingCallback callback = new RecordingCallback();
        Intent started = launch("", callback);
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, callback.joined);
        assertTrue(callback.failure != null);
        assertTrue(screen.isFinishing());
    }
}
