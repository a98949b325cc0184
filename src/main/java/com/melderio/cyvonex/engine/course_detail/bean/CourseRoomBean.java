/*
 * Gathers room connection values (ids, host, token, role, nickname and room type) as a
 * serializable, mutable object with plain getters and setters. Some fields are public and others
 * private. The public ones can also be changed directly without a setter, and both routes write
 * the same field. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.melderio.cyvonex.engine.course_detail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CourseRoomBean implements Serializable {
    private String appId;
    private String bizId;
    private String clientId;
    public String enterUrl;
    private String host;
    public String nickName;
    /**
     * Password and token are plain non-transient strings, so they go into the serialized form
     * along with the rest of the object.
     */
    public String password;
    public String pid;
    public String role;
    /**
     * A primitive long, so an unset room id reads as 0 rather than null.
     */
    private long roomId;
    public String roomType;
    public String serial;
    private String token;
    /**
     * tuokeRoomType is an int while roomType above is a String. They are separate fields, and
     * setting one leaves the other as it was.
     */
    public int tuokeRoomType;
    private int vendorId;

    /**
     * 是否隐藏离开弹窗
     */
    private boolean hiddenLeaveDialog = false;

    public String getAppId() {
        return appId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public String getHost() {
        return host;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPid() {
        return pid;
    }

    public String getRole() {
        return role;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSerial() {
        return serial;
    }

    public String getToken() {
        return token;
    }

    public int getTuokeRoomType() {
        return tuokeRoomType;
    }

    public int getVendorId() {
        return vendorId;
    }

    /**
     * Returns false unless setHiddenLeaveDialog(true) has been called, since the field starts as
     * false.
     */
    public boolean isHiddenLeaveDialog() {
        return hiddenLeaveDialog;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    public void setHiddenLeaveDialog(boolean hiddenLeaveDialog) {
        this.hiddenLeaveDialog = hiddenLeaveDialog;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTuokeRoomType(int tuokeRoomType) {
        this.tuokeRoomType = tuokeRoomType;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

}
