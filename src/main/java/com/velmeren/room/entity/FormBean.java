/*
 * Holds two Strings, a sign and a version, that Gson reads from formSign and formversion. The
 * version stays text, and nothing here checks the sign.
 */
package com.velmeren.room.entity;

import com.velmeren.base.data.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class FormBean extends BaseEntity {

  @SerializedName("formSign")
  private String formSign;
  @SerializedName("formversion")
  private String formVersion;

  public String getFormSign() {
    return formSign;
  }

  public void setFormSign(String formSign) {
    this.formSign = formSign;
  }

  public String getFormVersion() {
    return formVersion;
  }

  public void setFormVersion(String formVersion) {
    this.formVersion = formVersion;
  }
}
