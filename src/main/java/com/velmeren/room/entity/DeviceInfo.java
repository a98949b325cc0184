/*
 * Carries a flat set of device, peer, address and media values, every one of them a String bound
 * by Gson to a lowercase JSON key. The fields are independent: nothing here checks, converts or
 * relates them, so availability values stay text rather than booleans. Getters and setters read or
 * replace single fields. toString renders all twenty-one values in declaration order.
 */
package com.velmeren.room.entity;

import com.velmeren.base.data.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo extends BaseEntity {
    /**
     * The JSON keys are lowercase run-together words while the fields are camelCase, so the
     * annotation, not the field name, fixes the key that is read.
     */
    @SerializedName("appinfo")
    private String appInfo;
    @SerializedName("serial")
    private String serial;
    /**
     * Kept as a String even when it holds digits, because Gson's string adapter takes a JSON
     * number as its text.
     */
    @SerializedName("companyid")
    private String companyId;
    /**
     * The three peer values are independent strings. peerRole is text, not a number, so any role
     * check must compare strings.
     */
    @SerializedName("peerid")
    private String peerId;
    @SerializedName("peername")
    private String peerName;
    @SerializedName("peerrole")
    private String peerRole;
    /**
     * This address and the four values after it are free text with no format check here.
     */
    @SerializedName("ip")
    private String ip;
    @SerializedName("isp")
    private String isp;
    @SerializedName("country")
    private String country;
    @SerializedName("region")
    private String region;
    @SerializedName("city")
    private String city;
    /**
     * The version values are never parsed here, so ordering two of them needs the caller's own
     * comparison.
     */
    @SerializedName("osversion")
    private String osVersion;
    @SerializedName("devicemodel")
    private String deviceModel;
    @SerializedName("sdkversion")
    private String sdkVersion;
    @SerializedName("uiversion")
    private String uiVersion;
    @SerializedName("routename")
    private String routeName;
    /**
     * Availability is kept as text, not as a boolean. A JSON true arrives as "true" through Gson's
     * string adapter, and a missing key leaves null.
     */
    @SerializedName("videousable")
    private String videoUsable;
    @SerializedName("audiousable")
    private String audioUsable;
    /**
     * Each of these three holds a single string. Gson rejects a JSON array or object under these
     * keys because the fields are Strings.
     */
    @SerializedName("audiooutput")
    private String audioOutput;
    @SerializedName("audioinput")
    private String audioInput;
    @SerializedName("videoinput")
    private String videoInput;

    /**
     * Strings are immutable, so callers cannot change this object through the values the getters
     * return.
     */
    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public String getPeerRole() {
        return peerRole;
    }

    public void setPeerRole(String peerRole) {
        this.peerRole = peerRole;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getUiVersion() {
        return uiVersion;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getVideoUsable() {
        return videoUsable;
    }

    public void setVideoUsable(String videoUsable) {
        this.videoUsable = videoUsable;
    }

    public String getAudioUsable() {
        return audioUsable;
    }

    public void setAudioUsable(String audioUsable) {
        this.audioUsable = audioUsable;
    }

    public String getAudioOutput() {
        return audioOutput;
    }

    public void setAudioOutput(String audioOutput) {
        this.audioOutput = audioOutput;
    }

    public String getAudioInput() {
        return audioInput;
    }

    public void setAudioInput(String audioInput) {
        this.audioInput = audioInput;
    }

    public String getVideoInput() {
        return videoInput;
    }

    public void setVideoInput(String videoInput) {
        this.videoInput = videoInput;
    }

    /**
     * Builds the text by concatenation, with each value in single quotes, so a null field prints
     * as 'null' and reads the same as the literal text null. For example, with only peerId set to
     * p1, the result starts DeviceInfo{appInfo='null', serial='null', companyId='null',
     * peerId='p1'.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "appInfo='" + appInfo + '\'' +
                ", serial='" + serial + '\'' +
                ", companyId='" + companyId + '\'' +
                ", peerId='" + peerId + '\'' +
                ", peerName='" + peerName + '\'' +
                ", peerRole='" + peerRole + '\'' +
                ", ip='" + ip + '\'' +
                ", isp='" + isp + '\'' +
                ", country='" + country + '\'' +
                ", region='" + region + '\'' +
                ", city='" + city + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", uiVersion='" + uiVersion + '\'' +
                ", routeName='" + routeName + '\'' +
                ", videoUsable='" + videoUsable + '\'' +
                ", audioUsable='" + audioUsable + '\'' +
                ", audioOutput='" + audioOutput + '\'' +
                ", audioInput='" + audioInput + '\'' +
                ", videoInput='" + videoInput + '\'' +
                '}';
    }
}
