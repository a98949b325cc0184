/*
 * Holds the parent home page response returned by fetchHomePages as private fields with getters
 * and setters, along with int section codes and a public type field. Compared with HomeModel it
 * adds a diamond list, an operation section, a lessonType and two nullable study-resource fields,
 * and it adds code 12 for recommended courses. @Keep tells the Android shrinker to leave the class
 * in place under its declared name.
 */
package com.melderio.cyvonex.engine.home.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ParentHomeModel {
    /**
     * Codes 0 to 11 match HomeModel's values name for name, so a value reads the same way in
     * either class. Neither class uses 3, and 12 exists only here.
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
    public static final int RECOMMEND_COURSE = 12;


    private ArrayList<BannerOperationModel> banner;
    private WaitAllotBean waitAllotBean;
    private ArrayList<LessonModel> lesson;
    /**
     * Independent of the public type field: setting one does not change the other, and both are 0
     * until set.
     */
    private int lessonType;
    private List<LearningInfo> learningInfoList;
    private OperationModel operation;
    private List<AllotStudentBean> allotList;
    private BookGuideBean bookGuide;

    private List<DiamondBean> diamondList;

    /**
     * Public with no getter or setter, unlike HomeModel, so it is read and written directly; until
     * assigned it is 0, the same value as BANNER.
     */
    public int type;

    /**
     * It may be null, and nothing here ties it to an entry of studyResourceSectionsList, so
     * callers must check for null and also check whether the named section is present.
     */
    @Nullable
    private String defaultStudySection;
    @Nullable
    private List<StudyResourceSections> studyResourceSectionsList;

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

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public List<LearningInfo> getLearningInfoList() {
        return learningInfoList;
    }

    public void setLearningInfoList(List<LearningInfo> learningInfoList) {
        this.learningInfoList = learningInfoList;
    }

    public ArrayList<BannerOperationModel> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerOperationModel> banner) {
        this.banner = banner;
    }

    public List<DiamondBean> getDiamondList() {
        return diamondList;
    }

    public void setDiamondList(List<DiamondBean> diamondList) {
        this.diamondList = diamondList;
    }

    public OperationModel getOperation() {
        return operation;
    }

    public void setOperation(OperationModel operation) {
        this.operation = operation;
    }


    public BookGuideBean getBookGuide() {
        return bookGuide;
    }

    public void setBookGuide(BookGuideBean bookGuide) {
        this.bookGuide = bookGuide;
    }

    @Nullable
    public String getDefaultStudySection() {
        return defaultStudySection;
    }

    public void setDefaultStudySection(@Nullable String defaultStudySection) {
        this.defaultStudySection = defaultStudySection;
    }

    @Nullable
    public List<StudyResourceSections> getStudyResourceSectionsList() {
        return studyResourceSectionsList;
    }

    public void setStudyResourceSectionsList(@Nullable List<StudyResourceSections> studyResourceSectionsList) {
        this.studyResourceSectionsList = studyResourceSectionsList;
    }
}
