/*
 * Wraps a single long from the server; the sample in its comment has 13 digits, beyond int's
 * 2147483647, which is why it needs long.
 */
package com.melderio.cyvonex.engine.business.bean;

import java.io.Serializable;

/**
 * 服务器时间 bean
 */
public class ServerTimeBean implements Serializable {
    /**
     * "currentDateTime":1562046500413,
     */
    private long currentDateTime;

    public long getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(long currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
