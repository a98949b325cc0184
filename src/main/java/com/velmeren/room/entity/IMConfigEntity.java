/*
 * Groups four Strings (app id, user sign, login account and group id), each bound by Gson to a
 * camelCase key of the same spelling. They are stored as received with no validation, so any of
 * them is null when its key is missing.
 */
package com.velmeren.room.entity;

import com.velmeren.base.data.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class IMConfigEntity extends BaseEntity {

  @SerializedName("appId")
  private String appId;

  @SerializedName("userSign")
  private String userSign;

  @SerializedName("loginAccount")
  private String loginAccount;

  @SerializedName("groupId")
  private String groupId;

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public String getUserSign() {
    return userSign;
  }

  public void setUserSign(String userSign) {
    this.userSign = userSign;
  }

  public String getLoginAccount() {
    return loginAccount;
  }

  public void setLoginAccount(String loginAccount) {
    this.loginAccount = loginAccount;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }
}
