/*
 * Lists the two URL schemes, plain HTTP and HTTPS, as constants.
 */
package com.geetest.sdk.utils;

/**
 * 协议
 */
public enum GT3Protocol {

    HTTP,

    HTTPS,

}
