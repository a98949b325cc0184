package com.zalnotra.tools;

/**
 * What a host app may customise in the classroom: its classroom activities and some icons. Unset
 * activities are none and unset icons are 0 (no image).
 */
public class CustomizedManage {
    private static final CustomizedManage INSTANCE = new CustomizedManage();
    private Class<?> onetoMany;
    private Class<?> onetoOne;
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
