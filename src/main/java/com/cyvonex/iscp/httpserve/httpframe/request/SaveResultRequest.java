/*
 * Serializable request body holding an app id, an audio URL, device info and a score id. Each
 * field is set and read through a plain getter and setter pair with no checks, so any value,
 * including null, is stored exactly as given.
 */
package com.cyvonex.iscp.httpserve.httpframe.request;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SaveResultRequest implements Serializable {
    private String appId;
    private String audioUrl;
    private String deviceInfo;

    public String getAppId() {
        return this.appId;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getScoreId() {
        return this.scoreId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    /**
     * This field is declared after the accessors, yet getScoreId and setScoreId above still use
     * it; where a field sits in a class does not affect its use.
     */
    private String scoreId;
}
