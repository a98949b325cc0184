/*
 * Holds five string values (country code, English name, and family, parent and student ids) with a
 * plain getter and setter for each. Nothing is checked or derived, so any field stays null until
 * its setter runs.
 */
package com.melderio.cyvonex.engine.children.dto;

import androidx.annotation.Keep;

@Keep
public class ChildCreateDataResp {

    private String countryCode;
    private String englishName;
    private String familyId;
    private String parentId;
    private String studentId;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
