/*
 * Carries twelve independent String entries, each null until its setter runs; nothing in the class
 * checks, combines or falls back between them. It implements Serializable so an instance can be
 * written and read whole by Java serialization.
 */
package com.melderio.cyvonex.engine.business.bean;

import java.io.Serializable;

/**
 * 内容状态bean
 */
public class ContentStateBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape;
     * adding, removing or renaming any of these fields changes it, and bytes written with the
     * earlier shape then fail to read back with InvalidClassException.
     */
    private String aiClass;
    private String bookMajorClass;
    private String bookTrialClass;
    /**
     * Kept apart from bookTrialClass with no link between the two, so a caller that needs either
     * value must check each one itself.
     */
    private String bookTrialClassAfterSignUp;
    private String bookUnorderedClass;
    private String classFeedback;
    private String normalCourseDetail;
    private String provicy;
    /**
     * The accessors getProvicy and setProvicy follow this spelling, so any mapping by name has to
     * use provicy exactly.
     */
    private String referral;
    private String referralPoster;
    private String schedule;
    private String seriesCourseDetail;

    /**
     * Each getter returns the stored reference unchanged and gives null when the matching setter
     * was never called.
     */
    public String getAiClass() {
        return aiClass;
    }

    public String getBookMajorClass() {
        return bookMajorClass;
    }

    public String getBookTrialClass() {
        return bookTrialClass;
    }

    public String getBookTrialClassAfterSignUp() {
        return bookTrialClassAfterSignUp;
    }

    public String getBookUnorderedClass() {
        return bookUnorderedClass;
    }

    public String getClassFeedback() {
        return classFeedback;
    }

    public String getNormalCourseDetail() {
        return normalCourseDetail;
    }

    public String getProvicy() {
        return provicy;
    }

    public String getReferral() {
        return referral;
    }

    public String getReferralPoster() {
        return referralPoster;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getSeriesCourseDetail() {
        return seriesCourseDetail;
    }

    public void setAiClass(String aiClass) {
        this.aiClass = aiClass;
    }

    public void setBookMajorClass(String bookMajorClass) {
        this.bookMajorClass = bookMajorClass;
    }

    public void setBookTrialClass(String bookTrialClass) {
        this.bookTrialClass = bookTrialClass;
    }

    public void setBookTrialClassAfterSignUp(String bookTrialClassAfterSignUp) {
        this.bookTrialClassAfterSignUp = bookTrialClassAfterSignUp;
    }

    public void setBookUnorderedClass(String bookUnorderedClass) {
        this.bookUnorderedClass = bookUnorderedClass;
    }

    public void setClassFeedback(String classFeedback) {
        this.classFeedback = classFeedback;
    }

    public void setNormalCourseDetail(String normalCourseDetail) {
        this.normalCourseDetail = normalCourseDetail;
    }

    public void setProvicy(String provicy) {
        this.provicy = provicy;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setReferralPoster(String referralPoster) {
        this.referralPoster = referralPoster;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSeriesCourseDetail(String seriesCourseDetail) {
        this.seriesCourseDetail = seriesCourseDetail;
    }
}
