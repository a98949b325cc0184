/*
 * A volume meter that draws mTotal (20) rounded bars left to right. Bars 1 through mPrecess get
 * the highlight colour and the rest a second colour. onMeasure derives bar width, gap and height
 * from the measured width, and setIndex redraws only when the lit count changes.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DeviceTestingVolumeView extends View{

    private Paint mPaint;
    private RectF rectF;

    //总段数
    private int mTotal = 20;
    //音量当前（高亮）段数
    private int mPrecess = 1;

    private int color;

    private int mRectWidth = 4;

    private int mRectHeight = 200;

    private int mTop = 0;
    private int mBottom;

    private int space = 6;


    public DeviceTestingVolumeView(Context context) {
        super(context);
        init();
    }

    public DeviceTestingVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeviceTestingVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawRect(int position, Canvas canvas) {

        // position is 1-based. An mPrecess of 0 or less lights no bar, and 20 or more lights all
        // of them.
        if (position <= mPrecess) {
            color = Color.parseColor("#2Ac27E");
        } else {
            color = Color.parseColor("#FFE0E4E8");
        }

        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        rectF.left = getLeft(position);
        rectF.top = mTop;
        rectF.right = rectF.left + mRectWidth;
        rectF.bottom = mBottom;
        // The corner radius equals the bar width.
        canvas.drawRoundRect(rectF, mRectWidth, mRectWidth, mPaint);
    }


    private int getLeft(int position) {
        return (position-1) * (mRectWidth+space);
    }


    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= mTotal; i++) {
            drawRect(i, canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is split into 40 units, one per bar and one per gap. A 400 px view gives 10 px
        // bars, 10 px gaps and 50 px bars centred vertically; the last bar ends at 390 px because
        // no gap follows it.
        space = (getMeasuredWidth())/40;
        mRectWidth = (getMeasuredWidth())/40;
        mRectHeight = 5*(getMeasuredWidth()/40);
        mTop = (getMeasuredHeight() - mRectHeight) / 2;
        mBottom = mTop + mRectHeight;

    }

    public void setIndex(int index) {
        if (this.mPrecess == index) {
            return;
        }
        this.mPrecess = index;
        invalidate();
    }
}
