/*
 * Models a grading and course selection payload: two boolean flags, two URL strings and a list of
 * ClassesBean entries, each with its own counts, status codes, ids and links. Both the outer class
 * and ClassesBean carry @Keep, so code shrinking leaves their field and accessor names intact for
 * mapping by name. The class runs no logic of its own. Primitive fields default to false or 0 and
 * object fields to null when never set, so callers cannot tell a missing value from a real false
 * or 0.
 */
package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DifficultyBean {

    /**
     * The getter is isIfGrade, the JavaBean form for a boolean, so a mapper working through bean
     * properties sees the property name ifGrade.
     */
    private boolean ifGrade;
    private String courseListUrl;
    private String gradeUrl;
    private boolean guestExchangeFlag;
    /**
     * setClasses stores the caller's List reference and getClasses hands back that same object
     * without copying, so changes made through either side show in both. The value is null until
     * set, and callers must check for that before iterating.
     */
    private List<ClassesBean> classes;

    public boolean isIfGrade() {
        return ifGrade;
    }

    public void setIfGrade(boolean ifGrade) {
        this.ifGrade = ifGrade;
    }

    public String getCourseListUrl() {
        return courseListUrl;
    }

    public void setCourseListUrl(String courseListUrl) {
        this.courseListUrl = courseListUrl;
    }

    public String getGradeUrl() {
        return gradeUrl;
    }

    public void setGradeUrl(String gradeUrl) {
        this.gradeUrl = gradeUrl;
    }

    public boolean isGuestExchangeFlag() {
        return guestExchangeFlag;
    }

    public void setGuestExchangeFlag(boolean guestExchangeFlag) {
        this.guestExchangeFlag = guestExchangeFlag;
    }

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    /**
     * Static nested, so an instance can be created on its own with new
     * DifficultyBean.ClassesBean() and needs no enclosing DifficultyBean.
     */
    @Keep
    public static class ClassesBean {

        private int beansNum;
        /**
         * completedCourseNum and totalCourseNum are separate ints with no check that completed is
         * at most total. For a ratio such as 3 of 12, 3 / 12 in int arithmetic is 0, so a caller
         * must divide as floating point to get 0.25 and must guard against a total of 0.
         */
        private int completedCourseNum;
        private String coverUrl;
        private String defaultLevel;
        /**
         * exchangeStatus and lockStatus are plain int codes with no named constants or range
         * checks in this class.
         */
        private int exchangeStatus;
        /**
         * Stored as a long, so ids above 2147483647 still fit; seq is an int, and nothing here
         * sorts or validates by it.
         */
        private long id;
        private String introduce;
        private String levelRange;
        private int lockStatus;
        private String name;
        private int seq;
        private String studyMapUrl;
        private int totalCourseNum;

        public int getBeansNum() {
            return beansNum;
        }

        public void setBeansNum(int beansNum) {
            this.beansNum = beansNum;
        }

        public int getCompletedCourseNum() {
            return completedCourseNum;
        }

        public void setCompletedCourseNum(int completedCourseNum) {
            this.completedCourseNum = completedCourseNum;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDefaultLevel() {
            return defaultLevel;
        }

        public void setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
        }

        public int getExchangeStatus() {
            return exchangeStatus;
        }

        public void setExchangeStatus(int exchangeStatus) {
            this.exchangeStatus = exchangeStatus;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getLevelRange() {
            return levelRange;
        }

        public void setLevelRange(String levelRange) {
            this.levelRange = levelRange;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getStudyMapUrl() {
            return studyMapUrl;
        }

        public void setStudyMapUrl(String studyMapUrl) {
            this.studyMapUrl = studyMapUrl;
        }

        public int getTotalCourseNum() {
            return totalCourseNum;
        }

        public void setTotalCourseNum(int totalCourseNum) {
            this.totalCourseNum = totalCourseNum;
        }
    }
}
