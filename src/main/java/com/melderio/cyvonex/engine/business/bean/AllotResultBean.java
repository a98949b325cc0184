package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

/**
 * Answer to an allotment: result 1 when the course went to the child.
 */
@Keep
public class AllotResultBean {
    private int result;

    public int getResult() {
        return result;
    }
}
