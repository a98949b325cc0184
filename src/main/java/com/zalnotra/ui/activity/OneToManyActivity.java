package com.zalnotra.ui.activity;

import android.os.Bundle;

import com.zalnotra.R;

/**
 * The one-to-many classroom: a teacher with several students on stage. The join opens it (see
 * RoomClient); a new join closes it again through FinishActivityManager.
 */
public class OneToManyActivity extends BaseClassRoomActivity {
    /**
     * Whether this room is the large class, whose members the room operations count apart and
     * which cannot be split into groups. Nothing in this build moves a class to the large class
     * (the join screen's "moving to the large class" state has no starter), so it stays false.
     */
    public static boolean isBigClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinishActivityManager.getManager().addActivity(this);
        setContentView(R.layout.tk_activity_one_to_many);
        initRoomParts();
    }
}
