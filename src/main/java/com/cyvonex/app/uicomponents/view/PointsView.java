/*
 * Row of small indicator dots. setPointCount rebuilds one 6dp child per dot, all unselected, and
 * setCurrentPosition then marks one dot selected and clears the rest.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyvonex.app.uicomponents.R$drawable;

import util.DensityUtils;

/**
 * description:  选择点
 */

public class PointsView extends LinearLayout {
    public int pointCount;


    public PointsView(Context context) {
        super(context);
        initView();
    }

    public PointsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PointsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Dividers show only between children, so n dots get n - 1 gaps from the divider drawable.
     */
    public final void initView() {
        //设置水平方向
        setOrientation(LinearLayout.HORIZONTAL);
        //设置间隔方式
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        Drawable divider = this.getResources().getDrawable(R$drawable.lib_ui_components_shape_divider_pointslayout);
        setDividerDrawable(divider);
    }

    /**
     * 设置点的个数
     */
    public void setPointCount(int count) {
        // Zero or a negative count leaves the row empty, since the rebuild loop never runs.
        pointCount = count;
        rebuildPoints();
    }

    /**
     * 设置当前定位
     */
    public void setCurrentPosition(int position) {
        // Out-of-range positions are ignored and keep the old selection; with 3 dots, 3 does
        // nothing while 1 selects the middle dot.
        if (position >= 0 && position < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (position == i) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    public final void rebuildPoints() {
        // Clearing first means a repeat call replaces the dots instead of appending; callers must
        // set the position again afterwards.
        removeAllViews();
        /*创建点view*/
        for (int index = 0; index < pointCount; index++) {
            View point = new View(getContext());
            /*点的背景*/
            point.setBackgroundResource(R$drawable.lib_ui_components_bg_point);
            point.setSelected(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(getContext(), 6.f),
                    DensityUtils.dp2px(getContext(), 6.f)
            );
            addView(point, layoutParams);
        }
    }
}
