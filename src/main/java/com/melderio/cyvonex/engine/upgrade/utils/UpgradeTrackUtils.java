/*
 * Reports clicks on the two upgrade-dialog buttons to analytics through SensorHelper.sensorClick.
 * Each event is a JSON object holding event_id, element_content and the default child id from
 * AccountManager. Any exception, including a JSONException or a failed account lookup, is printed
 * and swallowed, so tracking never stops the dialog flow.
 */
package com.melderio.cyvonex.engine.upgrade.utils;

import android.content.Context;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONObject;

public class UpgradeTrackUtils {


    /**
     * 更新弹窗 【立即更新】
     */
    public static void updateNow(Context context) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_id", "event_study_updatenow_click");
            jsonObject.put("element_content", "点击立即更新");
            // If this returns null, JSONObject.put removes the key, so the event is sent without
            // studentid.
            String studentid = AccountManager.getInstance(context).getDefaultChild();
            jsonObject.put("studentid", studentid);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 更新弹窗 【更新提示，稍后更新】
     */
    public static void updateNext(Context context) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_id", "event_study_updatenext_click");
            jsonObject.put("element_content", "点击稍后更新");
            String studentid = AccountManager.getInstance(context).getDefaultChild();
            jsonObject.put("studentid", studentid);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
