package com.zalnotra.entity;

import java.io.Serializable;

/**
 * The room check answer: the collaborative-editor version and the share card of the room.
 */
public class CheckRoomBean {
    private String synceditingversion;

    public String getSynceditingversion() {
        return synceditingversion;
    }

    public static class ShareBean implements Serializable {
        private String share_link;
        private String share_title;
        private String share_pic;
        private String share_description;

        public String getShare_link() {
            return share_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_description() {
            return share_description;
        }
    }
}
