package com.zalnotra.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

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
}
