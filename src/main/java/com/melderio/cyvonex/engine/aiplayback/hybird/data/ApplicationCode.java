/*
 * Holds one integer code, set through the constructor and publicly writable.
 */
package com.melderio.cyvonex.engine.aiplayback.hybird.data;

public class ApplicationCode {
    public int code;

    public ApplicationCode(int code) {
        this.code = code;
    }
}
