/*
 * Holds a single private flag, with no accessors and no constructor that sets it.
 */
package com.cyvonex.study.database.bean;

//红点是否展示
public class Button {


    private boolean messageShow;
}
