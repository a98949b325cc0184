package com.melderio.cyvonex.engine.calendar;

import java.util.Date;

/**
 * 日历监听器
 */
public interface OnSureListener {

    /**
     * 确定
     */
    void onSure(Date date);
}
