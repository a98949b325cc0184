/*
 * Shows a picked photo, lets the user rotate it in 90-degree steps, and then hands the result to
 * the upload helpers. onCreate reads the image Uri from the launching Intent and decodes it
 * through setImageUri into localBitmap. It then wires three buttons: cancel ends with result 0,
 * rotate re-renders currentBitmap from the untouched localBitmap, and finish stores currentBitmap
 * in MediaStore and passes its Uri to PhotoUtils before ending with RESULT_OK. The lifecycle
 * overrides only wrap the framework calls in ActivityInfo tracing hooks.
 */
package com.zalnotra.photoupload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.classroomsdk.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.tools.PhotoUtils;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Instrumented
public class PhotoSettingActivity extends FragmentActivity {

	private ImageView ivPhoto;
	/**
	 * Decoded original image; each rotation is computed from this bitmap rather than from the
	 * previous result, so the angle applied is always the absolute total.
	 */
	private Bitmap localBitmap;
	/**
	 * What the finish button saves; it is the same object as localBitmap until the first rotate
	 * click.
	 */
	private Bitmap currentBitmap;
	private Uri uri;
	/**
	 * Chooses the upload path on finish: 1 goes to camera upload, any other value goes to album
	 * upload.
	 */
	private int requestCode;
	/**
	 * Total clockwise rotation in degrees, kept to 0, 90, 180 or 270 by the modulo in the rotate
	 * handler.
	 */
	int rotation = 0;

	private static Bitmap rotateBitmap2(Bitmap bitmap, int degrees) {
		if (degrees < 0) {
			degrees = degrees + 360;
		}
		Bitmap m_BitmapTemp = null;
		final int bmpWidth = bitmap.getWidth();
		final int bmpHeight = bitmap.getHeight();
		final Matrix mat = new Matrix();
		mat.setRotate(degrees, (float) bmpWidth / 2, (float) bmpHeight / 2);
		float dx = 0;
		float dy = 0;
		int m_BitmapTempWidth = 0;
		int m_BitmapTempHeight = 0;
		if (degrees == 90) {
			dx = bmpHeight;
			m_BitmapTempWidth = bmpHeight;
			m_BitmapTempHeight = bmpWidth;
		} else if (degrees == 180) {
			dx = bmpWidth;
			dy = bmpHeight;
			m_BitmapTempWidth = bmpWidth;
			m_BitmapTempHeight = bmpHeight;
		} else if (degrees == 270) {
			dy = bmpWidth;
			m_BitmapTempWidth = bmpHeight;
			m_BitmapTempHeight = bmpWidth;
		} else {
			return bitmap;
		}
		final float[] v = new float[9]; // 创建一个数组用来保存该Matrix
		mat.getValues(v);
		final float targetX = dx - v[Matrix.MTRANS_X];
		final float targetY = dy - v[Matrix.MTRANS_Y];
		mat.postTranslate(targetX, targetY);
		final Paint paint = new Paint();
		m_BitmapTemp = Bitmap.createBitmap(m_BitmapTempWidth,
				m_BitmapTempHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(m_BitmapTemp);
		canvas.drawBitmap(bitmap, mat, paint);
		return m_BitmapTemp;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tk_activity_photo_setting);

		ivPhoto = (ImageView) findViewById(R.id.tk_iv_photo);
		uri = getIntent().getData();
		TKLog.i("PhotoURI:" + uri);

		// Without a Uri there is nothing to show, so the activity ends with result 0 and returns
		// before any button is wired.
		if (uri == null) {
			setResult(0);
			finish();
			ActivityInfo.endTraceActivity(this.getClass().getName());
			return;
		}

		//更新最新图片，并显示
		setImageUri(uri);

		findViewById(R.id.tk_tv_cancel).setOnClickListener(v -> {
			setResult(0);
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

		findViewById(R.id.tk_tv_rotation).setOnClickListener(v -> {
			// Example: at 270 a click gives 360, and % 360 resets it to 0, so the fourth click
			// shows the original orientation again.
			rotation += 90;
			rotation = rotation % 360;
			// Rotates localBitmap by the full angle rather than currentBitmap by 90, so repeated
			// clicks don't compound.
			currentBitmap = rotateBitmap(rotation, localBitmap);
			ivPhoto.setImageBitmap(currentBitmap);
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

		findViewById(R.id.tk_tv_finish).setOnClickListener(v -> {

			Uri uri_pic;
			try {
				// Saves the current bitmap as a new gallery image titled with the current time in
				// milliseconds, which yields a content Uri for the uploaders.
				uri_pic = Uri.parse(MediaStore.Images.Media.insertImage(
						getContentResolver(), currentBitmap, String.valueOf(System.currentTimeMillis()), null));
			} catch (Exception e) {
				uri_pic = uri;
			}

			if (requestCode == 1) {
				PhotoUtils.uploadCaremaImage(PhotoSettingActivity.this, requestCode, new Intent().setData(uri_pic));
			} else {
				PhotoUtils.uploadAlbumImage(PhotoSettingActivity.this, new Intent().setData(uri_pic), 105);
			}
			setResult(RESULT_OK);
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		ActivityInfo.endTraceActivity(this.getClass().getName());
	}

	/**
	 * On failure the exception is printed and the activity finishes with result 0.
	 */
	private void setImageUri(Uri uri) {
		try {
			localBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			// currentBitmap starts as the original, so finishing without rotating uploads the
			// image as loaded.
			currentBitmap = localBitmap;
			ivPhoto.setImageBitmap(localBitmap);
		} catch (Exception e) {
			e.printStackTrace();
			setResult(0);
			finish();
		}
	}


	/**
	 * 以 degrees 度顺时针旋转图片
	 *
	 * @param degrees 顺时针旋转的角度
	 * @return 旋转后的图片
	 */
	public Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
		TKLog.i("photoRotate:" + degrees);
		Matrix matrix = new Matrix();

		// A rotation about the origin is enough here because createBitmap with a matrix recomputes
		// the output bounds, so turning a 400x300 image by 90 degrees yields a 300x400 bitmap;
		// filter true smooths the sampled pixels.
		matrix.postRotate(degrees);

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	@Override
	public void finish() {
		super.finish();
		// Reported after the framework starts finishing, so every exit path is covered: cancel,
		// finish, a missing Uri and a decode failure.
		ActivityInfo.finishActivity(this.getClass().getName());
	}

	@Override
	public void onStart() {
		// Each lifecycle override brackets the framework call with a start hook and an end hook,
		// so the interval between them spans only super's work.
		ActivityInfo.onStartTrace(this.getClass().getName());
		super.onStart();
		ActivityInfo.endStartTrace(this.getClass().getName());
	}

	@Override
	public void onPause() {
		ActivityInfo.pauseActivity(this.getClass().getName());
		super.onPause();
		ActivityInfo.endPauseActivity(this.getClass().getName());
	}

	@Override
	public void onResume() {
		ActivityInfo.resumeActivity(this.getClass().getName());
		super.onResume();
		ActivityInfo.endResumeTrace(this.getClass().getName());
	}


	@Override
	public void onStop() {
		super.onStop();
		// Stop reports only after super returns and, unlike the other hooks, passes no class name.
		ActivityInfo.stopActivity();
	}

	@Override
	public void onRestart() {
		ActivityInfo.onReStartTrace(this.getClass().getName());
		super.onRestart();
		ActivityInfo.endReStartTrace(this.getClass().getName());
	}
}
