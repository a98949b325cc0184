/*
 * Holds six cumulative learning totals as ints, each independent and defaulting to 0 when never
 * set. @Keep keeps the field and accessor names through code shrinking, so mapping by name still
 * matches them.
 */
package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

/**
 * 学习报告bean
 */
@Keep
public class StudyDataBean {

    /**
     * totalDaysLearned : 9
     * totalLessonCount : 32
     * totalMinutesLearned : 1661
     * totalReadingLearned : 11
     * totalSentenceLearned : 19
     * totalVocabularyLearned : 43
     */

    private int totalDaysLearned;
    /**
     * No total is derived from another, so averages are left to the caller. Using the sample
     * values, 1661 / 9 in int arithmetic gives 184 and drops the fraction, and dividing by a
     * totalDaysLearned of 0 throws ArithmeticException.
     */
    private int totalLessonCount;
    /**
     * As an int it holds at most 2147483647; no setter checks the range, so negative totals are
     * accepted as given.
     */
    private int totalMinutesLearned;
    private int totalReadingLearned;
    private int totalSentenceLearned;
    private int totalVocabularyLearned;

    public int getTotalDaysLearned() {
        return totalDaysLearned;
    }

    public int getTotalLessonCount() {
        return totalLessonCount;
    }

    public int getTotalMinutesLearned() {
        return totalMinutesLearned;
    }

    public int getTotalReadingLearned() {
        return totalReadingLearned;
    }

    public int getTotalSentenceLearned() {
        return totalSentenceLearned;
    }

    public int getTotalVocabularyLearned() {
        return totalVocabularyLearned;
    }

    public void setTotalDaysLearned(int totalDaysLearned) {
        this.totalDaysLearned = totalDaysLearned;
    }

    public void setTotalLessonCount(int totalLessonCount) {
        this.totalLessonCount = totalLessonCount;
    }

    public void setTotalMinutesLearned(int totalMinutesLearned) {
        this.totalMinutesLearned = totalMinutesLearned;
    }

    public void setTotalReadingLearned(int totalReadingLearned) {
        this.totalReadingLearned = totalReadingLearned;
    }

    public void setTotalSentenceLearned(int totalSentenceLearned) {
        this.totalSentenceLearned = totalSentenceLearned;
    }

    public void setTotalVocabularyLearned(int totalVocabularyLearned) {
        this.totalVocabularyLearned = totalVocabularyLearned;
    }
}
