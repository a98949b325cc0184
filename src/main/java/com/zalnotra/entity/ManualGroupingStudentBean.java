package com.zalnotra.entity;

/**
 * A student in the manual-grouping list: chosen or not, and whether it can be chosen (tag).
 */
public class ManualGroupingStudentBean {
    private String peerId;
    private String nickName;
    private boolean checked;
    private boolean tag;

    public ManualGroupingStudentBean(String peerId, String nickName, boolean tag) {
        this.peerId = peerId;
        this.nickName = nickName;
        this.tag = tag;
    }


    public String getPeerId() {
        return peerId;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isTag() {
        return tag;
    }
}
