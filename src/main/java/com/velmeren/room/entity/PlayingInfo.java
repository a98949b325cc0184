/*
 * Holds two independent boolean flags with plain accessors. Both start false, so neither reads as
 * enabled until its setter runs.
 */
package com.velmeren.room.entity;

public class PlayingInfo {
  /**
   * 对端是否让自己开启麦克风
   */
  private boolean isEnableMuteAudio;
  /**
   * 对端是否让自己开启摄像头
   */
  private boolean isEnableMuteVideo;

  public boolean isEnableMuteAudio() {
    return isEnableMuteAudio;
  }

  public void setEnableMuteAudio(boolean enableMuteAudio) {
    isEnableMuteAudio = enableMuteAudio;
  }

  public boolean isEnableMuteVideo() {
    return isEnableMuteVideo;
  }

  public void setEnableMuteVideo(boolean enableMuteVideo) {
    isEnableMuteVideo = enableMuteVideo;
  }
}
