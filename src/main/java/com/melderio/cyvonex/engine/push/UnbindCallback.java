/*
 * Result listener for PushSDK.unbindToken, which is not called when unbinding returns early.
 */
package com.melderio.cyvonex.engine.push;

public interface UnbindCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
