// Stand-in for the RTC SDK's room member (com.velmeren.room.entity, proprietary, not served): the
// member's id, name, role, publish state and property map; the flags the classroom reads come from
// the properties the room keeps for the member.
package com.velmeren.room.entity;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {
    private String peerId = "";
    private String nickName = "";
    private int role = -1;
    private int publishState;
    private String deviceType = "";
    private String uiVersion = "";
    private String version = "";
    private boolean hasVideo;
    private boolean hasAudio;
    private Map<String, Object> properties = new HashMap<>();

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getPublishState() {
        return publishState;
    }

    public void setPublishState(int publishState) {
        this.publishState = publishState;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTkVersion() {
        return version;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public boolean isDisableAudio() {
        return flag("disableaudio");
    }

    public boolean isDisableVideo() {
        return flag("disablevideo");
    }

    public boolean isRaiseHand() {
        return flag("raisehand");
    }

    public boolean isCanDraw() {
        return flag("candraw");
    }

    private boolean flag(String key) {
        Object value = properties.get(key);
        return value instanceof Boolean ? (Boolean) value : "true".equals(String.valueOf(value));
    }
}
