/*
 * Holds a list of Student records, each a flat set of profile fields, latest-lesson ids, schedule
 * times and flags. setStudentList stores the ArrayList it is given and getStudentList returns that
 * same reference, so the caller and the bean share one list. Student is a non-static inner class,
 * so every instance is bound to an enclosing StudentList. Both classes implement Serializable, so
 * serializing the list also writes each Student in it. Nothing here validates, sorts or
 * cross-checks any field.
 */
package com.melderio.cyvonex.engine.business.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentList implements Serializable {

    /**
     * Typed as ArrayList rather than List, so setStudentList accepts only that type. It is null
     * until set, and a null list and an empty one are different states that callers must test
     * separately.
     */
    private ArrayList<Student> studentList;

    public ArrayList<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<Student> studentList) {
        this.studentList = studentList;
    }

    /**
     * As an inner class, a Student can only be constructed through an existing StudentList, as in
     * list.new Student(). Java serialization of a single Student also writes its enclosing
     * StudentList through the hidden outer reference.
     */
    public class Student implements Serializable {
        /**
         * Numeric fields are primitives that default to 0 when never set, so a 0 id cannot be told
         * apart from a missing one.
         */
        private long id;
        private String name;
        private String subName;
        private String avatar;
        private String birthday;
        private String education;
        /**
         * gender is an int code with no constants here, while birthday, education and grade are
         * kept as Strings with no parsing or format check.
         */
        private int gender;
        private String grade;
        /**
         * englishName, firstName and lastName are stored apart from name and subName, and no
         * accessor builds a full name from them, so a caller that wants one must join the parts
         * itself.
         */
        private String englishName;
        private String firstName;
        private String lastName;
        private long familyId;
        private String countryCode;
        private long latestUnitId;
        private long latestLessonId;
        /**
         * The schedule time fields and the lesson id fields are set independently, so nothing
         * keeps a lesson id and a time in step when only one of them is updated.
         */
        private long latestScheduleTimeBj;
        private String latestCourseType;
        /**
         * A per-student flag; nothing here ensures that exactly one Student in the list has it
         * set, so a caller choosing a default must handle zero or several true values.
         */
        private boolean defaultChild;
        private long latestMajorLessonId;
        private long latestMajorScheduleTimeBj;
        /**
         * Stored as a free-form String with no check against a fixed set of values.
         */
        private String lifeCycle;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public long getLatestUnitId() {
            return latestUnitId;
        }

        public void setLatestUnitId(long latestUnitId) {
            this.latestUnitId = latestUnitId;
        }

        public long getLatestLessonId() {
            return latestLessonId;
        }

        public void setLatestLessonId(long latestLessonId) {
            this.latestLessonId = latestLessonId;
        }

        public long getLatestScheduleTimeBj() {
            return latestScheduleTimeBj;
        }

        public void setLatestScheduleTimeBj(long latestScheduleTimeBj) {
            this.latestScheduleTimeBj = latestScheduleTimeBj;
        }

        public String getLatestCourseType() {
            return latestCourseType;
        }

        public void setLatestCourseType(String latestCourseType) {
            this.latestCourseType = latestCourseType;
        }

        public boolean isDefaultChild() {
            return defaultChild;
        }

        public void setDefaultChild(boolean defaultChild) {
            this.defaultChild = defaultChild;
        }

        public long getLatestMajorLessonId() {
            return latestMajorLessonId;
        }

        public void setLatestMajorLessonId(long latestMajorLessonId) {
            this.latestMajorLessonId = latestMajorLessonId;
        }

        public long getLatestMajorScheduleTimeBj() {
            return latestMajorScheduleTimeBj;
        }

        public void setLatestMajorScheduleTimeBj(long latestMajorScheduleTimeBj) {
            this.latestMajorScheduleTimeBj = latestMajorScheduleTimeBj;
        }

        public String getLifeCycle() {
            return lifeCycle;
        }

        public void setLifeCycle(String lifeCycle) {
            this.lifeCycle = lifeCycle;
        }
    }


}
