package com.zalnotra.viewutils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view once round its vertical centre line (a coin spin); the caller replays it from
 * onAnimationEnd for as long as it waits.
 */
public class XRotateAnimation extends Animation {
    private final Camera camera = new Camera();
    private int centerX;
    private int centerY;

    public XRotateAnimation() {
        setDuration(600);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
