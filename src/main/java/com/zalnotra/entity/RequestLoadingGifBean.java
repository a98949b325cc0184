package com.zalnotra.entity;

/**
 * The room's own loading picture (answer of getInfoBeforInClass).
 */
public class RequestLoadingGifBean {
    private String roomloadingimg;

    public String getRoomloadingimg() {
        return roomloadingimg;
    }
}
