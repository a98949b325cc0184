// Stand-in for the classroom SDK's answer-option bean (proprietary, not served).
package com.classroomsdk.bean;

public class AnswerBean {
    private String content = "";

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
