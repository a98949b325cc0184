package com.zalnotra.entity;

/**
 * One beauty or animation effect: its picture (remote once downloaded, else the built-in ones) and name.
 */
public class BeautyAnimBean {
    private boolean download;
    private String imgUrl;
    private String beautyName;
    private int imgResDefault;
    private int imgResSelect;

    public boolean isDownload() {
        return download;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public int getImgResDefault() {
        return imgResDefault;
    }

    public int getImgResSelect() {
        return imgResSelect;
    }
}
