/*
 * Unchecked exception that carries an integer error code alongside its message; callers read the
 * code back through getErrorCode.
 */
package com.cyvonex.iscp.httpserve.net;

public class Fault extends RuntimeException {
    public Fault(int errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    private int errorCode;
}
