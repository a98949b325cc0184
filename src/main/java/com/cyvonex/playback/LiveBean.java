/*
 * Holds the classroom request response: a status code, two message strings and a Data payload that
 * LiveInfoPresenter passes to the view on success. It is a plain holder with no checks, so any
 * unset field reads as null or zero.
 */
package com.cyvonex.playback;

public class LiveBean {

    private int code;
    private Data data;
    private String localMsg;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Data is an inner, non-static class, so each instance needs an enclosing LiveBean to be
     * created.
     */
    public class Data {

        private String appId;
        private String clientId;
        /**
         * Defaults to "1" until a setter overwrites it, while the other Data fields default to
         * null or zero.
         */
        private String completeReplay = "1";
        private String host;
        /**
         * roomId is a long but vendorId is an int, and both read 0 when unset.
         */
        private long roomId;
        private String token;
        private int vendorId;

        public String getAppId() {
            return appId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getCompleteReplay() {
            return completeReplay;
        }

        public String getHost() {
            return host;
        }

        public long getRoomId() {
            return roomId;
        }

        public String getToken() {
            return token;
        }

        public int getVendorId() {
            return vendorId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setCompleteReplay(String completeReplay) {
            this.completeReplay = completeReplay;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }
    }

}
