package com.zalnotra.toolcase.toolsmenu;

import java.util.EnumSet;
import java.util.Set;

/**
 * The tool box: which small tools are in use; resetting one makes it free again.
 */
public class ToolsPopupWindow {
    private static final ToolsPopupWindow INSTANCE = new ToolsPopupWindow();
    private final Set<SmallToolsType> inUse = EnumSet.noneOf(SmallToolsType.class);

    public static ToolsPopupWindow getInstance() {
        return INSTANCE;
    }

    public void setSmallToolReset(SmallToolsType type) {
        inUse.remove(type);
    }
}
