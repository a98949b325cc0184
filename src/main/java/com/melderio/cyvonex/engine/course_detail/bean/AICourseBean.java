/*
 * Holds one lesson record as a plain mutable object. Each getter and setter only reads or replaces
 * its field, with no checks, defaults or derived values. The nested StatusEnum gives named numbers
 * for the int status field, but the class never converts between the two, so callers compare
 * getStatus() with a constant's getValue(). @Keep stops code shrinking from removing or renaming
 * the class and its members.
 */
package com.melderio.cyvonex.engine.course_detail.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class AICourseBean {

    /**
     * A primitive long, so an unset class id reads as 0 rather than null, unlike the boxed Long
     * ids below.
     */
    private long classId;
    /**
     * Boxed Long ids such as this one start as null, so assigning a getter result to a long, as in
     * long id = getCourseId(), throws NullPointerException while the field is unset.
     */
    private Long courseId;

    private String coverImageUrl;
    private String homeworkUrl;
    private String lesson;
    private Long lessonId;
    private String lessonNumber;
    private String lessonSN;
    private String lessonSubject;
    private String lessonTopic;
    private String level;
    private Long levelId;
    private String packageShowName;
    /**
     * getResourceList hands back this same list reference, and setResourceList stores the caller's
     * list as is, so changes made through either side show in the bean.
     */
    private List<CourseResourceModel> resourceList;
    /**
     * Raw status number; a value outside -1 to 2 has no StatusEnum constant to match.
     */
    private int status;
    private Long studentId;
    private String teacherAvatar;
    private String teacherName;
    private String unit;
    private Long unitId;

    public long getClassId() {
        return classId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getHomeworkUrl() {
        return homeworkUrl;
    }

    public String getLesson() {
        return lesson;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public String getLessonSN() {
        return lessonSN;
    }

    @Nullable
    public String getLessonSubject() {
        return lessonSubject;
    }

    public String getLessonTopic() {
        return lessonTopic;
    }

    public String getLevel() {
        return level;
    }

    public Long getLevelId() {
        return levelId;
    }

    @Nullable
    public String getPackageShowName() {
        return packageShowName;
    }

    public List<CourseResourceModel> getResourceList() {
        return resourceList;
    }

    public int getStatus() {
        return status;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUnit() {
        return unit;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setHomeworkUrl(String homeworkUrl) {
        this.homeworkUrl = homeworkUrl;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonNumber(String lessonNumber) {
        this.lessonNumber = lessonNumber;
    }

    public void setLessonSN(String lessonSN) {
        this.lessonSN = lessonSN;
    }

    public void setLessonSubject(String lessonSubject) {
        this.lessonSubject = lessonSubject;
    }

    public void setLessonTopic(String lessonTopic) {
        this.lessonTopic = lessonTopic;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public void setPackageShowName(String packageShowName) {
        this.packageShowName = packageShowName;
    }

    public void setResourceList(List<CourseResourceModel> resourceList) {
        this.resourceList = resourceList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    /**
     * Each constant carries its own number, which differs from ordinal(): INVALID has ordinal 0
     * but value -1, and LOCK has ordinal 1 but value 0. Only getValue() lines up with the numbers
     * held in status.
     */
    public enum StatusEnum {
        INVALID(-1),
        LOCK(0),
        UNLOCK(1),
        COMPLETE(2),
        ;

        private final int value;

        StatusEnum(int value) {
            this.value = value;
        }

        /**
         * Returns the number fixed at construction. For example, getStatus() ==
         * StatusEnum.COMPLETE.getValue() is true when status holds 2.
         */
        public int getValue() {
            return value;
        }
    }
}
