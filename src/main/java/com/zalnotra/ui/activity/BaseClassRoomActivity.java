package com.zalnotra.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.dialog.TKCommonDialog;
import com.zalnotra.ui.view.ClassRoomTitleBarView;

/**
 * Base of the classroom screens that run class tools, such as oral evaluation.
 */
public abstract class BaseClassRoomActivity extends TKBaseActivity {
    /** The room's title bar, set by each room screen once its layout is in. */
    public ClassRoomTitleBarView titleBarView;

    /** Whether the microphone may be used for an oral evaluation: the app holds RECORD_AUDIO. */
    public static boolean oralAudioCanUse(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** The room's screens show the room's language. */
    @Override
    protected void attachBaseContext(Context base) {
        if (RoomClient.getInstance().getLocale() == null) {
            super.attachBaseContext(base);
            return;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(RoomClient.getInstance().getLocale());
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /** Back asks before leaving, unless the class hides that dialog; closing the screen leaves the room. */
    @Override
    public void onBackPressed() {
        if (RoomClient.getInstance().isHiddenLeaveDialog()) {
            finish();
            return;
        }
        TKCommonDialog dialog = TKCommonDialog.newInstance(R.string.leave_the_classroom, R.string.no, R.string.exit);
        dialog.setListener(this::finish);
        dialog.showDialog(getSupportFragmentManager(), "leave");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            TKRoomManager.getInstance().leaveRoom();
        }
    }
}
