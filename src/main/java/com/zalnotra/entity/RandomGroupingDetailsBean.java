package com.zalnotra.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of random grouping: its id ("unGrouped" for the rest), students and the teacher's
 * state in it (1 = joined the discussion / watching).
 */
public class RandomGroupingDetailsBean {
    private String groupId;
    private List<StudentDataBean> studentData = new ArrayList<>();
    private boolean showButton;
    private int participateDiscussionState;
    private int sidelinesState;

    public RandomGroupingDetailsBean(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<StudentDataBean> getStudentData() {
        return studentData;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public int getParticipateDiscussionState() {
        return participateDiscussionState;
    }

    public int getSidelinesState() {
        return sidelinesState;
    }

    public void setParticipateDiscussionState(int participateDiscussionState) {
        this.participateDiscussionState = participateDiscussionState;
    }

    public void setSidelinesState(int sidelinesState) {
        this.sidelinesState = sidelinesState;
    }

    public static class StudentDataBean {
        private String peerId;
        private String nickName;

        public StudentDataBean(String peerId, String nickName) {
            this.peerId = peerId;
            this.nickName = nickName;
        }

        public String getPeerId() {
            return peerId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
