/*
 * Shared sentinel constants: two negative integers for a view tag and a default index, and two
 * placeholder strings.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.constant;

public class PBConstant {

    public static final int SPECIAL_VIEW_TAG = -10000;
    /**
     * 一些默认id
     */
    public static final int DEFAULT_INDEX_VALUE = -20000;
    public static final String DEFAULT_STREAM_ID = "DEFAULT_STREAM_ID";
    public static final String NOT_NULL = "default_value";

}
