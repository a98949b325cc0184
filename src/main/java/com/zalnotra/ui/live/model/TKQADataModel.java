package com.zalnotra.ui.live.model;

/**
 * One live question as the room message carries it; the Q&A lists read it field by field: its id,
 * the text, who asked (name and peer id) and when (ms).
 */
public class TKQADataModel {
    private String id;
    private String content;
    private String userName;
    private String userId;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }
}
