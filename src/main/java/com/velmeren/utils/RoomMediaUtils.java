/*
 * Reports whether the app may record audio or use a camera, logging each result through XLog.
 * Video requires a camera feature or a nonzero camera count, then for two specific brands probes
 * the hardware by opening camera 0 up to three times, and for all others checks the CAMERA runtime
 * permission.
 */
package com.velmeren.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;

public class RoomMediaUtils {
    private static final String TAG = "RoomMediaUtils";
    //检测相机打开是否成功
    private static boolean canOpenCamera() {
        boolean result = true;
        Camera camera = null;
        try {
            camera = Camera.open(0);
            camera.setParameters(camera.getParameters());
            // Index 2 of the stack trace is this method's caller, whose line number is logged.
            XLog.i("canOpenCamera ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            result = false;
            XLog.i("canOpenCamera Exception ", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
        }
        return result;
    }
    /** 检测音频权限 */
    public static boolean checkAudioPermission(Context context) {
        if (context == null) return false;
        XLog.i("phone model =" + Build.MODEL, TAG, 0);
        boolean audioPermission = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            audioPermission = true;
        }
        XLog.i("[checkAudioPermission] audioPermission =" + audioPermission, TAG, 0);
        return audioPermission;
    }
    /** 检测视频权限 */
    public static boolean checkVideoPermission(Context context) {
        if (context == null) return false;
        int videoPermission;
        PackageManager pm = context.getPackageManager();
        //先检测是否有摄像头
        boolean hasBackCamera = pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA);
        boolean hasFrontCamera = pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FRONT);
        boolean hasvideo = hasBackCamera || hasFrontCamera || Camera.getNumberOfCameras() > 0;
        if (!hasvideo) {
            XLog.i("[checkVideoPermission] hasvideo false", TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
            return false;
        } else {
            //有摄像头
            String thismodel = Build.BRAND;
            //对特殊机型特殊对待
            if ("Meizu".equals(thismodel) || "SMARTISAN".equals(thismodel)) {
                //控制摄像头（Opens a camera with the specified ID.Use getNumberOfCameras() to get the number of cameras available.）
                int i = 0;
                do {
                    videoPermission = canOpenCamera() ? 1 : 0;
                    ++i;
                } while (videoPermission == 0 && i < 3);
            } else {
                //其余机型
                videoPermission = 0;
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    videoPermission = 1;
                }
            }
        }
        String str = String.format("[checkVideoPermission] videoPermission = %s", videoPermission != 0);
        XLog.i(str, TAG, Thread.currentThread().getStackTrace()[2].getLineNumber());
        return videoPermission != 0;
    }
}
