/*
 * A SurfaceView whose surface lifecycle drives the camera. Surface creation opens the camera at
 * the view's size, each surface change starts the preview on the holder, and destruction releases
 * the camera.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zalnotra.utils.CameraUtils;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder mSurfaceHolder;

	public CameraSurfaceView(Context context) {
		super(context);
		init();
	}

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}



	/**
	 * Registering this view as its own holder's callback is what makes the three surface methods
	 * below run at all.
	 */
	private void init() {
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		CameraUtils.startPreviewDisplay(holder);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A failed open is only printed, so the view stays up and surfaceChanged still calls
		// startPreviewDisplay.
		try {
			CameraUtils.openFrontalCamera(60, this.getWidth(), this.getHeight());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		CameraUtils.releaseCamera();
	}



}
