/*
 * Holds the pieces of one home page response as plain fields, each with a getter and setter, plus
 * a set of int section codes and a public type field that tags which section a model stands for.
 * The operation-info and course-info calls in ParentHomeService return it wrapped in
 * CommonResponse. Any field that is never set stays null, or 0 for type.
 */
package com.melderio.cyvonex.engine.home.model;

import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.CMSConfigResponse;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {

    /**
     * Section codes for the type field run from 0 to 11, and no constant here uses 3; two
     * constants sharing a number could not be told apart by value, so a new code needs an unused
     * number.
     */
    public static final int BANNER = 0;
    public static final int WAITALLOT = 1;
    public static final int CLASS_CARD = 2;
    public static final int OPERATION = 4;
    public static final int DIAMOND = 5;
    public static final int VIDEO_HEADER = 6;
    public static final int LEARNING_INFO_HEADER = 7;
    public static final int LEARNING_INFO_CONTENT = 8;
    public static final int BOOK_GUIDE = 9;
    public static final int EXPANDLEARNING = 10;
    public static final int BRANDINFO = 11;

    private List<LearningInfo> learningInfo;
    private ArrayList<BannerOperationModel> banner;
    private WaitAllotBean waitAllotBean;
    private ArrayList<LessonModel> lesson;
    private List<AllotStudentBean> allotList;
    private List<ExpandLearningBean> expandLearning;
    /**
     * It is typed as CMSConfigResponse, unlike the list and bean fields around it, and no section
     * code in this class is named for it.
     */
    private CMSConfigResponse recommendCourse;
    private BookGuideBean bookGuide;
    private List<BrandInfoBean> brandInfo;
    /**
     * Public and also reachable through getType and setType, so writes can bypass the setter;
     * nothing checks that it holds one of the codes above, and until set it is 0, the same value
     * as BANNER.
     */
    public int type;

    public List<AllotStudentBean> getAllotList() {
        return allotList;
    }

    public void setAllotList(List<AllotStudentBean> allotList) {
        this.allotList = allotList;
    }

    public WaitAllotBean getWaitAllotBean() {
        return waitAllotBean;
    }

    public void setWaitAllotBean(WaitAllotBean waitAllotBean) {
        this.waitAllotBean = waitAllotBean;
    }

    public ArrayList<LessonModel> getLesson() {
        return lesson;
    }

    public void setLesson(ArrayList<LessonModel> lesson) {
        this.lesson = lesson;
    }

    public CMSConfigResponse getRecommendCourse() {
        return recommendCourse;
    }

    public void setRecommendCourse(CMSConfigResponse recommendCourse) {
        this.recommendCourse = recommendCourse;
    }

    public List<LearningInfo> getLearningInfo() {
        return learningInfo;
    }

    public void setLearningInfo(List<LearningInfo> learningInfo) {
        this.learningInfo = learningInfo;
    }

    public ArrayList<BannerOperationModel> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerOperationModel> banner) {
        this.banner = banner;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ExpandLearningBean> getExpandLearning() {
        return expandLearning;
    }

    public void setExpandLearning(List<ExpandLearningBean> expandLearning) {
        this.expandLearning = expandLearning;
    }

    public BookGuideBean getBookGuide() {
        return bookGuide;
    }

    public void setBookGuide(BookGuideBean bookGuide) {
        this.bookGuide = bookGuide;
    }

    public List<BrandInfoBean> getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(List<BrandInfoBean> brandInfo) {
        this.brandInfo = brandInfo;
    }
}
