package helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips a view to a rounded rectangle (each corner with its own radius) and draws an optional
 * stroke along that outline. The view calls preDraw before and postDraw after its own drawing.
 */
public class RoundCornerHelper {
    /** x/y radius pairs: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final RectF bounds = new RectF();
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View view;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;

    public void init(Context context, AttributeSet attrs, View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void onSizeChanged(int w, int h) {
        bounds.set(0, 0, w, h);
        rebuild();
    }

    public void preDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
    }

    public void postDraw(Canvas canvas) {
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
    }

    public void setRadius(float radius) {
        corners(radius, true, true, true, true);
    }

    public void setRadiusLeft(float radius) {
        corners(radius, true, false, false, true);
    }

    public void setRadiusTop(float radius) {
        corners(radius, true, true, false, false);
    }

    public void setRadiusRight(float radius) {
        corners(radius, false, true, true, false);
    }

    public void setRadiusBottom(float radius) {
        corners(radius, false, false, true, true);
    }

    public void setRadiusTopLeft(float radius) {
        corners(radius, true, false, false, false);
    }

    public void setRadiusTopRight(float radius) {
        corners(radius, false, true, false, false);
    }

    public void setRadiusBottomRight(float radius) {
        corners(radius, false, false, true, false);
    }

    public void setRadiusBottomLeft(float radius) {
        corners(radius, false, false, false, true);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    private void corners(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        boolean[] which = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            if (which[i]) {
                radii[i * 2] = radius;
                radii[i * 2 + 1] = radius;
            }
        }
        rebuild();
    }

    private void rebuild() {
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        invalidate();
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
