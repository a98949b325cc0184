/*
 * Carries the fields of one unbinding record: app version, device id, user id, push token,
 * creation and update timestamps, and integer channel, id, platform and status. It matches
 * LoginBind field for field, except that platform takes the place of customer. Values are only
 * stored and returned, and toString lists every field in declaration order.
 */
package com.cyvonex.study.database.bean;

public class LoginUnBind {
    private String app_version;
    private String device_id;
    /**
     * The boxed Long timestamps may be null; the int fields channel, id, platform and status
     * default to 0 when unset, so 0 can't be told apart from missing.
     */
    private Long updated_at;
    private String user_id;
    private int channel;
    private Long created_at;
    private int id;
    private int platform;
    private String push_token;
    private int status;

    @Override
    public String toString() {
        // Strings appear inside single quotes and numbers appear bare, so a null push_token prints
        // as push_token='null'.
        return "LoginUnBind{" +
                "app_version='" + app_version + '\'' +
                ", device_id='" + device_id + '\'' +
                ", updated_at=" + updated_at +
                ", user_id='" + user_id + '\'' +
                ", channel=" + channel +
                ", created_at=" + created_at +
                ", id=" + id +
                ", platform=" + platform +
                ", push_token='" + push_token + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Parameter order equals field order; channel, id, platform and status are all int, so a
     * swapped argument still compiles.
     */
    public LoginUnBind(String app_version, String device_id, Long updated_at, String user_id, int channel, Long created_at, int id, int platform, String push_token, int status) {
        this.app_version = app_version;
        this.device_id = device_id;
        this.updated_at = updated_at;
        this.user_id = user_id;
        this.channel = channel;
        this.created_at = created_at;
        this.id = id;
        this.platform = platform;
        this.push_token = push_token;
        this.status = status;
    }

    public LoginUnBind() {
    }

    public String getApp_version() {
        return this.app_version;
    }
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
    public String getDevice_id() {
        return this.device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public Long getUpdated_at() {
        return this.updated_at;
    }
    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }
    public String getUser_id() {
        return this.user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public int getChannel() {
        return this.channel;
    }
    public void setChannel(int channel) {
        this.channel = channel;
    }
    public Long getCreated_at() {
        return this.created_at;
    }
    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getPlatform() {
        return this.platform;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    public String getPush_token() {
        return this.push_token;
    }
    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
