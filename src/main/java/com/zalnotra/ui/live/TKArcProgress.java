/*
 * Draws a circular progress ring with a number and a time unit centered inside it. The constructor
 * reads the text sizes, fixes the stroke width and creates the paints. onMeasure sizes the arc
 * rectangle, and onDraw paints the full background ring, then the progress arc, then the text.
 * setMax and setProgress store their values and invalidate, so the next draw uses them.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;

public class TKArcProgress extends View {

    private Context mContext;
    /**
     * Arc bounds, set in onMeasure and shared by both ring draws.
     */
    private RectF rectF = new RectF();

    private Paint textPaint;//文字
    private Paint unitPaint;//单位
    private Paint backgroundPaint;//背景
    private Paint progressPaint;//进度条


    private int strokeWidth;//弧度宽度
    /**
     * 270 degrees is the top of the circle, since Android measures angles clockwise from the 3
     * o'clock position.
     */
    private float startAngle = 270;//起始角度
    private int max;//最大进度
    private float progress;//当前进度

    private int arcProgressTextSize = 18;
    private int arcProgressUnitSize = 8;
    private String timeUnit;


    public TKArcProgress(Context context) {
        this(context, null);
    }

    public TKArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TKArcProgress);
        // The sizes are in pixels. The defaults 18dp and 8dp apply only when the attribute is
        // absent from the layout.
        arcProgressTextSize= typedArray.getDimensionPixelSize(R.styleable.TKArcProgress_arcProgressTextSize, KeyBoardUtil.dp2px(mContext, 18));
        arcProgressUnitSize= typedArray.getDimensionPixelSize(R.styleable.TKArcProgress_arcProgressUnitSize, KeyBoardUtil.dp2px(mContext, 8));
        typedArray.recycle();
        strokeWidth = KeyBoardUtil.dp2px(mContext, 4);
        timeUnit = context.getString(R.string.live_time_unit);
        initPaint();
    }


    private void drawBackground(Canvas canvas) {
        canvas.drawArc(rectF, 0, 360, false, backgroundPaint);
    }

    private void drawProgress(Canvas canvas) {
        // The fraction progress/max becomes degrees: progress 15 of max 60 gives 90. The negative
        // sweep draws counterclockwise from the top, so 15 of 60 fills the top-left quarter.
        float sweepAngle = (progress / (float)max) * 360;
        canvas.drawArc(rectF, startAngle, -sweepAngle, false, progressPaint);
    }

    private void drawText(Canvas canvas) {
        // The progress is truncated and padded to two digits below 10, so 7.6 shows as 07 and 12.9
        // as 12.
        String progressText = String.valueOf((int)progress);
        if (progress < 10){
            progressText = "0"+progressText;
        }
        // Shifting by half of descent plus ascent centers the text's glyph box vertically on the
        // view's middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        float TotalWidth = textPaint.measureText(progressText) +(unitPaint.measureText(timeUnit));
        // The number and the unit are measured together, so the pair is centered horizontally
        // rather than the number alone. The unit is then drawn right after the number on the same
        // baseline.
        float x = getWidth() / 2f - (TotalWidth) / 2f;
        canvas.drawText(progressText, x, y, textPaint);
        x += textPaint.measureText(progressText);
        canvas.drawText(timeUnit, x, y, unitPaint);
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(arcProgressTextSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(Color.parseColor("#232325"));

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(arcProgressUnitSize);
        unitPaint.setTextSize(KeyBoardUtil.dp2px(mContext, 8));
        unitPaint.setColor(Color.parseColor("#232325"));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#338690AE"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF2AC27E"));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rectangle is inset by half the stroke on each side because a stroke is centered on
        // its path. Without the inset, the outer half of the ring would be clipped at the view
        // edges.
        rectF.set(strokeWidth / 2, strokeWidth / 2,
                MeasureSpec.getSize(widthMeasureSpec) - strokeWidth / 2,
                MeasureSpec.getSize(heightMeasureSpec) - strokeWidth / 2);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, and the previous max is kept.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // The value is stored as given and drawn on the next frame.
        this.progress = progress;
        invalidate();
    }
}
