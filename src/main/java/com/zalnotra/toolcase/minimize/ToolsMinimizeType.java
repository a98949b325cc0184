package com.zalnotra.toolcase.minimize;

/**
 * The tools that can be minimised.
 */
public enum ToolsMinimizeType {
    answer
}
