/*
 * Converts push payloads, given either as a JSON string or as an intent Bundle, into VKPushMessage
 * objects using the same key set. The notice_action value is kept raw and is also parsed as a URI,
 * whose target, type and url query parameters form the NoticeAction. NotificationEventDealUtil
 * uses parseActionTarget to decide whether a tap can open a tab page directly.
 */
package com.melderio.cyvonex.engine.push.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity;
import com.melderio.cyvonex.engine.push.VKPushMessage;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.VLog;

public class VKPushMessageParser {
    public static final String TAG = "VKPushMessageParser";
    /**
     * Keys read from the push payload, shared by the JSON and Bundle parsers.
     */
    public static final String KEY_NOTICE_TITLE = "notice_title";
    public static final String KEY_NOTICE_BODY = "notice_body";
    public static final String KEY_NOTICE_ACTION = "notice_action";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PUSH_ID = "id";
    public static final String KEY_ACTIVITY_ID = "activity_id";

    /**
     * target, type and url are read as query parameters of notice_action. push_id, target and type
     * also name the intent extras set when a tab page is opened.
     */
    public static final String KEY_EXTRA_PUSH_ID = "push_id";
    public static final String KEY_EXTRA_TARGET = "target";
    public static final String KEY_EXTRA_TYPE = "type";
    public static final String KEY_EXTRA_NEED_BACK = "needBack";
    public static final String KEY_EXTRA_URL = "url";

    private static final String ACTION_TARGET_SCHEDULE = "schedule";
    private static final String ACTION_TARGET_APPOINTMENT = "appointment";
    private static final String ACTION_TARGET_CLASS_HISTORY = "classHistory";
    private static final String ACTION_TARGET_MINE = "mine";

    /**
     * target字符串转类
     */
    public static Class<?> parseActionTarget(@NonNull Context context, @Nullable String target) {
        Class<?> classType = null;
        if (TextUtils.isEmpty(target)) {
            return classType;
        }

        try {
            int indexTab = -1;
            // The four tab names map to indexes 0 to 3, so mine maps to 3; any other target stays
            // at -1. The index is used only to decide whether a class is chosen.
            switch (target) {
                // 目前只支持tab页的几个跳转
                case ACTION_TARGET_SCHEDULE:
                    indexTab = 0;
                    break;
                case ACTION_TARGET_APPOINTMENT:
                    indexTab = 1;
                    break;
                case ACTION_TARGET_CLASS_HISTORY:
                    indexTab = 2;
                    break;
                case ACTION_TARGET_MINE:
                    indexTab = 3;
                    break;
                default:
                    break;
            }
            // A known tab resolves to the phone home activity only on a phone that supports the
            // phone client. Elsewhere the result is null, so callers fall back to routing.
            if (indexTab >= 0 && DeviceUtil.isSupportPhoneClient(context) && DeviceUtil.isPhone(context)) {
                classType = Class.forName(PhoneHomeActivity.class.getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return classType;
    }

    @Nullable
    public static VKPushMessage.NoticeAction parseNoticeAction(@Nullable String rawAction) {
        // Empty or null input yields null, so a message without notice_action has no NoticeAction.
        if (TextUtils.isEmpty(rawAction)) {
            return null;
        }
        Uri uri = Uri.parse(rawAction);
        return parseNoticeAction(uri);
    }

    public static VKPushMessage parsePushMessage(@Nullable String extras) {
        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(extras);

        VKPushMessage pushMessage = new VKPushMessage();
        // Missing keys read as null, so a payload without notice_title gives a null title.
        pushMessage.title = jsonObject.getString(KEY_NOTICE_TITLE);
        pushMessage.body = jsonObject.getString(KEY_NOTICE_BODY);
        pushMessage.userId = jsonObject.getString(KEY_USER_ID);
        pushMessage.pushId = jsonObject.getString(KEY_PUSH_ID);
        pushMessage.activityId = jsonObject.getString(KEY_ACTIVITY_ID);
        pushMessage.rawAction = jsonObject.getString(KEY_NOTICE_ACTION);
        pushMessage.action = parseNoticeAction(pushMessage.rawAction);

        VLog.d(TAG, "PushMessage:" + pushMessage);
        return pushMessage;
    }

    @Nullable
    public static VKPushMessage.NoticeAction parseNoticeAction(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        // Each missing parameter is null, but a NoticeAction is still returned. For example, a raw
        // action with target=router and url=x gives target router, type null and url x.
        String target = uri.getQueryParameter(KEY_EXTRA_TARGET);
        String type = uri.getQueryParameter(KEY_EXTRA_TYPE);
        String url = uri.getQueryParameter(KEY_EXTRA_URL);
        VLog.d(TAG, "parseNoticeAction url:" + url);
        return new VKPushMessage.NoticeAction(target, type, url);
    }

    public static VKPushMessage parsePushMessage(@Nullable Bundle extras) {
        if (extras == null) {
            return null;
        }

        VKPushMessage pushMessage = new VKPushMessage();
        // Bundle.getString returns null for absent keys, so absent fields stay null, as in the
        // JSON version.
        pushMessage.title = extras.getString(KEY_NOTICE_TITLE);
        pushMessage.body = extras.getString(KEY_NOTICE_BODY);
        pushMessage.userId = extras.getString(KEY_USER_ID);
        pushMessage.pushId = extras.getString(KEY_PUSH_ID);
        pushMessage.activityId = extras.getString(KEY_ACTIVITY_ID);
        pushMessage.rawAction = extras.getString(KEY_NOTICE_ACTION);
        pushMessage.action = parseNoticeAction(pushMessage.rawAction);

        VLog.d(TAG, "PushMessage:" + pushMessage);
        return pushMessage;
    }
}
