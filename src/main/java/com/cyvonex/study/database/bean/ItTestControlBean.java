/*
 * Plain public fields that control a test card, a dialog box with a maximum show count, and a
 * detection button in settings.
 */
package com.cyvonex.study.database.bean;

public class ItTestControlBean {

    public boolean cardShow;

    public int dialogBoxShowMaxCount;

    public boolean dialogBoxShow;

    public boolean detectionBtnInSettingShow;

    public String displayText;

    public String cardButtonUrl;

    public Long id;
}
