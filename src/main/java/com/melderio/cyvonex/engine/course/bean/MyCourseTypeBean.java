/*
 * Serializable course-type section holding a list of type cards with a type code, display names, a
 * language name and a weight. It has only plain accessors, so no list copying, sorting or null
 * handling happens here.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的课程列表
 */

public class MyCourseTypeBean implements Serializable {

    /**
     * Kept by reference; the getter returns the very list given to the setter, or null if none was
     * set.
     */
    private ArrayList< MyCourseTypeCardBean > cardListVOS;
    /**
     * Stored apart from the cardTypeName on each card bean; nothing here copies one into the
     * other.
     */
    private String cardTypeName;
    private String langName;
    private String typeCode;
    private String typeName;
    /**
     * An int that defaults to 0 when unset; no ordering by it happens in this class.
     */
    private int typeWeight;


    public ArrayList< MyCourseTypeCardBean > getCardListVOS() {

        return cardListVOS;
    }

    public String getCardTypeName() {

        return cardTypeName;
    }


    public String getLangName() {

        return langName;
    }

    public String getTypeCode() {

        return typeCode;
    }

    public String getTypeName() {

        return typeName;
    }

    public int getTypeWeight() {

        return typeWeight;
    }


    public void setCardListVOS( ArrayList< MyCourseTypeCardBean > pCardListVOS ) {

        cardListVOS = pCardListVOS;
    }

    public void setCardTypeName( String pCardTypeName ) {

        cardTypeName = pCardTypeName;
    }


    public void setLangName( String pLangName ) {

        langName = pLangName;
    }

    public void setTypeCode( String pTypeCode ) {

        typeCode = pTypeCode;
    }

    public void setTypeName( String pTypeName ) {

        typeName = pTypeName;
    }

    public void setTypeWeight( int pTypeWeight ) {

        typeWeight = pTypeWeight;
    }


}
