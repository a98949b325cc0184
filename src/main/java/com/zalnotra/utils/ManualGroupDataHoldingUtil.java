package com.zalnotra.utils;

import com.zalnotra.entity.ManualGroupingStudentDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the manual groups the teacher is building while the grouping popups close and open
 * again; leaving the grouping clears them.
 */
public class ManualGroupDataHoldingUtil {
    public static final List<ManualGroupingStudentDetailsBean> groups = new ArrayList<>();

    public static void clearManualGroup() {
        groups.clear();
    }
}
