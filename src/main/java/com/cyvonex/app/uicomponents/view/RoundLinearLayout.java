/*
 * LinearLayout that hands corner radii and stroke settings to a RoundCornerHelper. Every setter
 * forwards to it, draw brackets the normal drawing with its pre and post hooks, and size changes
 * are passed on after the superclass handles them.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import helper.RoundCornerHelper;

public class RoundLinearLayout extends LinearLayout {
    public RoundCornerHelper delegate;

    public RoundLinearLayout(Context context) {
        // The shorter constructors chain down, with null attributes and a style attribute of -1,
        // to the three-argument one, the only place the helper is created.
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before any setter can run, since all of them call through this field.
        delegate = new RoundCornerHelper();
        delegate.init(context, attrs, this);
    }

    public void setRadius(float radius) {
        delegate.setRadius(radius);
    }

    public void setRadiusLeft(float radius) {
        delegate.setRadiusLeft(radius);
    }

    public void setRadiusTop(float radius) {
        delegate.setRadiusTop(radius);
    }

    public void setRadiusRight(float radius) {
        delegate.setRadiusRight(radius);
    }

    public void setRadiusBottom(float radius) {
        delegate.setRadiusBottom(radius);
    }

    public void setRadiusTopLeft(float radius) {
        delegate.setRadiusTopLeft(radius);
    }

    public void setRadiusTopRight(float radius) {
        delegate.setRadiusTopRight(radius);
    }

    public void setRadiusBottomLeft(float radius) {
        delegate.setRadiusBottomLeft(radius);
    }

    public void setRadiusBottomRight(float radius) {
        delegate.setRadiusBottomRight(radius);
    }

    public void setStrokeColor(int strokeColor) {
        delegate.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        delegate.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        // preDraw runs before the background and children are drawn and postDraw after them, so
        // the helper's work surrounds the whole view's drawing.
        delegate.preDraw(canvas);
        super.draw(canvas);
        delegate.postDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.onSizeChanged(w, h);
    }
}
