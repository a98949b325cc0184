/*
 * Holds the data for one lesson on a map path: lesson number and id, start and end times,
 * classroom and its titles, teacher id, name and avatar, serial number, student id, online class
 * id, route, several int type codes, three boolean flags and a list of PathButtons. MajorMap keeps
 * a list of these. Every accessor only stores or returns its field, with no validation, copying or
 * derived value.
 */
package com.cyvonex.study.database.bean;

import java.util.List;

public class MapPaths {

    /**
     * The start and end times are primitive long and default to 0; nothing checks that
     * lessonStartTime is at or before lessonEndTime.
     */
    private long lessonEndTime;
    private int lessonNum;
    /**
     * The three boolean fields keep an is prefix, while their setters drop it: setUnLocked, setUa
     * and setCurrentLesson. Under JavaBeans naming, the accessors describe properties unLocked, ua
     * and currentLesson rather than the field names, so code that looks values up by name must use
     * one form consistently.
     */
    private boolean isUnLocked;
    private String classroomSubTitle;
    private long lessonStartTime;
    private int studentId;
    private String classroomTitle;
    /**
     * basePlatformColor, popType and cardType are plain int codes stored as given; no constant or
     * range is defined for them here.
     */
    private int basePlatformColor;
    private int popType;
    private String teacherAvatar;
    private String serialNumber;
    private String teacherName;
    private boolean isUa;
    /**
     * No code here ensures that only one entry in a list has isCurrentLesson set.
     */
    private boolean isCurrentLesson;
    private int cardType;
    private int lessonId;
    private int teacherId;
    private int onlineClassId;
    private String classroom;
    private String route;
    /**
     * Stored by reference and left null by the no-argument constructor, so callers must null-check
     * getPathButtons.
     */
    private List<PathButtons> pathButtons;

    /**
     * Takes all 21 fields in declaration order. Several neighbouring parameters share a type, such
     * as lessonId, teacherId and onlineClassId as int, or teacherAvatar, serialNumber and
     * teacherName as String, so a misplaced argument compiles and silently lands in the wrong
     * field.
     */
    public MapPaths(long lessonEndTime, int lessonNum, boolean isUnLocked, String
            classroomSubTitle, long lessonStartTime, int studentId, String classroomTitle,
                    int basePlatformColor, int popType, String teacherAvatar, String serialNumber,
                    String teacherName, boolean isUa, boolean isCurrentLesson, int cardType,
                    int lessonId, int teacherId, int onlineClassId, String classroom, String
                            route, List<PathButtons> pathButtons) {
        this.lessonEndTime = lessonEndTime;
        this.lessonNum = lessonNum;
        this.isUnLocked = isUnLocked;
        this.classroomSubTitle = classroomSubTitle;
        this.lessonStartTime = lessonStartTime;
        this.studentId = studentId;
        this.classroomTitle = classroomTitle;
        this.basePlatformColor = basePlatformColor;
        this.popType = popType;
        this.teacherAvatar = teacherAvatar;
        this.serialNumber = serialNumber;
        this.teacherName = teacherName;
        this.isUa = isUa;
        this.isCurrentLesson = isCurrentLesson;
        this.cardType = cardType;
        this.lessonId = lessonId;
        this.teacherId = teacherId;
        this.onlineClassId = onlineClassId;
        this.classroom = classroom;
        this.route = route;
        this.pathButtons = pathButtons;
    }

    public MapPaths() {
    }

    public long getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(long lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public boolean isUnLocked() {
        return isUnLocked;
    }

    /**
     * Assigns without this. because the parameter name unLocked differs from the field name
     * isUnLocked.
     */
    public void setUnLocked(boolean unLocked) {
        isUnLocked = unLocked;
    }

    public String getClassroomSubTitle() {
        return classroomSubTitle;
    }

    public void setClassroomSubTitle(String classroomSubTitle) {
        this.classroomSubTitle = classroomSubTitle;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getClassroomTitle() {
        return classroomTitle;
    }

    public void setClassroomTitle(String classroomTitle) {
        this.classroomTitle = classroomTitle;
    }

    public int getBasePlatformColor() {
        return basePlatformColor;
    }

    public void setBasePlatformColor(int basePlatformColor) {
        this.basePlatformColor = basePlatformColor;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Returns the field with the same name; Java keeps methods and fields in separate namespaces,
     * so the method isUa() and the field isUa don't clash.
     */
    public boolean isUa() {
        return isUa;
    }

    public void setUa(boolean ua) {
        isUa = ua;
    }

    public boolean isCurrentLesson() {
        return isCurrentLesson;
    }

    public void setCurrentLesson(boolean currentLesson) {
        isCurrentLesson = currentLesson;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getOnlineClassId() {
        return onlineClassId;
    }

    public void setOnlineClassId(int onlineClassId) {
        this.onlineClassId = onlineClassId;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public List<PathButtons> getPathButtons() {
        return pathButtons;
    }

    public void setPathButtons(List<PathButtons> pathButtons) {
        this.pathButtons = pathButtons;
    }
}
