/*
 * An ImageView that scales its drawable to fill the frame, keeping the top edge pinned and
 * centring horizontally when the width overflows. Each constructor sets the MATRIX scale type so
 * the matrix built in setFrame is what gets applied.
 */
package com.cyvonex.app.utils.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示顶部
 */
public class TopCropImageView extends AppCompatImageView {

	public TopCropImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public TopCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setScaleType(ScaleType.MATRIX);
	}

	//头顶对齐方式
	@Override
	public boolean setFrame(int l, int t, int r, int b) {

		// With no drawable there are no intrinsic sizes to scale by, so the frame is set as usual.
		if (getDrawable() == null)
			return super.setFrame(l, t, r, b);

		Matrix matrix = getImageMatrix();
		float scalex = (float) (r - l) / (float)getDrawable().getIntrinsicWidth();
		float scaley = (float) (b - t) / (float)getDrawable().getIntrinsicHeight();
		// The larger scale makes the image cover the frame. For a 1080x600 frame and a 1000x1000
		// image, scalex is 1.08 and scaley is 0.6, so the image becomes 1080x1080 and the bottom
		// 480 pixels are cut off.
		float scale = scalex > scaley ? scalex : scaley;

		matrix.setScale(scale, scale, 0, 0);
		// When height decides the scale, the width overflows and is shifted left by half the
		// excess. A 500x1000 frame with a 1000x1000 image scales by 1 and shifts by -250.
		if (scale == scaley)
			matrix.postTranslate(
				-((float) getDrawable().getIntrinsicWidth() * scaley - (r - l))/2, 0);

		setImageMatrix(matrix);
		return super.setFrame(l, t, r, b);
	}
}
