package com.zalnotra.painttools;

/**
 * One choice of a paint tool: a width (eraser) or a colour (custom colours), and whether it is chosen.
 */
public class PaintTypeBean {
    public int width;
    private int color;
    private boolean check;

    public PaintTypeBean(int width, int color) {
        this.width = width;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public boolean isCheck() {
        return check;
    }
}
