/*
 * Carries one account's login or registration state as private fields with plain getters and
 * setters. It is Serializable, so an instance can be written out and read back whole through Java
 * serialization. Two derived checks read the stored fields: isSignUpAction compares actionType
 * against fixed sign-up names, and isTempPassword tests passwordFlag. No setter validates or
 * copies its input, so each value, including the studentIds list, is kept exactly as given. @Keep
 * keeps the class and its members from being removed or renamed by code shrinking, which matters
 * wherever fields are matched by name through reflection.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class LoginBean implements Serializable {
    private String countryCode;
    private String email;
    private String emailSKey;
    private String firstName;
    private String id;
    private String lastName;
    private String name;
    private String orgCode;
    private String parentExt;
    private String parentTags;
    private String phone;
    private String phoneSKey;
    /**
     * Primitive long, so it reads 0 when never set rather than null.
     */
    private long registerTime;
    private String registerType;
    private String rootOrgCode;
    private String status;
    /**
     * The list reference is shared with whoever passed it in, so changes made through that
     * reference show up here too.
     */
    private List<String> studentIds;
    private String teacherId;
    private String teacherName;
    private String times;
    private String token;
    private String userName;
    private String userNameKey;
    private String userNameSKey;
    private String userNameType;
    /**
     * Read by isSignUpAction; the comparison there is exact and case-sensitive, so the stored
     * string must match one of the checked names character for character.
     */
    private String actionType;
    private String decryptEmail;
    private String bindType;
    private String snsUserName;
    private String phoneModify;
    private String snsType;
    private String channelCode;
    private String smsCode;

    /**
     * Primitive boolean, so it is false until setShowModifyPhoneTip(true) is called.
     */
    private boolean showModifyPhoneTip;
    public boolean isShowModifyPhoneTip() {
        return showModifyPhoneTip;
    }

    public void setShowModifyPhoneTip(boolean showModifyPhoneTip) {
        this.showModifyPhoneTip = showModifyPhoneTip;
    }
    private String regionCode;

    public String getActionType() {
        return actionType;
    }

    public String getBindType() {
        return bindType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDecryptEmail() {
        return decryptEmail;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailSKey() {
        return emailSKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getParentExt() {
        return parentExt;
    }

    public String getParentTags() {
        return parentTags;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneModify() {
        return phoneModify;
    }

    public String getPhoneSKey() {
        return phoneSKey;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getRootOrgCode() {
        return rootOrgCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSnsType() {
        return snsType;
    }

    public String getSnsUserName() {
        return snsUserName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<String> getStudentIds() {
        return studentIds;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTimes() {
        return times;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNameKey() {
        return userNameKey;
    }

    public String getUserNameSKey() {
        return userNameSKey;
    }

    public String getUserNameType() {
        return userNameType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDecryptEmail(String decryptEmail) {
        this.decryptEmail = decryptEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSKey(String emailSKey) {
        this.emailSKey = emailSKey;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setParentExt(String parentExt) {
        this.parentExt = parentExt;
    }

    public void setParentTags(String parentTags) {
        this.parentTags = parentTags;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModify(String phoneModify) {
        this.phoneModify = phoneModify;
    }

    public void setPhoneSKey(String phoneSKey) {
        this.phoneSKey = phoneSKey;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setRootOrgCode(String rootOrgCode) {
        this.rootOrgCode = rootOrgCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }

    public void setSnsUserName(String snsUserName) {
        this.snsUserName = snsUserName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference; later edits to that list change what getStudentIds
     * returns.
     */
    public void setStudentIds(List<String> studentIds) {
        this.studentIds = studentIds;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameKey(String userNameKey) {
        this.userNameKey = userNameKey;
    }

    public void setUserNameSKey(String userNameSKey) {
        this.userNameSKey = userNameSKey;
    }

    public void setUserNameType(String userNameType) {
        this.userNameType = userNameType;
    }

    /**
     * True when actionType equals the name() of one of four SmartLoginAction constants (phone or
     * email sign-up, by code or by password) or the literal "SignUp". Objects.equals handles null,
     * so a null actionType returns false instead of throwing. For example, "SignUp" returns true,
     * while "signup" returns false because the match is case-sensitive. Login action names that
     * are not among these four constants also return false.
     */
    public boolean isSignUpAction(){
        return Objects.equals(actionType, SmartLoginAction.SIGNUP_CODE_PHONE.name()) ||
                Objects.equals(actionType, SmartLoginAction.SIGNUP_CODE_EMAIL.name()) ||
                Objects.equals(actionType, SmartLoginAction.SIGNUP_PWD_PHONE.name()) ||
                Objects.equals(actionType, SmartLoginAction.SIGNUP_PWD_EMAIL.name()) ||
                Objects.equals(actionType, "SignUp");
    }

    /**
     * Has no default and returns null until setRegionCode is called; it sits apart from
     * countryCode and is set independently of it.
     */
    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    // 当前用户是否需要改密码
    private int passwordFlag = -1;

    /**
     * Returns -1 until setPasswordFlag is called, because the field starts at -1 rather than
     * Java's default 0. This keeps "never set" separate from the 0 value that isTempPassword
     * checks.
     */
    public int getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    /**
     * Only 0 gives true. The initial -1 gives false, so a bean whose flag was never set is not
     * treated as temporary. For example, 1 gives false and 0 gives true.
     */
    public boolean isTempPassword() {
        return passwordFlag == 0;
    }


}
