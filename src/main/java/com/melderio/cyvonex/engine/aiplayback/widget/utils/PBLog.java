/*
 * Wraps android.util.Log so that output appears only when isDebug is set, and can also republish
 * messages as SensorBean events. The three-argument overloads log the same way and then hand the
 * message to sensor. sensor posts it on the default EventBus, but only for the current
 * replay-control tag. That tag starts as "ReplayVideoControl" and can be changed with
 * setReplayControlTag.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.utils;

import android.util.Log;

import com.melderio.cyvonex.engine.aiplayback.widget.bean.SensorBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PBLog {

    private static String sReplayControlTag = "ReplayVideoControl";
    /**
     * This is public and static, so it can be set directly as well as through setIsDebug. It gates
     * Logcat output only, never the sensor events.
     */
    public static boolean isDebug;
    public static void setIsDebug(boolean isDebug) {
        PBLog.isDebug = isDebug;
    }

    public static void setReplayControlTag(String replayControlTag) {
        sReplayControlTag = replayControlTag;
    }

    public static void d(String tag, String msg){
        if(isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg){
        if(isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg){
        if(isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg){
        if(isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg){
        if(isDebug) {
            Log.w(tag, msg);
        }
    }

    /**
     * Sensor posting does not depend on isDebug, so it still happens when debug output is off.
     */
    public static void d(String tag, String msg, boolean isSensor){
        if(isDebug) {
            Log.d(tag, msg);
        }
        sensor(tag, msg, isSensor);
    }

    public static void e(String tag, String msg, boolean isSensor){
        if(isDebug) {
            Log.e(tag, msg);
        }
        sensor(tag, msg, isSensor);
    }

    public static void i(String tag, String msg, boolean isSensor){
        if(isDebug) {
            Log.i(tag, msg);
        }
        sensor(tag, msg, isSensor);
    }

    public static void v(String tag, String msg, boolean isSensor){
        if(isDebug) {
            Log.v(tag, msg);
        }
        sensor(tag, msg, isSensor);
    }

    public static void w(String tag, String msg, boolean isSensor){
        if(isDebug) {
            Log.w(tag, msg);
        }
        sensor(tag, msg, isSensor);
    }

    private static void sensor(String tag, String msg, boolean isSensor) {
        // Example: e("ReplayVideoControl", "x", true) posts a bean whose map holds state_msg =
        // "x". The same call with tag "Player", with isSensor false, or with a null tag posts
        // nothing.
        if (!isSensor || !(sReplayControlTag.equals(tag)))
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("state_msg", msg);
        // Only map is filled; content stays null.
        SensorBean bean = new SensorBean();
        bean.map = map;
        EventBus.getDefault().post(bean);
    }

}
