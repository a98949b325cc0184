package com.zalnotra.toolcase.minimize;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of minimised tools, in the order they were minimised.
 */
public class MinimizeToolsPopupWindow {
    private static final MinimizeToolsPopupWindow INSTANCE = new MinimizeToolsPopupWindow();
    private final List<ToolsMinimizeType> tools = new ArrayList<>();

    public static MinimizeToolsPopupWindow getInstance() {
        return INSTANCE;
    }

    public void removeMinimizeTool(ToolsMinimizeType type) {
        tools.remove(type);
    }
}
