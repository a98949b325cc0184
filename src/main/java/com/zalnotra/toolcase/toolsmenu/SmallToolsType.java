package com.zalnotra.toolcase.toolsmenu;

/**
 * The small tools of the tool box.
 */
public enum SmallToolsType {
    timer
}
