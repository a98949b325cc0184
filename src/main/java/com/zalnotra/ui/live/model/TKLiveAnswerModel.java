package com.zalnotra.ui.live.model;

/**
 * One answer to a live question: text, or a picture file name (type 2), who answered and when (ms).
 */
public class TKLiveAnswerModel {
    private int type;
    private String content;
    private String userName;
    private long createTime;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
