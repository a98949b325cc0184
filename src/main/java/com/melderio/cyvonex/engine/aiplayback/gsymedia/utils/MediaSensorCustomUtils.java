/*
 * Puts the media message and URL into a SensorBean map and posts it on the default EventBus,
 * leaving delivery to its subscribers.
 */
package com.melderio.cyvonex.engine.aiplayback.gsymedia.utils;

import com.melderio.cyvonex.engine.aiplayback.widget.bean.SensorBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 神策工具类
 */
public class MediaSensorCustomUtils {
    public static void onPlayMedia(String classRoom, String videoUrl, String actionTitle) {
        HashMap<String, String> event = new HashMap<>();
        event.put("media_message", classRoom);
        event.put("media_url", videoUrl);
        SensorBean customBean = new SensorBean();
        customBean.map = event;
        EventBus.getDefault().post(customBean);
    }
}
