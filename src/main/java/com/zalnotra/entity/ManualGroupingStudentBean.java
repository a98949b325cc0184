package com.zalnotra.entity;

/**
 * A student in the manual-grouping list: chosen or not, and whether it can be chosen (tag).
 */
public class ManualGroupingStudentBean {
    private String peerId;
    private String nickName;
    private boolean checked;
    private boolean tag;


    public String getPeerId() {
        return peerId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isTag() {
        return tag;
    }
}
