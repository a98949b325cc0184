/*
 * Plain value holder pairing a text with an int tipType. After the no-argument constructor, text
 * is null and tipType is 0 until the setters run.
 */
package com.cyvonex.study.database.bean;

public class PathButtons
{

    private String text;

    private int tipType;

    public PathButtons() {
    }

    public PathButtons(String text, int tipType) {
        this.text = text;
        this.tipType = tipType;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTipType() {
        return this.tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

}
