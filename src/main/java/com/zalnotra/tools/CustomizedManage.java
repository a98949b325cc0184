package com.zalnotra.tools;

import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.OneToOneActivity;

/**
 * What a host app may customise in the classroom: its classroom activities and some icons. The
 * room activities are this build's one-to-many and one-to-one rooms; there is no live room (none)
 * and unset icons are 0 (no image).
 */
public class CustomizedManage {
    private static final CustomizedManage INSTANCE = new CustomizedManage();
    private Class<?> onetoMany = OneToManyActivity.class;
    private Class<?> onetoOne = OneToOneActivity.class;
    private Class<?> onetoLive;
    private int audioIconOpen;
    private int audioIconOff;
    private int teaVideoDefultBg;

    public static CustomizedManage getInstance() {
        return INSTANCE;
    }

    public Class<?> getOnetoMany() {
        return onetoMany;
    }

    public Class<?> getOnetoOne() {
        return onetoOne;
    }

    public Class<?> getOnetoLive() {
        return onetoLive;
    }

    public int getAudioIconOpen() {
        return audioIconOpen;
    }

    public int getAudioIconOff() {
        return audioIconOff;
    }

    public int getTeaVideoDefultBg() {
        return teaVideoDefultBg;
    }
}
