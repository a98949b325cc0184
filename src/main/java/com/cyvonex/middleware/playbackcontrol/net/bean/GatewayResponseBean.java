/*
 * Gson-mapped envelope for the gateway replay response: a numeric code, a message and a nested
 * DataBean with the class's replay details. @Keep on both classes stops code shrinking from
 * renaming or removing them, since Gson matches JSON keys to field names by reflection. Any key
 * missing from the JSON leaves its field at the Java default, 0 or null.
 */
package com.cyvonex.middleware.playbackcontrol.net.bean;

import androidx.annotation.Keep;

/**
 * Description:Gateway回放的网络链接
 */

@Keep
public class GatewayResponseBean {

    private int code;
    private String message;
    /**
     * data stays null when the response carries no data object, so anyone reading getData should
     * check for null first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class is static nested because Gson cannot construct non-static inner classes during
     * deserialization.
     */
    @Keep
    public static class DataBean {

        private String className;
        private String url;
        /**
         * The duration fields are plain ints, so an absent key reads as 0 rather than as unknown.
         */
        private int classTLDuration;
        /**
         * isVps is an int rather than a boolean, so it maps a numeric JSON value.
         */
        private int isVps;
        private String classroom;
        private int classDuration;
        /**
         * vendor is a numeric code; this class defines no constants for its values.
         */
        private int vendor;
        /**
         * scheduleTime is the only long here, so it holds values beyond int range that would
         * overflow the int fields.
         */
        private long scheduleTime;
        private int classLiveDuration;

        public String getClassName() {
            return className;
        }

        public String getUrl() {
            return url;
        }

        public int getClassTLDuration() {
            return classTLDuration;
        }

        public int getIsVps() {
            return isVps;
        }

        public String getClassroom() {
            return classroom;
        }

        public int getClassDuration() {
            return classDuration;
        }

        public int getVendor() {
            return vendor;
        }

        public long getScheduleTime() {
            return scheduleTime;
        }

        public int getClassLiveDuration() {
            return classLiveDuration;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setClassTLDuration(int classTLDuration) {
            this.classTLDuration = classTLDuration;
        }

        public void setIsVps(int isVps) {
            this.isVps = isVps;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public void setClassDuration(int classDuration) {
            this.classDuration = classDuration;
        }

        public void setVendor(int vendor) {
            this.vendor = vendor;
        }

        public void setScheduleTime(long scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public void setClassLiveDuration(int classLiveDuration) {
            this.classLiveDuration = classLiveDuration;
        }
    }
}
