/*
 * Carries one scheduled lesson as private fields, each with a getter and setter, and a toString
 * that prints every field. HomeModel and ParentHomeModel keep lists of it for their lesson
 * sections.
 */
package com.melderio.cyvonex.engine.home.model;

public class LessonModel {
    /**
     * scheduleTime 上课的时间
     * lessonName 课程的名称
     * avatar 老师的头像
     * englishName  老师的英文名称
     * subjectType 课程的类型
     * courseName 课程的名称
     * studentId 学生id
     * lessonId 课程id
     * cardCode 上课的形式
     * courseId 课程id
     * link 课程的链接 可以为null
     * lessonSN 课程的序列号 可以为null
     */

    private long scheduleTime;
    private String lessonName;
    private String avatar;
    private String englishName;
    /**
     * Held as a long number rather than a name string, so callers compare it by value.
     */
    private long subjectType;
    private String courseName;
    /**
     * These primitive long ids default to 0 when never set, so a 0 cannot be told apart from a
     * missing id; scheduleTime behaves the same way.
     */
    private long studentId;
    private long lessonId;
    /**
     * The field notes above do not describe it. It is an int kept apart from the long subjectType
     * and from the form held in cardCode, and it is 0 until set.
     */
    private int type;
    private String cardCode;
    private long courseId;
    private String link;
    private String lessonSN;

    /**
     * Returns the raw long unchanged; no unit or time zone conversion is done in this class.
     */
    public long getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(long scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public long getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(long subjectType) {
        this.subjectType = subjectType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLessonSN() {
        return lessonSN;
    }

    public void setLessonSN(String lessonSN) {
        this.lessonSN = lessonSN;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation and wraps each String field in single quotes. A
        // null String prints as 'null', so a null link comes out as link='null', the same as the
        // literal text null. Numbers print as they are, for example scheduleTime=0 when unset.
        return "LessonModel{" +
                "scheduleTime=" + scheduleTime +
                ", lessonName='" + lessonName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", englishName='" + englishName + '\'' +
                ", subjectType=" + subjectType +
                ", courseName='" + courseName + '\'' +
                ", studentId=" + studentId +
                ", lessonId=" + lessonId +
                ", type=" + type +
                ", cardCode='" + cardCode + '\'' +
                ", courseId=" + courseId +
                ", link='" + link + '\'' +
                ", lessonSN='" + lessonSN + '\'' +
                '}';
    }
}
