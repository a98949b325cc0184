package com.zalnotra.entity;

/**
 * One whiteboard background: its picture, name, type key and whether it is the chosen one.
 */
public class WhiteBoardChangeBean {
    private final int whiteBoardImg;
    private final String whiteBoardName;
    private final String whiteBoardType;
    private boolean whiteBoardSelect;

    public WhiteBoardChangeBean(int whiteBoardImg, String whiteBoardName, String whiteBoardType, boolean whiteBoardSelect) {
        this.whiteBoardImg = whiteBoardImg;
        this.whiteBoardName = whiteBoardName;
        this.whiteBoardType = whiteBoardType;
        this.whiteBoardSelect = whiteBoardSelect;
    }

    public int getWhiteBoardImg() {
        return whiteBoardImg;
    }

    public String getWhiteBoardName() {
        return whiteBoardName;
    }

    public String getWhiteBoardType() {
        return whiteBoardType;
    }

    public boolean isWhiteBoardSelect() {
        return whiteBoardSelect;
    }

    public void setWhiteBoardSelect(boolean whiteBoardSelect) {
        this.whiteBoardSelect = whiteBoardSelect;
    }
}
