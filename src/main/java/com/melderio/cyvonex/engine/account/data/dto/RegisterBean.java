/*
 * Models a registration reply: an int code, a nested Data object with account fields, and two
 * message strings, localMsg and msg. The outer class and Data are separate beans with plain
 * getters and setters and no logic or validation. Several Data fields are typed Object instead of
 * String or List, so whatever value was stored is returned unchanged and callers must check its
 * runtime type before casting. Only the outer class carries @Keep.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

@Keep
public class RegisterBean {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    /**
     * Null until setData is called; callers should check it before reading the nested fields.
     */
    private Data data;
    /**
     * Kept separate from msg; each getter returns only its own field, and neither falls back to
     * the other.
     */
    private String localMsg;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so a Data instance can be created and filled without an outer
     * RegisterBean.
     */
    public static class Data {

        private String channelCode;
        private String countryCode;
        /**
         * Typed Object, like several fields below, so a value of any runtime type can be stored
         * here. getDecryptEmail hands it back untyped.
         */
        private Object decryptEmail;
        private Object email;
        private Object emailSKey;
        private Object firstName;
        private String id;
        private Object lastName;
        private Object name;
        private Object orgCode;
        private Object parentTags;
        private String phone;
        private String phoneSKey;
        private String registerType;
        private Object rootOrgCode;
        private Object smsCode;
        private Object snsType;
        private Object snsUserName;
        private String status;
        /**
         * Unlike LoginBean, where studentIds is a List<String>, this field is a plain Object. Any
         * copy between the two beans needs an instanceof check and a cast.
         */
        private Object studentIds;
        private Object teacherId;
        private Object teacherName;
        private String token;
        private String userName;
        private String userNameSKey;
        private Object userNameType;

        public String getChannelCode() {
            return channelCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        /**
         * Returns the stored Object unchanged. Casting it to String without checking can throw
         * ClassCastException if some other type was stored.
         */
        public Object getDecryptEmail() {
            return decryptEmail;
        }

        public Object getEmail() {
            return email;
        }

        public Object getEmailSKey() {
            return emailSKey;
        }

        public Object getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public Object getLastName() {
            return lastName;
        }

        public Object getName() {
            return name;
        }

        public Object getOrgCode() {
            return orgCode;
        }

        public Object getParentTags() {
            return parentTags;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneSKey() {
            return phoneSKey;
        }

        public String getRegisterType() {
            return registerType;
        }

        public Object getRootOrgCode() {
            return rootOrgCode;
        }

        public Object getSmsCode() {
            return smsCode;
        }

        public Object getSnsType() {
            return snsType;
        }

        public Object getSnsUserName() {
            return snsUserName;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns the raw Object, which may or may not be a list; check with instanceof List
         * before iterating.
         */
        public Object getStudentIds() {
            return studentIds;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public Object getTeacherName() {
            return teacherName;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNameSKey() {
            return userNameSKey;
        }

        public Object getUserNameType() {
            return userNameType;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        /**
         * Accepts any Object, including null, with no type check. The value's type is fixed only
         * by what the caller passes in.
         */
        public void setDecryptEmail(Object decryptEmail) {
            this.decryptEmail = decryptEmail;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setEmailSKey(Object emailSKey) {
            this.emailSKey = emailSKey;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setOrgCode(Object orgCode) {
            this.orgCode = orgCode;
        }

        public void setParentTags(Object parentTags) {
            this.parentTags = parentTags;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneSKey(String phoneSKey) {
            this.phoneSKey = phoneSKey;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public void setRootOrgCode(Object rootOrgCode) {
            this.rootOrgCode = rootOrgCode;
        }

        public void setSmsCode(Object smsCode) {
            this.smsCode = smsCode;
        }

        public void setSnsType(Object snsType) {
            this.snsType = snsType;
        }

        public void setSnsUserName(Object snsUserName) {
            this.snsUserName = snsUserName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Stores whatever object is given, so nothing enforces that it holds student ids as
         * strings.
         */
        public void setStudentIds(Object studentIds) {
            this.studentIds = studentIds;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(Object teacherName) {
            this.teacherName = teacherName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNameSKey(String userNameSKey) {
            this.userNameSKey = userNameSKey;
        }

        /**
         * As with the other Object setters, no conversion happens here; a caller expecting a
         * String from getUserNameType must check and cast.
         */
        public void setUserNameType(Object userNameType) {
            this.userNameType = userNameType;
        }
    }
}
