/*
 * Holds two address Strings that Gson binds to the keys ClassDocServerAddr and
 * ClassDocServerAddrBackup. Nothing here chooses between them, and either one is null when its key
 * is absent.
 */
package com.velmeren.room.entity;

import com.velmeren.base.data.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class DocServerAddress extends BaseEntity {
  /**
   * The fields start with a capital letter, so the setters assign them without this.
   */
  @SerializedName("ClassDocServerAddr")
  private String ClassDocServerAddress;    //主文档服务地址

  @SerializedName("ClassDocServerAddrBackup")
  private String ClassDocServerAddressBackup;    //主文档服务备用地址

  public String getClassDocServerAddress() {
    return ClassDocServerAddress;
  }

  public void setClassDocServerAddress(String classDocServerAddress) {
    ClassDocServerAddress = classDocServerAddress;
  }

  public String getClassDocServerAddressBackup() {
    return ClassDocServerAddressBackup;
  }

  public void setClassDocServerAddressBackup(String classDocServerAddressBackup) {
    ClassDocServerAddressBackup = classDocServerAddressBackup;
  }
}
