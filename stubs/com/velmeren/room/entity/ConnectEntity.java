// Stand-in for the RTC SDK's per-stream flags (proprietary, not served).
package com.velmeren.room.entity;

public class ConnectEntity {
    private boolean small;
    private boolean muteVideo;
    private boolean muteAudio;

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }
}
