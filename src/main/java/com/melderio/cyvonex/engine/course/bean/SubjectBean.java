/*
 * Serializable subject entry with a code, a server-side name, an Android string resource id for a
 * local name, and a weight. Constructors and setters assign the fields directly with no checks.
 */
package com.melderio.cyvonex.engine.course.bean;

import androidx.annotation.StringRes;

import java.io.Serializable;

public class SubjectBean implements Serializable {

    /**
     * The public constant value for the AI subject; nothing in this class compares subCode against
     * it.
     */
    public static final String AI_CLASS = "AI";

    private String subCode;
    private String subName;
    @StringRes
    private int subNameLocal;
    private int weight;


    /**
     * Leaves both strings null and both ints 0.
     */
    public SubjectBean() {
    }


    public String getSubCode() {

        return subCode;
    }

    public String getSubName() {

        return subName;
    }

    public int getSubNameLocal() {

        return subNameLocal;
    }

    public int getWeight() {

        return weight;
    }


    public void setSubCode( String pSubCode ) {

        subCode = pSubCode;
    }

    public void setSubName( String pSubName ) {

        subName = pSubName;
    }

    public void setSubNameLocal( int pSubNameLocal ) {

        subNameLocal = pSubNameLocal;
    }

    public void setWeight( int pWeight ) {

        weight = pWeight;
    }


    /**
     * Leaves out subNameLocal, so two beans that differ only in their resource id print the same
     * text.
     */
    @Override
    public String toString() {

        return "SubjectBean{" +
                       "subCode='" + subCode + '\'' +
                       ", subName='" + subName + '\'' +
                       ", weight=" + weight +
                       '}';
    }


    /**
     * Does not set subNameLocal, so it stays 0 and no local resource name is attached.
     */
    public SubjectBean( String pSubCode, String pSubName, int pWeight ) {

        subCode = pSubCode;
        subName = pSubName;
        weight = pWeight;
    }

    /**
     * Sets all four fields, including the resource id that the three-argument constructor leaves
     * at 0.
     */
    public SubjectBean( String pSubCode, String pSubName, int pSubNameLocal, int pWeight ) {

        subCode = pSubCode;
        subName = pSubName;
        subNameLocal = pSubNameLocal;
        weight = pWeight;
    }

}
