/*
 * Holds four display strings for one lesson: teacher name, serial number, classroom title and
 * teacher avatar. MapPaths has fields with the same four names, but no code here copies between
 * them. Values are stored and returned as given, and the no-argument constructor leaves all four
 * null.
 */
package com.cyvonex.study.database.bean;

public class MajorDetail {

    private String teacherName;
    private String serialNumber;
    private String classroomTitle;
    private String teacherAvatar;

    /**
     * The argument order differs from the MapPaths constructor, which lists teacherAvatar,
     * serialNumber and then teacherName.
     */
    public MajorDetail(String teacherName, String serialNumber, String classroomTitle, String teacherAvatar) {
        this.teacherName = teacherName;
        this.serialNumber = serialNumber;
        this.classroomTitle = classroomTitle;
        this.teacherAvatar = teacherAvatar;
    }

    public MajorDetail() {
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getClassroomTitle() {
        return classroomTitle;
    }

    public void setClassroomTitle(String classroomTitle) {
        this.classroomTitle = classroomTitle;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }
}
