/*
 * RelativeLayout that paints a rounded gradient frame behind its children. It fills an outer
 * rounded rect with a linear gradient, then covers it with a solid inner rounded rect inset by the
 * stroke width, so the gradient shows only as a border band. The constructor reads radii, stroke
 * width, inner color and '_'-separated color and stop strings from attributes, then initPaints
 * builds both paints. dispatchDraw paints this frame before the children, and drawGradient
 * rebuilds the shader and rects only when the measured size changes.
 */
package com.cyvonex.study.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyvonex.study.utils.module_study_utils.R;

/**
 * GradientRelativeLayout是RelativeLayout扩展，绘制了渐变背景，支持圆角
 */
public class GradientRelativeLayout extends RelativeLayout {

    public int innerRadius;
    public int strokeWidth;
    public int innerColor;
    public int startColor = Color.parseColor("#DDCCFF");
    /**
     * Both rects are replaced with new instances in drawGradient whenever the measured size
     * changes.
     */
    public RectF outerRect = new RectF(), innerRect = new RectF();
    public int outerRadius;
    public Paint innerPaint, outerPaint;
    /**
     * Size that the current shader and rects were built for. Both start at 0, so the first draw
     * with a nonzero size builds them.
     */
    public float lastHeight, lastWidth;
    public String shaderColorStr;
    public String shaderRegionStr;

    public GradientRelativeLayout(Context context) {
        this(context, null);
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientRelativeLayout);
        // Dimension values are truncated to whole pixels by the int cast.
        innerRadius = (int) typedArray.getDimension(R.styleable.GradientRelativeLayout_inner_radius, 0);
        strokeWidth = (int) typedArray.getDimension(R.styleable.GradientRelativeLayout_stroke_width, 0);
        innerColor = typedArray.getColor(R.styleable.GradientRelativeLayout_inner_color, Color.WHITE);
        shaderColorStr = typedArray.getString(R.styleable.GradientRelativeLayout_shader_color);
        shaderRegionStr = typedArray.getString(R.styleable.GradientRelativeLayout_shader_region);
        typedArray.recycle();
        // Must run after the attributes are read, because the inner paint color and outerRadius
        // are taken from them.
        initPaints();
    }

    public final void initPaints() {
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(innerColor);
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.FILL);
        // The outer corner radius is the inner radius plus the stroke, so the two curves stay
        // concentric and the border keeps its width around the corners; e.g. inner 8 and stroke 2
        // give 10.
        outerRadius = innerRadius + strokeWidth;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn before super so that the children paint on top of the frame.
        drawGradient(canvas);
        super.dispatchDraw(canvas);
    }

    public final void drawGradient(Canvas canvas) {
        // Compares the int measured sizes with the float cache; a change in either dimension
        // rebuilds the shader and both rects.
        if (getMeasuredHeight() != lastHeight || getMeasuredWidth() != lastWidth) {
            lastHeight = getMeasuredHeight();
            lastWidth = getMeasuredWidth();
            // The gradient runs along the diagonal from the top-left to the bottom-right corner.
            // LinearGradient needs at least two colors and as many stops as colors, so the two
            // attribute strings must agree in count.
            LinearGradient linearGradient = new LinearGradient(0, 0, lastWidth, lastHeight, getColorByStr(), getRegionByStr(), Shader.TileMode.REPEAT);
            outerPaint.setShader(linearGradient);
            outerRect = new RectF(0, 0, lastWidth, lastHeight);
            // Inset by strokeWidth on every side; e.g. a 100x40 view with stroke 2 gives
            // (2,2)-(98,38).
            innerRect = new RectF(strokeWidth, strokeWidth, lastWidth - strokeWidth, lastHeight - strokeWidth);
        }
        canvas.drawRoundRect(outerRect, outerRadius, outerRadius, outerPaint);
        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, innerPaint);
    }

    /**
     * 颜色以‘_’分隔，示例‘#DDCCFF_#DDaaFF’
     */
    public int[] getColorByStr() {
        // Two copies of startColor, giving a flat fill, are returned when the string is empty.
        int[] shaderColors = new int[]{startColor, startColor};
        if (!TextUtils.isEmpty(shaderColorStr)) {
            try {
                String[] tempColor = shaderColorStr.split("_");
                if (tempColor != null && tempColor.length > 0) {
                    // The array is replaced before parsing, so on a parse error the partly filled
                    // array is returned, with entries after the bad one left 0 (transparent).
                    shaderColors = new int[tempColor.length];
                    for (int i = 0; i < tempColor.length; i++) {
                        shaderColors[i] = Color.parseColor(tempColor[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shaderColors;
    }

    public float[] getRegionByStr() {
        // Default stops 0 and 1 place the two default colors at the ends of the diagonal.
        float[] shaderRegions = new float[]{0f, 1f};
        if (!TextUtils.isEmpty(shaderRegionStr)) {
            try {
                // Stops use the same '_' separator; e.g. '0_0.5_1' gives three positions, matching
                // three colors. As with colors, a parse error returns the partly filled array.
                String[] tempRegion = shaderRegionStr.split("_");
                if (tempRegion != null && tempRegion.length > 0) {
                    shaderRegions = new float[tempRegion.length];
                    for (int i = 0; i < tempRegion.length; i++) {
                        shaderRegions[i] = Float.parseFloat(tempRegion[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shaderRegions;
    }

}
