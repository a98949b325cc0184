package com.zalnotra.ui.activity;

import android.os.Bundle;

import com.zalnotra.R;

/**
 * The one-to-one classroom: a room of the teacher and one student. The join opens it (see
 * RoomClient); a new join closes it again through FinishActivityManager.
 */
public class OneToOneActivity extends BaseClassRoomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinishActivityManager.getManager().addActivity(this);
        setContentView(R.layout.tk_activity_one_to_one);
        initRoomParts();
    }
}
