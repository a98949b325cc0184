/*
 * Records five publish flags and two play flags, together with a camera id, renderer, scaling mode
 * and play type. The seven booleans are independent and all start false, while the object fields
 * start null until they are set. Nothing here keeps the flags consistent with each other or with
 * the renderer, so callers must update each one themselves.
 */
package com.velmeren.room.entity;

import org.tkwebrtc.RendererCommon;

public class PlayState {
  private boolean isPublishFile;
  private boolean isPublishMedia;
  private boolean isPublishScreen;
  private boolean isPublishAudio;
  private boolean isPublishVideo;
  private boolean isPlayAudio;
  private boolean isPlayVideo;

  private String cameraId;
  /**
   * Typed as Object, so no renderer type is enforced here, and readers must cast it back to
   * whatever was stored.
   */
  private Object renderer;
  /**
   * Null until setMode runs, so code that reads it needs its own fallback.
   */
  private RendererCommon.ScalingType mode;
  private PlayType type;


  public String getCameraId() {
    return cameraId;
  }

  public void setCameraId(String cameraId) {
    this.cameraId = cameraId;
  }

  public Object getRenderer() {
    return renderer;
  }

  public void setRenderer(Object renderer) {
    this.renderer = renderer;
  }

  public RendererCommon.ScalingType getMode() {
    return mode;
  }

  public void setMode(RendererCommon.ScalingType mode) {
    this.mode = mode;
  }

  public PlayType getType() {
    return type;
  }

  public void setType(PlayType type) {
    this.type = type;
  }

  public boolean isPublishFile() {
    return isPublishFile;
  }

  /**
   * The parameter name differs from the field, but the value is simply stored in isPublishFile.
   */
  public void setPublishFile(boolean isPublishing) {
    this.isPublishFile = isPublishing;
  }

  public boolean isPublishMedia() {
    return isPublishMedia;
  }

  public void setPublishMedia(boolean isPublishMedia) {
    this.isPublishMedia = isPublishMedia;
  }

  public boolean isPublishScreen() {
    return isPublishScreen;
  }

  public void setPublishScreen(boolean isPublishScreen) {
    this.isPublishScreen = isPublishScreen;
  }

  public boolean isPublishAudio() {
    return isPublishAudio;
  }

  public void setPublishAudio(boolean publishAudio) {
    isPublishAudio = publishAudio;
  }

  public boolean isPublishVideo() {
    return isPublishVideo;
  }

  public void setPublishVideo(boolean publishVideo) {
    isPublishVideo = publishVideo;
  }

  public boolean isPlayAudio() {
    return isPlayAudio;
  }

  public void setPlayAudio(boolean playAudio) {
    isPlayAudio = playAudio;
  }

  public boolean isPlayVideo() {
    return isPlayVideo;
  }

  public void setPlayVideo(boolean playVideo) {
    isPlayVideo = playVideo;
  }
}
