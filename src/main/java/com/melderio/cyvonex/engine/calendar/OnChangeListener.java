package com.melderio.cyvonex.engine.calendar;

import java.util.Date;

/**
 * 日历改变监听器
 */
public interface OnChangeListener {

    /**
     * 改变回调
     */
    void onChanged(Date date);
}
