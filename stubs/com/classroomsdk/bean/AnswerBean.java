// Stand-in for the classroom SDK's answer-option bean (proprietary, not served): one option of the
// answer card (its letter) and whether this user has chosen it.
package com.classroomsdk.bean;

public class AnswerBean {
    private String content = "";
    private boolean select;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
