package com.zalnotra.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One group card of manual grouping, or the "add group" entry.
 */
public class ManualGroupingStudentDetailsBean {
    private boolean addButton;
    private boolean checkGroup;
    private boolean showPop;
    private List<StudentBean> list = new ArrayList<>();

    public ManualGroupingStudentDetailsBean(boolean addButton) {
        this.addButton = addButton;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public boolean isCheckGroup() {
        return checkGroup;
    }

    public void setCheckGroup(boolean checkGroup) {
        this.checkGroup = checkGroup;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    public List<StudentBean> getList() {
        return list;
    }

    public static class StudentBean {
        private String peerId;
        private String nickNameDetails;

        public StudentBean(String peerId, String nickNameDetails) {
            this.peerId = peerId;
            this.nickNameDetails = nickNameDetails;
        }

        public String getPeerId() {
            return peerId;
        }

        public String getNickNameDetails() {
            return nickNameDetails;
        }
    }
}
