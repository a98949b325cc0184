/*
 * Shortens long chat text and tells the caller whether a message is one of the fixed mobile-app
 * notices to filter out. Both methods are static and keep no state.
 */
package com.cyvonex.middleware.playbackcontrol.utils;

import android.text.TextUtils;

public class ChatUtil {
    private static final int CHAT_CONTENT_MAX = 256;
    private static final String[] IGNORE_CONTENT_LIST = new String[]{
            //过滤移动端点名的消息
            "Your student is currently taking class via our mobile app. They can receive messages but can not reply to you",
            "Your student is current taking classes via our mobile app so they won't be able to use the classroom chat function at this time"
    };

    public static String changeLessContent(String original) {
        if (!TextUtils.isEmpty(original) && original.length() > CHAT_CONTENT_MAX) {
            // A 300-character message becomes its first 256 characters plus "...", so the result
            // can be up to 259 characters long.
            return original.substring(0, CHAT_CONTENT_MAX) + "...";
        }
        return original;
    }

    //待过滤的content
    public static boolean checkIgnore(String content) {
        // Null or empty content is never treated as ignorable.
        if (TextUtils.isEmpty(content)) return false;

        for (String kw : IGNORE_CONTENT_LIST) {
            // Containment, not equality, so a notice with extra text around it still matches.
            if (content.contains(kw)) {
                return true;
            }
        }
        return false;
    }
}
