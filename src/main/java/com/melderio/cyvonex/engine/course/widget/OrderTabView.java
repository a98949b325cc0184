/*
 * Shows the current course, level or unit name as a tab with a right-hand arrow that flips between
 * down and up as the tab expands and collapses. bindData reads the id and name from whichever of
 * the three bean types it gets and loads the down arrow. It also installs a click handler that
 * toggles the expand state and reports it, with the id, to the OnTabClickListener.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melderio.cyvonex.engine.course.CourseResConfig;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyLevelBean;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyUnitBean;
import com.melderio.cyvonex.engine.course.bean.CoursePackageMobileBean;
import com.melderio.cyvonex.engine.course.interfaces.OnTabClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 有序课程的导航tab
 * 3个类型分别为course/level/unit
 * 泛型为他们的bean类型
 */
public class OrderTabView<T> extends AppCompatTextView {
    private OnTabClickListener clickListener;
    /**
     * Id read from the last bound bean and passed to the listener on each click.
     */
    private long currentId;
    /**
     * Arrow drawable ids from CourseResConfig: index 0 is used for the up arrow and index 1 for
     * the down arrow, and either may be null.
     */
    private Integer[] arrowRes;
    private boolean isExpand = false;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    public OrderTabView(@NonNull Context context) {
        this(context, null);
    }

    public OrderTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initArrowDrawable() {
        arrowRes = CourseResConfig.getMyCourseTabArrowRes();
        if (arrowDownDrawable == null && arrowRes[1] != null) {
            arrowDownDrawable = ResourcesCompat.getDrawable(getResources(), arrowRes[1], null);
            if (arrowDownDrawable != null) {
                // Bounds start at x 0 here, whereas setExpandStatus gives any drawable it loads a
                // left bound of 4.
                arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
            }
        }
        setCompoundDrawables(null, null, arrowDownDrawable, null);
    }

    public void bindData(T t) {
        // An object of none of the three types leaves the text empty and keeps the previous
        // currentId.
        String displayName = "";
        if (t instanceof CoursePackageMobileBean) {
            CoursePackageMobileBean mobileBean = (CoursePackageMobileBean) t;
            currentId = mobileBean.getCourseId();
            displayName = mobileBean.getPackageShowName();
        } else if (t instanceof CourseOrderlyLevelBean.LevelBean) {
            CourseOrderlyLevelBean.LevelBean mobileBean = (CourseOrderlyLevelBean.LevelBean) t;
            currentId = mobileBean.getId();
            displayName = mobileBean.getName();
        } else if (t instanceof CourseOrderlyUnitBean) {
            CourseOrderlyUnitBean mobileBean = (CourseOrderlyUnitBean) t;
            currentId = mobileBean.getId();
            displayName = mobileBean.getName();
        }
        setText(displayName);

        initArrowDrawable();
        setOnClickListener(v -> {
            if (clickListener != null) {
                // The state is toggled first, so the flag passed is the negation of the new state.
                // Clicking a collapsed tab expands it and reports false; clicking an expanded tab
                // collapses it and reports true.
                setExpandStatus(!isExpand);
                clickListener.onTabClick(!isExpand, currentId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public boolean hasOnTabClickListener() {
        return clickListener != null;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setClickListener(OnTabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Needs arrowRes, which is loaded only by bindData through initArrowDrawable. The same state
     * returns early, and each arrow is created once, the first time it is needed, and then reused.
     */
    public void setExpandStatus(boolean isExpand) {
        if (this.isExpand == isExpand) return;
        this.isExpand = isExpand;
        Resources res = getResources();
        if (this.isExpand) {
            if (arrowUpDrawable == null && arrowRes[0] != null) {
                arrowUpDrawable = res.getDrawable(arrowRes[0]);
                arrowUpDrawable.setBounds(4, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
            }
        } else {
            if (arrowDownDrawable == null && arrowRes[1] != null) {
                arrowDownDrawable = res.getDrawable(arrowRes[1]);
                arrowDownDrawable.setBounds(4, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
            }
        }
        setCompoundDrawables(null, null, this.isExpand ? arrowUpDrawable : arrowDownDrawable, null);
    }
}
