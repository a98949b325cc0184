// Stand-in for the classroom SDK's per-student answer bean (proprietary, not served).
package com.classroomsdk.bean;

public class AnswerDetailsBean {
    private String nickname = "";
    private String answer = "";
    private String time = "";
    private boolean correct;

    public AnswerDetailsBean(String nickname, String answer, String time, boolean correct) {
        this.nickname = nickname;
        this.answer = answer;
        this.time = time;
        this.correct = correct;
    }

    public String getNickname() { return nickname; }
    public String getAnswer() { return answer; }
    public String getTime() { return time; }
    public boolean isCorrect() { return correct; }
}
