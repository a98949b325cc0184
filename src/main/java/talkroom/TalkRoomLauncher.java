package talkroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.activity.TransparentActivity;

import java.util.Locale;

/**
 * Entry to the classroom: enterRoom keeps the room and user in the "RoomNuberAndNick"
 * preferences, where the join screen (TransparentActivity) reads them, and opens that screen;
 * the callback hears how the join and the leave went.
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
        RoomClient.getInstance().setCallback(callback);
        activity.startActivity(new Intent(activity, TransparentActivity.class));
    }

    /** The replay is a recording at downloadUrl; the system's viewer plays it. */
    public static void enterReplay(Activity activity, String downloadUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
