/*
 * Model of a recorded class read from JSON: classroom name, course URL, and lists of media tracks,
 * chat messages and microphone status changes. parse builds a default Gson and routes fromJson
 * through GsonInstrumentation.
 */
package com.cyvonex.middleware.playbacksdk.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

import java.util.List;

@Instrumented
public class MediaInfo implements IKeep {

    public String classroom;
    public String courseUrl;
    public List<MediaBean> media;
    public List<ChatsBean> chats;
    public List<MicInfoBean> micInfo;

    public static class MediaBean implements IKeep {
        public String uid;
        public String role;
        public int width;
        public int height;
        public long startTime;
        public long endTime;
        /**
         * A track can list several URLs, kept in JSON order.
         */
        public List<String> url;
    }

    public static class ChatsBean implements IKeep {
        public String username;
        public String role;
        public String message;
        public String uid;
        public long timestamp;
        public String imageurl;
    }

    public static class MicInfoBean implements IKeep {
        public String uid;
        public String username;
        public String role;
        public String micStatus;
        public long timestamp;
    }

    public static MediaInfo parse(String json) {
        // A new default Gson on each call, with no naming policy, so JSON keys must match field
        // names exactly.
        Gson gson = new GsonBuilder()
                .create();
        // Malformed JSON makes Gson throw JsonSyntaxException; fields absent from the JSON keep
        // their Java defaults.
        return (MediaInfo) GsonInstrumentation.fromJson(gson, json, MediaInfo.class);
    }
}
