/*
 * Keeps one ConnectEntity per stream id in a concurrent map, holding that stream's small-stream
 * and mute flags. Queries answer false for any id not recorded.
 */
package com.velmeren.room.entity;

import java.util.concurrent.ConcurrentHashMap;

public class PlayingStream {

  /**
   * ConcurrentHashMap rejects null keys, so passing a null streamId to any method here throws
   * NullPointerException.
   */
  private ConcurrentHashMap<String, ConnectEntity> mConnectEntityMap = new ConcurrentHashMap<>();

  public boolean has(String streamId) {
    return mConnectEntityMap.containsKey(streamId);
  }

  /**
   * Builds a new entry on each call, so putting an existing id replaces its earlier flags rather
   * than merging with them.
   */
  public void put(String streamId, boolean isUseSmallStream, boolean isMuteVideo, boolean isMuteAudio) {
    ConnectEntity connectEntity = new ConnectEntity();
    connectEntity.setSmall(isUseSmallStream);
    connectEntity.setMuteVideo(isMuteVideo);
    connectEntity.setMuteAudio(isMuteAudio);
    mConnectEntityMap.put(streamId, connectEntity);
  }

  /**
   * Returns the given id whether or not an entry existed, so the result does not show whether
   * anything was removed.
   */
  public String remove(String streamId) {
    if (mConnectEntityMap.containsKey(streamId)) {
      mConnectEntityMap.remove(streamId);
    }
    return streamId;
  }

  /**
   * Unknown ids read as not muted. isMuteAudio and isSmall follow the same rule.
   */
  public boolean isMuteVideo(String streamId) {
    ConnectEntity connectEntity = mConnectEntityMap.get(streamId);
    if (connectEntity != null) {
      return connectEntity.isMuteVideo();
    }
    return false;
  }

  public boolean isMuteAudio(String streamId) {
    ConnectEntity connectEntity = mConnectEntityMap.get(streamId);
    if (connectEntity != null) {
      return connectEntity.isMuteAudio();
    }
    return false;
  }

  public boolean isSmall(String streamId) {
    ConnectEntity connectEntity = mConnectEntityMap.get(streamId);
    if (connectEntity != null) {
      return connectEntity.isSmall();
    }
    return false;
  }
}
