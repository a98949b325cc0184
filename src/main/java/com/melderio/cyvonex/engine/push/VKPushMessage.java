/*
 * Holder for one push message: display text, ids, the raw action string and its structured
 * NoticeAction, all of them nullable. Nothing here parses or validates anything; callers assign
 * the public fields directly. toString renders every field, including the nested action.
 */
package com.melderio.cyvonex.engine.push;

import androidx.annotation.Nullable;

public class VKPushMessage {
    @Nullable
    public String title;
    @Nullable
    public String body;
    @Nullable
    public String pushId;
    @Nullable
    public String userId;
    @Nullable
    public String activityId;
    @Nullable
    public String rawAction;
    @Nullable
    public NoticeAction action;

    /**
     * TARGET_ROUTER and TARGET_WEB_VIEW are the target values defined here, but the constructor
     * accepts any string for target, type and url, including null.
     */
    public static class NoticeAction {

        public static final String TARGET_ROUTER = "router";
        public static final String TARGET_WEB_VIEW = "webview";
        @Nullable
        public String target;
        @Nullable
        public String type;
        @Nullable
        public String url;

        public NoticeAction(String target, String type, String url) {
            this.target = target;
            this.type = type;
            this.url = url;
        }

        @Override
        public String toString() {
            return "NoticeAction{" +
                    "target='" + target + '\'' +
                    ", type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Null fields print as the word null inside quotes, for example title='null'. The action
     * prints through NoticeAction.toString, or as null without quotes.
     */
    @Override
    public String toString() {
        return "VKPushMessage{" +
                "pushId='" + pushId + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", userId='" + userId + '\'' +
                ", activityId='" + activityId + '\'' +
                ", rawAction='" + rawAction + '\'' +
                ", action=" + action +
                '}';
    }
}
