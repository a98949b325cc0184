/*
 * Requests read-media-images and camera permissions together for an activity and reports the
 * outcome to an AlbumPermissionListener. The constructor fixes both collaborators.
 * photoAlbumPermissionApply hands the request to VKPermission, and its completion callback calls
 * the succeed or failed listener method depending on the boolean it receives.
 */
package com.melderio.cyvonex.engine.web.webmodule.photo;

import android.Manifest;
import android.app.Activity;

import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.business.permisson.VKPermission;
import com.melderio.cyvonex.engine.utils.VLog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AlbumPermissionHelper {
    private Activity mActivity;
    private AlbumPermissionListener mPermissionListener;

    /**
     * Both arguments are required: a null activity or listener throws RuntimeException at
     * construction, so the request code can use the fields without null checks.
     */
    public AlbumPermissionHelper(Activity mActivity, AlbumPermissionListener permissionListener) {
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
     * The message argument is only written to the debug log; the explanation shown with the
     * request comes from a fixed string resource.
     */
    public void photoAlbumPermissionApply(String message) {
        VLog.d("Morgan", "photoAlbumPermissionApply message: " + message + " " + Manifest.permission.READ_MEDIA_IMAGES);
        VKPermission.with(mActivity)
                .setDescription(R.string.vkg_permission_file_image_and_camera_description)
                .requestPermission(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA})
                .start(new Function2<Boolean, List<String>, Unit>() {
                    @Override
                    public Unit invoke(Boolean success, List<String> permissions) {
                        // Only the boolean decides the branch; the permissions list passed to the
                        // callback is not read.
                        if (success) {
                            mPermissionListener.photoAlbumPermissionSucceed();
                        } else {
                            mPermissionListener.photoAlbumPermissionFailed();
                        }
                        // Returning null satisfies the Kotlin Function2 signature, whose declared
                        // return type is Unit.
                        return null;
                    }
                });

    }
}
