package com.zalnotra.entity;

import java.util.List;

/**
 * One problem a user can report, with its sub-problems.
 */
public class ReportProblemBean {
    private String questionId;
    private String title;
    private boolean check;
    private List<ReportProblemBean> child;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ReportProblemBean> getChild() {
        return child;
    }
}
