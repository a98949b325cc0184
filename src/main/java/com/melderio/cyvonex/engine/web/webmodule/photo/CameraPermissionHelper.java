/*
 * Requests read-media-images and camera permissions through VKPermission and forwards the result
 * to a CameraPermissionListener. Unlike the album helper, it shows the caller's message as the
 * description of the request. A granted result calls cameraPermissionSucceed and any other result
 * calls cameraPermissionFailed.
 */
package com.melderio.cyvonex.engine.web.webmodule.photo;

import android.Manifest;
import android.app.Activity;

import com.melderio.cyvonex.engine.business.permisson.VKPermission;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CameraPermissionHelper {
    private Activity mActivity;
    private CameraPermissionListener mPermissionListener;

    private boolean isToSetting = false;

    /**
     * A null activity or listener throws RuntimeException here, so permissionApply can rely on
     * both fields being set.
     */
    public CameraPermissionHelper(Activity mActivity, CameraPermissionListener permissionListener) {
        if (null == mActivity) {
            throw new RuntimeException("No Activity provided");
        }
        if (null == permissionListener) {
            throw new RuntimeException("No Listener provided");
        }
        this.mActivity = mActivity;
        this.mPermissionListener = permissionListener;

    }

    /**
     * The message goes straight to setDescription; an empty string is passed through unchanged.
     */
    public void permissionApply(String message) {
        VKPermission.with(mActivity)
                .setDescription(message)
                .requestPermission(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA})
                .start(new Function2<Boolean, List<String>, Unit>() {
                    @Override
                    public Unit invoke(Boolean success, List<String> permissions) {
                        // The permissions list is ignored; only the overall boolean picks the
                        // listener method.
                        if (success) {
                            mPermissionListener.cameraPermissionSucceed();
                        } else {
                            mPermissionListener.cameraPermissionFailed();
                        }
                        return null;
                    }
                });

    }
}
