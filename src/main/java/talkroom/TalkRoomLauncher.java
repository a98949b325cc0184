package talkroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.activity.TransparentActivity;

import java.util.Locale;

/**
 * Entry to the classroom: enterRoom keeps the room and user in the "RoomNuberAndNick"
 * preferences, where the join screen (TransparentActivity) reads them, and the class's password,
 * language (langCode is the locale's language), leave dialog and end-of-class homework in
 * RoomClient, and opens that screen; the callback hears how the join and the leave went.
 */
public class TalkRoomLauncher {
    public interface Callback {
        void errorCallBack(int code, String errorMsg);

        void joinRoomComplete();

        void onEnterRoomFailed(int code, String errorMsg);

        void onLeftRoomComplete();
    }

    public static void enterRoom(Activity activity, String serial, String password, String nickName, String userId,
                                 String langCode, Locale locale, boolean hiddenLeaveDialog, boolean isDinoRight,
                                 String aiHomeworkUrl, Callback callback) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE).edit();
        editor.putString("parentSerial", serial);
        editor.putString("userName", nickName);
        editor.putString("userId", userId);
        editor.apply();
        RoomClient.pointAtHostSetting();
        RoomClient.getInstance().setClass(password, locale, hiddenLeaveDialog, isDinoRight, aiHomeworkUrl);
        RoomClient.getInstance().setCallback(callback);
        activity.startActivity(new Intent(activity, TransparentActivity.class));
    }

    /** The replay is a recording at downloadUrl; the replay screen plays it. */
    public static void enterReplay(Activity activity, String downloadUrl) {
        activity.startActivity(new Intent(activity, VideoViewPlayActivity.class).putExtra(VideoViewPlayActivity.URL, downloadUrl));
    }
}
