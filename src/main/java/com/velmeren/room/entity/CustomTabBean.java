/*
 * Pairs a tab title with a link, each bound by Gson to the JSON key of the same spelling, with
 * plain getters and setters.
 */
package com.velmeren.room.entity;

import com.google.gson.annotations.SerializedName;

public class CustomTabBean {

  @SerializedName("tabTitle")
  private String tabTitle;
  @SerializedName("tabLink")
  private String tabLink;

  public String getTabLink() {
    return tabLink;
  }

  public String getTabTitle() {
    return tabTitle;
  }

  public void setTabLink(String tabLink) {
    this.tabLink = tabLink;
  }

  public void setTabTitle(String tabTitle) {
    this.tabTitle = tabTitle;
  }
}
