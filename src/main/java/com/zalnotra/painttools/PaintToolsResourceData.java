package com.zalnotra.painttools;

import java.util.ArrayList;
import java.util.List;

/**
 * The paint tools' choices: eraser widths, and the colours the user added.
 */
public class PaintToolsResourceData {
    public static final List<PaintTypeBean> customColorList = new ArrayList<>();

    public static List<PaintTypeBean> getEraserWidthData() {
        List<PaintTypeBean> list = new ArrayList<>();
        for (int width : new int[]{10, 20, 40, 60}) {
            list.add(new PaintTypeBean(width, 0));
        }
        return list;
    }
}
