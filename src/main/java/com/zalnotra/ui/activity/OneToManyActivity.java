package com.zalnotra.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zalnotra.R;
import com.zalnotra.ui.holder.VideoItemToMany;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.VideoItemLayoutUtils;

/**
 * The one-to-many classroom: a teacher with several students on stage. The join opens it (see
 * RoomClient); a new join closes it again through FinishActivityManager. The user's own video tile
 * is fitted 4:3 into the video area once it is laid out.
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
        RelativeLayout videoArea = findViewById(R.id.rel_video_area);
        VideoItemToMany myVideo = new VideoItemToMany(this);
        myVideo.peerid = TKUserUtil.mySelf().getPeerId();
        videoArea.addView(myVideo.parent);
        videoArea.post(() -> VideoItemLayoutUtils.screenLessThree(this, myVideo, videoArea, 0,
                videoArea.getWidth(), videoArea.getHeight(), 0));
    }
}
