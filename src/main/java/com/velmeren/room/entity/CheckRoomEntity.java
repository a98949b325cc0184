/*
 * Maps one JSON object onto plain fields through Gson's @SerializedName, so a JSON key and its
 * field may be spelled differently. Nested objects become their own entity types (form, room, IM
 * config, document server addresses), and room users become a typed list. Nothing here checks or
 * converts values: times and points stay text. A key missing from the JSON leaves its field at the
 * Java default of 0 or null. Each getter hands back the stored reference, and each setter replaces
 * it.
 */
package com.velmeren.room.entity;

import com.velmeren.base.data.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckRoomEntity extends BaseEntity {

  /**
   * Kept as the raw integer under "result". Nothing here interprets it, and a missing key leaves
   * 0.
   */
  @SerializedName("result")
  private int result;

  @SerializedName("adminfunctionitem")
  private String adminFunctionItem;

  /**
   * The field, its getter and its setter keep the snake_case spelling of the JSON key. A missing
   * key leaves 0.
   */
  @SerializedName("can_enter_time")
  private long can_enter_time;

  @SerializedName("classendbg")
  private String classEndBg;

  /**
   * Named after its JSON key like can_enter_time, and 0 when the key is absent.
   */
  @SerializedName("file_display")
  private int file_display;

  /**
   * Gson builds a FormBean from the nested "form" object. A JSON null or a missing key leaves this
   * null, so callers of getForm must check for it.
   */
  @SerializedName("form")
  private FormBean form;

  @SerializedName("room")
  private RoomEntity room;

  @SerializedName("companyname")
  private String companyName;

  @SerializedName("helpcallbackurl")
  private String helpCallbackUrl;

  /**
   * The role is a raw int with no range check here.
   */
  @SerializedName("roomrole")
  private int roomRole;

  @SerializedName("selfip")
  private String selfIp;

  /**
   * The explicit null equals the default value, so the field is null whenever the key is absent,
   * whether or not Gson runs the constructor.
   */
  @SerializedName("thirdid")
  private String thirdId = null;

  @SerializedName("videotype")
  private String videoType;

  @SerializedName("studentvideotype")
  private String studentVideoType;

  /**
   * Read from "bigLiveInfo". Renaming the field is harmless, but editing the annotation string
   * changes which key is read.
   */
  @SerializedName("bigLiveInfo")
  private IMConfigEntity imConfig;

  /**
   * Also bound to a key that differs from the field name.
   */
  @SerializedName("docServerAddr")
  private DocServerAddress docServerAddress;

  @SerializedName("nickname")
  private String nickname;   //自己的昵称

  @SerializedName("realpoint")
  private String realPoint;    //自己的分数

  @SerializedName("realsilentpoint")
  private String realSilentPoint;    //自己的禁音分数

  @SerializedName("classoverurl")
  private String classOverUrl;

  @SerializedName("classoverdefaulturl")
  private String classOverDefaultUrl;

  /**
   * Kept as text. Gson's string adapter also accepts a JSON number here and stores its text, so
   * callers must parse it before doing any time arithmetic with requestLocalTime.
   */
  @SerializedName("serverTime")
  private String serverTime;     //服务器时间

  /**
   * Bound to the "localTime" key, not to a key matching the field name.
   */
  @SerializedName("localTime")
  private String requestLocalTime;     //请求的本地时间

  /**
   * Read from a camelCase key, unlike most keys in this class.
   */
  @SerializedName("helpCallBackUrlMode")
  private int helpCallBackUrlMode;

  /**
   * The list is typed, so Gson builds RoomUserEntity elements. It is null when the key is absent.
   */
  @SerializedName("roomuser")
  private List<RoomUserEntity> roomUserList;

  /**
   * This is a raw ArrayList, so Gson fills it with untyped values: objects become maps and numbers
   * become Double. Callers must cast each element.
   */
  @SerializedName("roomFileData")  //文件状态信息
  private ArrayList roomFileData;

  public int getHelpCallBackUrlMode() {
    return helpCallBackUrlMode;
  }

  public void setHelpCallBackUrlMode(int helpCallBackUrlMode) {
    this.helpCallBackUrlMode = helpCallBackUrlMode;
  }

  public DocServerAddress getDocServerAddress() {
    return docServerAddress;
  }

  public void setDocServerAddress(DocServerAddress docServerAddress) {
    this.docServerAddress = docServerAddress;
  }

  public IMConfigEntity getImConfig() {
    return imConfig;
  }

  public void setImConfig(IMConfigEntity imConfig) {
    this.imConfig = imConfig;
  }

  /**
   * Returns the stored list itself, not a copy, so edits made by the caller change this entity.
   */
  public List<RoomUserEntity> getRoomUserList() {
    return roomUserList;
  }

  public void setRoomUserList(List<RoomUserEntity> roomUserList) {
    this.roomUserList = roomUserList;
  }

  /**
   * Shares its list the same way as getRoomUserList, and its elements still need the casts
   * described on the field.
   */
  public ArrayList getRoomFileData() {
    return roomFileData;
  }

  public void setRoomFileData(ArrayList roomFileData) {
    this.roomFileData = roomFileData;
  }

  public int getResult() {
    return result;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public String getAdminFunctionItem() {
    return adminFunctionItem;
  }

  public void setAdminFunctionItem(String adminFunctionItem) {
    this.adminFunctionItem = adminFunctionItem;
  }

  public long getCan_enter_time() {
    return can_enter_time;
  }

  public void setCan_enter_time(long can_enter_time) {
    this.can_enter_time = can_enter_time;
  }

  public String getClassEndBg() {
    return classEndBg;
  }

  public void setClassEndBg(String classEndBg) {
    this.classEndBg = classEndBg;
  }

  public int getFile_display() {
    return file_display;
  }

  public void setFile_display(int file_display) {
    this.file_display = file_display;
  }

  public FormBean getForm() {
    return form;
  }

  public void setForm(FormBean form) {
    this.form = form;
  }

  public RoomEntity getRoom() {
    return room;
  }

  public void setRoom(RoomEntity room) {
    this.room = room;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getHelpCallbackUrl() {
    return helpCallbackUrl;
  }

  public void setHelpCallbackUrl(String helpCallbackUrl) {
    this.helpCallbackUrl = helpCallbackUrl;
  }

  public int getRoomRole() {
    return roomRole;
  }

  public void setRoomRole(int roomRole) {
    this.roomRole = roomRole;
  }

  public String getSelfIp() {
    return selfIp;
  }

  public void setSelfIp(String selfIp) {
    this.selfIp = selfIp;
  }

  public String getThirdId() {
    return thirdId;
  }

  public void setThirdId(String thirdId) {
    this.thirdId = thirdId;
  }

  public String getVideoType() {
    return videoType;
  }

  public void setVideoType(String videoType) {
    this.videoType = videoType;
  }

  public String getStudentVideoType() {
    return studentVideoType;
  }

  public void setStudentVideoType(String studentVideoType) {
    this.studentVideoType = studentVideoType;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getRealPoint() {
    return realPoint;
  }

  public void setRealPoint(String realPoint) {
    this.realPoint = realPoint;
  }

  public String getRealSilentPoint() {
    return realSilentPoint;
  }

  public void setRealSilentPoint(String realSilentPoint) {
    this.realSilentPoint = realSilentPoint;
  }

  public String getClassOverUrl() {
    return classOverUrl;
  }

  public void setClassOverUrl(String classOverUrl) {
    this.classOverUrl = classOverUrl;
  }

  public String getClassOverDefaultUrl() {
    return classOverDefaultUrl;
  }

  public void setClassOverDefaultUrl(String classOverDefaultUrl) {
    this.classOverDefaultUrl = classOverDefaultUrl;
  }

  public String getServerTime() {
    return serverTime;
  }

  public void setServerTime(String serverTime) {
    this.serverTime = serverTime;
  }

  public String getRequestLocalTime() {
    return requestLocalTime;
  }

  public void setRequestLocalTime(String requestLocalTime) {
    this.requestLocalTime = requestLocalTime;
  }

}
