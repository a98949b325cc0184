/*
 * Carries the fields of one binding record: app version, device id, user id, push token, customer,
 * creation and update timestamps, and integer channel, id and status. Callers fill it through the
 * full constructor, or through the no-argument constructor plus setters, and read it back through
 * getters. toString renders every field. The accessors mirror the underscore field names, as in
 * getApp_version.
 */
package com.cyvonex.study.database.bean;

//绑定返回参数；
public class LoginBind {
    private String app_version;
    private String device_id;
    /**
     * The timestamps are boxed Long and can be null, while channel, id and status are primitive
     * int and read 0 when never set, so 0 can't be told apart from missing.
     */
    private Long updated_at;
    private String user_id;
    private int channel;
    private Long created_at;
    private int id;
    private String push_token;
    private String customer;
    private int status;

    public void setApp_version(String app_version){
        this.app_version = app_version;
    }
    public String getApp_version(){
        return this.app_version;
    }
    public void setDevice_id(String device_id){
        this.device_id = device_id;
    }
    public String getDevice_id(){
        return this.device_id;
    }
    public void setUpdated_at(Long updated_at){
        this.updated_at = updated_at;
    }
    public Long getUpdated_at(){
        return this.updated_at;
    }
    public void setUser_id(String user_id){
        this.user_id = user_id;
    }
    public String getUser_id(){
        return this.user_id;
    }
    public void setChannel(int channel){
        this.channel = channel;
    }
    public int getChannel(){
        return this.channel;
    }
    public void setCreated_at(Long created_at){
        this.created_at = created_at;
    }
    public Long getCreated_at(){
        return this.created_at;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setPush_token(String push_token){
        this.push_token = push_token;
    }
    public String getPush_token(){
        return this.push_token;
    }
    public String getCustomer() {
        return this.customer;
    }
    public void setCustomer(String customer) {
        this.customer = customer;
    }
    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return this.status;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not, so a null string
        // prints as 'null' and looks the same as the literal text null.
        return "LoginBind{" +
                "app_version='" + app_version + '\'' +
                ", device_id='" + device_id + '\'' +
                ", updated_at=" + updated_at +
                ", user_id='" + user_id + '\'' +
                ", channel=" + channel +
                ", created_at=" + created_at +
                ", id=" + id +
                ", push_token='" + push_token + '\'' +
                ", customer='" + customer + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Parameters follow field declaration order; channel, id and status are all int, so swapping
     * two of them still compiles and silently stores the wrong values.
     */
    public LoginBind(String app_version, String device_id, Long updated_at, String user_id, int channel, Long created_at, int id, String push_token, String customer, int status) {
        this.app_version = app_version;
        this.device_id = device_id;
        this.updated_at = updated_at;
        this.user_id = user_id;
        this.channel = channel;
        this.created_at = created_at;
        this.id = id;
        this.push_token = push_token;
        this.customer = customer;
        this.status = status;
    }

    public LoginBind() {
    }
}
