/*
 * Vertical picker strip that draws a list of strings, one per line, centered horizontally, and
 * highlights the selected row. A touch maps the finger's y position to a row, clamped to the list.
 * The listener then gets the row, its text, the touch action and a y coordinate inside that row.
 * setDataList replaces the list and triggers a new measure and redraw; with no data the view draws
 * as a plain text view and still consumes touches.
 */
package com.melderio.cyvonex.engine.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class SearchView extends AppCompatTextView {
    /**
     * The caller's list is stored and drawn directly.
     */
    private List<String> dataList;
    /**
     * Index of the highlighted row; starts at 0.
     */
    private int mCurrentSelectPosition;
    private OnSelectListener mOnSelectListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 计算字符串的宽度
     */
    private float calculateWidth(String item) {
        return getPaint().measureText(item);
    }

    /**
     * 使用媒介颜色进行绘制
     */
    private void drawItem(Canvas canvas, String item, int baseline, int color) {
        int startPaddingX = getPaddingLeft(), startPaddingY = getPaddingTop();
        int endPaddingX = getPaddingRight();

        int maxWidth = getWidth();
        float itemWidth = calculateWidth(item);
        // Centers the text inside the padded width: width 100, paddings 10 and 10, and text 20
        // wide give 10 + 40 - 10 = 40; the inner width is halved with integer division.
        int startX = (int) (startPaddingX + ((maxWidth - startPaddingX - endPaddingX) / 2) - itemWidth / 2);
        // Row i ends (i+1) line heights below the top padding, and subtracting the font's bottom
        // metric sets the baseline so descenders stay in that row: line height 30, bottom 6, no
        // padding and row 2 give 84.
        int startY = (int) (startPaddingY+(baseline+1)*getLineHeight()-getPaint().getFontMetrics().bottom);

        // This is the view's own paint, so the color set here stays on it after drawing.
        Paint paint = getPaint();
        paint.setColor(color);
        canvas.drawText(item, startX, startY, paint);
    }

    private void drawNormalItem(Canvas canvas, String item, int baseline) {
        drawItem(canvas, item, baseline, Color.parseColor("#666666"));
    }

    private void drawSelectItem(Canvas canvas, String item, int baseline) {
        drawItem(canvas, item, baseline, Color.parseColor("#F85415"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (dataList == null || dataList.size() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Each list index is also the line index that drawItem uses for vertical placement.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == mCurrentSelectPosition) {
                drawSelectItem(canvas, dataList.get(i), i);
            } else {
                drawNormalItem(canvas, dataList.get(i), i);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest item plus horizontal padding, rounded; height is rows times line
        // height plus one lineSpacingExtra plus vertical padding; the incoming measure specs are
        // not consulted.
        int rows = dataList != null ? dataList.size() : 0;
        float contentWidth = 0.0f;
        if (rows != 0) {
            for (String item : dataList) {
                contentWidth = Math.max(contentWidth, calculateWidth(item));
            }
        }
        float contentHeight = getLineHeight() * rows + getLineSpacingExtra();
        int measureWidth = (int) (contentWidth +
                getPaddingLeft() + getPaddingRight() + 0.5f);
        int measureHeight = (int) contentHeight + getPaddingTop()+getPaddingBottom();
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList == null || dataList.isEmpty()) return true;
        int y = (int) event.getY();
        // Row is (y minus top padding) divided by line height, clamped to 0 through size-1:
        // padding 10, line height 30 and y 75 give row 2, and touches above or below the list pick
        // the first or last row.
        int selectPosition = Math.max(0, Math.min((y - getPaddingTop()) / getLineHeight(), dataList.size() - 1));
        // Notifies on every row change, and always on up or cancel, so the caller learns the
        // gesture ended even when the row is unchanged.
        if (mCurrentSelectPosition != selectPosition || event.getAction()==MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mCurrentSelectPosition = selectPosition;
            // Reported y is the top padding plus the row's bottom minus half of (line height minus
            // leading): row 2, line height 30 and leading 0 give 90 - 15 = 75 plus padding, the
            // row's middle.
            y = getPaddingTop() + ( (mCurrentSelectPosition+1)*getLineHeight() -(getLineHeight()-getPaint().getFontMetricsInt().leading)/2 );
            invalidate();
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelectPostionChange(mCurrentSelectPosition, dataList.get(mCurrentSelectPosition), event.getAction(), y);
            }
        }
        // Returns true even without data so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setDataList(List<String> data) {
        this.dataList = data;
        // A new list can change the row count and the widest item, so the size is measured again
        // before the redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Selects the first item that equals the name; an unknown name leaves the selection unchanged,
     * and the listener is not called.
     */
    public void setSelectedItem(String city) {
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(city)) {
                mCurrentSelectPosition = i;
                invalidate();
                break;
            }
        }
    }

    public interface OnSelectListener {
        void onSelectPostionChange(int currentSelectPosition, String cityName, int action, int selectorY);
    }
}
