/*
 * Holds one record of shared context fields as plain strings, with a getter and setter per field
 * and no checks, so any field may be null. The class is Serializable and marked @Keep so that
 * shrinking keeps its field names. This matters because Gson writes fields without @SerializedName
 * under their own names, such as GUID and osVer.
 */
package com.cyvonex.apm.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class NymphBasefConfig implements Serializable {

    String GUID;
    String outsideIp;
    String osVer;
    String osCat;
    String netType;
    String serviceId;
    String hwId;
    String appVer;
    String pageUrl;
    String pageName;
    String userId;
    /**
     * Gson reads and writes this field under the JSON key _vfeTrackerVersion, not apmVersion, so a
     * payload that uses the key apmVersion leaves it null.
     */
    @SerializedName("_vfeTrackerVersion")
    String apmVersion; //SDK Version

    /**
     * Mapped to the JSON key VTrace-Only-Key, a name with hyphens that a Java field cannot carry,
     * hence the annotation.
     */
    @SerializedName("VTrace-Only-Key")
    String vTraceOnlyKey;

    public String getApmVersion() {
        return apmVersion;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getGUID() {
        return GUID;
    }

    public String getHwId() {
        return hwId;
    }

    public String getNetType() {
        return netType;
    }

    public String getOsCat() {
        return osCat;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getOutsideIp() {
        return outsideIp;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The accessors keep the lower-case v after get and set; Gson does not use them and reads the
     * field directly.
     */
    public String getvTraceOnlyKey() {
        return vTraceOnlyKey;
    }

    public void setApmVersion(String apmVersion) {
        this.apmVersion = apmVersion;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOsCat(String osCat) {
        this.osCat = osCat;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setOutsideIp(String outsideIp) {
        this.outsideIp = outsideIp;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setvTraceOnlyKey(String vTraceOnlyKey) {
        this.vTraceOnlyKey = vTraceOnlyKey;
    }
}
