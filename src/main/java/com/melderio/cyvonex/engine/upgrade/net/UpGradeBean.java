/*
 * Response model for the version-status request: an envelope with code and message strings, and a
 * nested Data object carrying the upgrade decision. UpGradeImpl reads the status, latest version,
 * update text and download address from Data to decide whether, and how, to open the upgrade
 * screen. It also posts an empty Data as an event when no usable answer arrives.
 */
package com.melderio.cyvonex.engine.upgrade.net;

public class UpGradeBean {

    private String code;
    private String msg;
    /**
     * This may be null, and UpGradeImpl treats a missing data object like a failed request.
     */
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String localMsg;
        //版本状态, MUST_UPDATE 强制, SHOULD_UPDATE 非强制
        private String versionStatus;
        /**
         * Compared with the version stored on the last "later" click to decide whether a postponed
         * reminder is shown again.
         */
        private String latestVersion;
        private String updateContent;
        /**
         * Passed to the upgrade screen as downUrl and opened there only if launching the Play
         * Store fails.
         */
        private String androidDownloadUrl;

        public String getLocalMsg() {
            return localMsg;
        }

        public void setLocalMsg(String localMsg) {
            this.localMsg = localMsg;
        }

        public String getVersionStatus() {
            return versionStatus;
        }

        public void setVersionStatus(String versionStatus) {
            this.versionStatus = versionStatus;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }

        public void setAndroidDownloadUrl(String androidDownloadUrl) {
            this.androidDownloadUrl = androidDownloadUrl;
        }
    }
}
