/*
 * Plain holder for a sign-in record: a prompt text, an id string and a long timestamp, each set
 * and read through plain accessors that copy and check nothing.
 */
package com.zalnotra.ui.live.model;

public class TKSignInModel {
    private String prompt;     ///<签到点名成功提示信息
    private String signinid;     ///<签到点名id
    private long timer;       ///<时间戳

    public String getPrompt() {
        return prompt;
    }

    public String getSigninid() {
        return signinid;
    }

    public long getTimer() {
        return timer;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSigninid(String signinid) {
        this.signinid = signinid;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }
}
