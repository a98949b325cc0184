/*
 * Receives album permission outcomes: granted, refused, or ask again.
 */
package com.melderio.cyvonex.engine.web.webmodule.photo;

public interface AlbumPermissionListener {
    void photoAlbumPermissionSucceed();

    void photoAlbumPermissionFailed();

    void photoAlbumPermissionAskAgain();
}
