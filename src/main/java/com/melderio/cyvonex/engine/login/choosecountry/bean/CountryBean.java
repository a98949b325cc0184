/*
 * Holds one country entry as a plain mutable record: a name, an int dial code, a short name, a
 * letter, a crCode string and a highlight flag, each read and written through its own getter and
 * setter. An entry is built either with the no-argument constructor and then the setters, or with
 * the five-argument constructor. Nothing is validated, so any String field may be null.
 */
package com.melderio.cyvonex.engine.login.choosecountry.bean;

public class CountryBean {
    private String name;
    /**
     * Stored as an int, so leading zeros of a dialing prefix cannot be kept; it stays 0 until set
     * when the no-argument constructor is used.
     */
    private int dialCode;
    private String shortName;
    private String letter;
    private String crCode;
    /**
     * This is the one field the five-argument constructor leaves alone, so it keeps its default
     * false until setHighlight is called.
     */
    private boolean isHighlight;


    public CountryBean() {
    }

    public String getCrCode() {
        return crCode;
    }

    public int getDialCode() {
        return dialCode;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setCrCode(String crCode) {
        this.crCode = crCode;
    }

    public void setDialCode(int dialCode) {
        this.dialCode = dialCode;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        // A null String field is printed as null inside its quotes, e.g. name='null'.
        return "CountryBean{" +
                "name='" + name + '\'' +
                ", dialCode=" + dialCode +
                ", shortName='" + shortName + '\'' +
                ", letter='" + letter + '\'' +
                ", crCode='" + crCode + '\'' +
                ", isHighlight=" + isHighlight +
                '}';
    }

    public CountryBean(String name, int dialCode, String shortName, String letter, String crCode) {
        this.name = name;
        this.dialCode = dialCode;
        this.shortName = shortName;
        this.letter = letter;
        this.crCode = crCode;
    }
}
