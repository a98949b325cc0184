/*
 * Serializable description of one course-type card, covering an age range, images, color, labels,
 * codes, status flags and a weight. Each field has a plain getter and setter with no checks, so
 * values pass through unchanged: unset ints read as 0 and unset strings as null. The cardStyle
 * field and its two accessors carry @Deprecated, so compiling code that calls them produces a
 * deprecation warning.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;

public class MyCourseTypeCardBean implements Serializable {

    /**
     * ageEnd and ageStart are separate ints with no check that the start is at most the end; a
     * card with neither set reads as a 0 to 0 range.
     */
    private int ageEnd;
    private int ageStart;
    /**
     * Kept as raw text; nothing here parses or validates it as a color.
     */
    private String cardBgColor;
    private String cardCode;
    private String cardDesc;
    /**
     * An int code with no range check; its meaning is not defined in this class.
     */
    private int cardFormat;
    private String cardPic;
    private String cardShowName;
    /**
     * Still stored and returned like the other fields; only the annotation marks it as deprecated.
     */
    @Deprecated
    private int cardStyle;
    /**
     * Held separately from the cardTypeName of the enclosing type bean; no code here syncs them.
     */
    private String cardTypeName;
    private int classType;
    private String classTypeImageUrl;
    private String classTypeLabel;
    private String courseType;
    /**
     * An int, unlike the long course ids in the other beans of this package, so the two kinds of
     * id are not interchangeable without a conversion.
     */
    private int id;
    /**
     * A second image string stored beside cardPic; the two are independent and either may be null.
     */
    private String pcPic;
    /**
     * status and trialStatus are plain ints that default to 0; no constants for their values are
     * defined here.
     */
    private int status;
    private String subName;
    private int trialStatus;
    /**
     * Defaults to 0 and is not used for ordering inside this class.
     */
    private int weight;


    public int getAgeEnd() {

        return ageEnd;
    }

    public int getAgeStart() {

        return ageStart;
    }

    public String getCardBgColor() {

        return cardBgColor;
    }

    public String getCardCode() {

        return cardCode;
    }

    public String getCardDesc() {

        return cardDesc;
    }

    public int getCardFormat() {

        return cardFormat;
    }

    public String getCardPic() {

        return cardPic;
    }


    public String getCardShowName() {

        return cardShowName;
    }

    /**
     * Returns the stored value as usual; the annotation only warns callers at compile time.
     */
    @Deprecated
    public int getCardStyle() {

        return cardStyle;
    }

    public String getCardTypeName() {

        return cardTypeName;
    }

    public int getClassType() {

        return classType;
    }

    public String getClassTypeImageUrl() {

        return classTypeImageUrl;
    }

    public String getClassTypeLabel() {

        return classTypeLabel;
    }

    public String getCourseType() {

        return courseType;
    }


    public int getId() {

        return id;
    }

    public String getPcPic() {

        return pcPic;
    }

    public int getStatus() {

        return status;
    }


    public String getSubName() {

        return subName;
    }

    public int getTrialStatus() {

        return trialStatus;
    }

    public int getWeight() {

        return weight;
    }

    public void setAgeEnd( int pAgeEnd ) {

        ageEnd = pAgeEnd;
    }

    public void setAgeStart( int pAgeStart ) {

        ageStart = pAgeStart;
    }

    public void setCardBgColor( String pCardBgColor ) {

        cardBgColor = pCardBgColor;
    }


    public void setCardCode( String pCardCode ) {

        cardCode = pCardCode;
    }


    public void setCardDesc( String pCardDesc ) {

        cardDesc = pCardDesc;
    }

    public void setCardFormat( int pCardFormat ) {

        cardFormat = pCardFormat;
    }

    public void setCardPic( String pCardPic ) {

        cardPic = pCardPic;
    }


    public void setCardShowName( String pCardShowName ) {

        cardShowName = pCardShowName;
    }

    /**
     * Assignment still works normally, so existing callers keep writing this field.
     */
    @Deprecated
    public void setCardStyle( int pCardStyle ) {

        cardStyle = pCardStyle;
    }

    public void setCardTypeName( String pCardTypeName ) {

        cardTypeName = pCardTypeName;
    }

    public void setClassType( int pClassType ) {

        classType = pClassType;
    }

    public void setClassTypeImageUrl( String pClassTypeImageUrl ) {

        classTypeImageUrl = pClassTypeImageUrl;
    }

    public void setClassTypeLabel( String pClassTypeLabel ) {

        classTypeLabel = pClassTypeLabel;
    }

    public void setCourseType( String pCourseType ) {

        courseType = pCourseType;
    }


    public void setId( int pId ) {

        id = pId;
    }

    public void setPcPic( String pPcPic ) {

        pcPic = pPcPic;
    }

    public void setStatus( int pStatus ) {

        status = pStatus;
    }


    public void setSubName( String pSubName ) {

        subName = pSubName;
    }

    public void setTrialStatus( int pTrialStatus ) {

        trialStatus = pTrialStatus;
    }

    public void setWeight( int pWeight ) {

        weight = pWeight;
    }

}
