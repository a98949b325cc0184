/*
 * Receives camera permission outcomes: granted, refused, or ask again.
 */
package com.melderio.cyvonex.engine.web.webmodule.photo;

public interface CameraPermissionListener {
    void cameraPermissionSucceed();
    void cameraPermissionFailed();
    void cameraPermissionAskAgain();
}
