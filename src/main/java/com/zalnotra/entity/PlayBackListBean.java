package com.zalnotra.entity;

import java.util.ArrayList;

/**
 * The room's recordings (answer of getmp4recordlist).
 */
public class PlayBackListBean {
    private ArrayList<RecordlistBean> recordlist;

    public ArrayList<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    public static class RecordlistBean {
        private String https_playpath_mp4;
        private String record_title;
        private String duration_text;
        private int playState;

        public String getHttps_playpath_mp4() {
            return https_playpath_mp4;
        }

        public String getRecord_title() {
            return record_title;
        }

        public String getDuration_text() {
            return duration_text;
        }

        public int getPlayState() {
            return playState;
        }

        public void setPlayState(int playState) {
            this.playState = playState;
        }
    }
}
