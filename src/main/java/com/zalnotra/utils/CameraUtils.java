package com.zalnotra.utils;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The front camera for the preview: open at a frame rate and size, show on a surface, release.
 */
public class CameraUtils {
    private static Camera camera;

    public static void openFrontalCamera(int fps, int width, int height) {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
                break;
            }
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (width > 0 && height > 0) {
            parameters.setPreviewSize(width, height);
        }
        parameters.setPreviewFrameRate(fps);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // The camera keeps its own size and rate when it cannot take these.
        }
    }

    public static void startPreviewDisplay(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
