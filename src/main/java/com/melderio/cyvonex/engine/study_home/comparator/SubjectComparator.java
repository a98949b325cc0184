/*
 * Sorts subjects so higher weights come first: for weights 5 and 3, compare returns 3 - 5 = -2, so
 * 5 goes ahead.
 */
package com.melderio.cyvonex.engine.study_home.comparator;

import com.melderio.cyvonex.engine.course.bean.SubjectBean;

import java.util.Comparator;

/**
 * Orders subjects by descending weight.
 */
public class SubjectComparator implements Comparator<SubjectBean> {
    @Override
    public int compare(SubjectBean o1, SubjectBean o2) {
        return o2.getWeight() - o1.getWeight();
    }
}
