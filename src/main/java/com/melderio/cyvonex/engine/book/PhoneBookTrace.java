/*
 * Sends course-page view events to analytics through SensorHelper. A single instance is created
 * when PhoneBookHelper is first loaded. Each event method builds a fresh JSONObject with an event
 * id and a readable label and passes it on. Any exception is printed and swallowed, so a tracking
 * failure never reaches the caller.
 */
package com.melderio.cyvonex.engine.book;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONObject;

/**
 * 教材神策操作
 */

public class PhoneBookTrace {
    /**
     * Event ids sent as the "event_id" property; each event method uses exactly one of them.
     */
    private static final String PHONE_BOOK_CENTER_COURSE = "app_coursecenter_view";//课程中心
    private static final String PHONE_BOOK_MY_COURSE = "app_mycourse_view";//APP 我的课程访问

    public static PhoneBookTrace getInstance() {
        return PhoneBookHelper.INSTANCES;
    }

    /**
     * Holder class: INSTANCES is built on first access, which the JVM's class initialisation makes
     * happen exactly once.
     */
    public static class PhoneBookHelper {
        public static final PhoneBookTrace INSTANCES = new PhoneBookTrace();

        private PhoneBookHelper() {
        }
    }

    /**
     * Private so that outside code cannot build a second tracker.
     */
    private PhoneBookTrace() {
    }

    /**
     * APP选课中心访问
     *
     */
    public void eventPhoneBookCenterShow() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("event_id", PHONE_BOOK_CENTER_COURSE);
            properties.put("element_content", "APP选课中心访问");
            // Runs only if both put calls succeed; a JSONException skips the send.
            SensorHelper.sensorView(properties);
        } catch (Exception e) {
            // Failures are only logged to stderr, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * APP 我的课程访问
     *
     */
    public void eventPhoneBookMyShow() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("event_id", PHONE_BOOK_MY_COURSE);
            properties.put("element_content", "APP 我的课程访问");
            SensorHelper.sensorView(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
