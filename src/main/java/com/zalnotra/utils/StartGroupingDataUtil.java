package com.zalnotra.utils;

/**
 * State of the grouping: whether the groups are discussing.
 */
public class StartGroupingDataUtil {
    public static boolean isDiscussioning;
}
