/*
 * Response envelope for the room-info request, filled by the Gson converter that PlaybackRequest
 * installs. Code and message sit at the top, and data nests one bean each for the lesson, the
 * online class, the student and the teacher. Gson matches JSON keys to field names and leaves any
 * absent key at its Java default: null for objects and 0 for int and long. Any nested getter can
 * therefore return null, and any numeric getter can return 0. Values pass through as received;
 * nothing here validates or converts them.
 */
package com.cyvonex.playback.net.bean.resp;

import androidx.annotation.Keep;

public class VKRoomInfoResp {

    /**
     * Status code from the body. getRoomInfoData hands the whole envelope to onResponse whether or
     * not this signals success, so the receiver must read it.
     */
    private int code;
    /**
     * Null when the body has no data key or its value is JSON null.
     */
    private RoomInfoBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public RoomInfoBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Gson writes the private fields directly by reflection rather than through these setters, so
     * the setters only matter to code that builds or edits a response by hand.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(RoomInfoBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Keep
    public static class RoomInfoBean {

        private String classroomTitle;
        /**
         * Each of these four children is null when its key is missing, so readers must check
         * before chaining; for example, getData().getTeacher().getAvatar() throws if teacher is
         * absent.
         */
        private LessonBean lesson;
        private OnlineClassBean onlineClass;
        private StudentBean student;
        private TeacherBean teacher;

        public String getClassroomTitle() {
            return classroomTitle;
        }

        public LessonBean getLesson() {
            return lesson;
        }

        public OnlineClassBean getOnlineClass() {
            return onlineClass;
        }

        public StudentBean getStudent() {
            return student;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setClassroomTitle(String classroomTitle) {
            this.classroomTitle = classroomTitle;
        }

        public void setLesson(LessonBean lesson) {
            this.lesson = lesson;
        }

        public void setOnlineClass(OnlineClassBean onlineClass) {
            this.onlineClass = onlineClass;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * Lesson details; sentencePatterns and vocabularies are single strings, so any list the
         * server packs into them stays unsplit here.
         */
        @Keep
        public static class LessonBean {

            /**
             * Declared int, unlike the string ids in OnlineClassBean. A JSON value that is not a
             * number makes Gson parsing fail, and after the retries that failure reaches the
             * request's onError instead of onResponse.
             */
            private int id;
            private String name;
            private String objective;
            private String sentencePatterns;
            /**
             * Kept as text, so a value such as "07" keeps its leading zero.
             */
            private String serialNumber;
            private String topic;
            private String vocabularies;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getObjective() {
                return objective;
            }

            public String getSentencePatterns() {
                return sentencePatterns;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getTopic() {
                return topic;
            }

            public String getVocabularies() {
                return vocabularies;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setObjective(String objective) {
                this.objective = objective;
            }

            public void setSentencePatterns(String sentencePatterns) {
                this.sentencePatterns = sentencePatterns;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public void setVocabularies(String vocabularies) {
                this.vocabularies = vocabularies;
            }
        }

        /**
         * Scheduling record for the class. It mixes numeric and string fields, so the declared
         * type matters when comparing values across beans.
         */
        @Keep
        public static class OnlineClassBean {

            /**
             * Declared long rather than int, so values above int's maximum of 2147483647 parse
             * without overflow; the value is 0 when the key is absent.
             */
            private long ableToEnterClassroomDateTime;
            private int bookType;
            private String classroom;
            private String courseId;
            private String curriculumVersion;
            private String finishType;
            /**
             * String ids here also accept a JSON number, which Gson reads in its text form, e.g.
             * 123 becomes "123".
             */
            private String id;
            private String lessonId;
            private long scheduledDateTime;
            /**
             * status and finishType are free strings; no enum or check limits their values here.
             */
            private String status;
            private int studentChangedTag;
            private String studentId;
            /**
             * Int fields default to 0 when absent, so a real 0 cannot be told apart from a missing
             * key.
             */
            private int supplierCode;
            private String teacherId;

            public long getAbleToEnterClassroomDateTime() {
                return ableToEnterClassroomDateTime;
            }

            public int getBookType() {
                return bookType;
            }

            public String getClassroom() {
                return classroom;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCurriculumVersion() {
                return curriculumVersion;
            }

            public String getFinishType() {
                return finishType;
            }

            public String getId() {
                return id;
            }

            public String getLessonId() {
                return lessonId;
            }

            public long getScheduledDateTime() {
                return scheduledDateTime;
            }

            public String getStatus() {
                return status;
            }

            public int getStudentChangedTag() {
                return studentChangedTag;
            }

            public String getStudentId() {
                return studentId;
            }

            public int getSupplierCode() {
                return supplierCode;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setAbleToEnterClassroomDateTime(long ableToEnterClassroomDateTime) {
                this.ableToEnterClassroomDateTime = ableToEnterClassroomDateTime;
            }

            public void setBookType(int bookType) {
                this.bookType = bookType;
            }

            public void setClassroom(String classroom) {
                this.classroom = classroom;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCurriculumVersion(String curriculumVersion) {
                this.curriculumVersion = curriculumVersion;
            }

            public void setFinishType(String finishType) {
                this.finishType = finishType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLessonId(String lessonId) {
                this.lessonId = lessonId;
            }

            public void setScheduledDateTime(long scheduledDateTime) {
                this.scheduledDateTime = scheduledDateTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStudentChangedTag(int studentChangedTag) {
                this.studentChangedTag = studentChangedTag;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setSupplierCode(int supplierCode) {
                this.supplierCode = supplierCode;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }
        }

        /**
         * Student profile. Three fields are typed Object, so Gson picks their Java type from the
         * JSON value.
         */
        @Keep
        public static class StudentBean {

            /**
             * With Object type a JSON number becomes a Double (7 arrives as 7.0), a string stays a
             * String and an object becomes a Map, so readers must check the type before casting.
             */
            private Object age;
            /**
             * Both avatar fields are filled independently from their own keys, and either may be
             * null.
             */
            private String avatar;
            private String avatarUrl;
            /**
             * Declared long, and 0 when the key is absent.
             */
            private long birthday;
            private String englishName;
            private String gender;
            private int id;
            private String name;
            private Object totalNum4Teacher;
            private Object totalNum4CYVONEX;

            public Object getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getBirthday() {
                return birthday;
            }

            public String getEnglishName() {
                return englishName;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getTotalNum4Teacher() {
                return totalNum4Teacher;
            }

            public Object getTotalNum4CYVONEX() {
                return totalNum4CYVONEX;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum4Teacher(Object totalNum4Teacher) {
                this.totalNum4Teacher = totalNum4Teacher;
            }

            public void setTotalNum4CYVONEX(Object totalNum4CYVONEX) {
                this.totalNum4CYVONEX = totalNum4CYVONEX;
            }
        }

        /**
         * Teacher entry with an id, a display name and an avatar, each kept as sent.
         */
        @Keep
        public static class TeacherBean {

            private String avatar;
            private int id;
            private String showName;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            /**
             * Null when the key is missing; nothing here substitutes a fallback name.
             */
            public String getShowName() {
                return showName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }
        }
    }
}
