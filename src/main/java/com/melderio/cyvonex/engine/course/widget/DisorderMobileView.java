/*
 * A bold white text tab for one package entry in the second navigation row, with 20dp side margins
 * and a 68dp minimum width. Selection is shown by a drawable under the text, not by color.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CoursePackageMobileBean;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

/**
 * 无序课程导航的二级tab
 * 显示 CoursePackageMobileBean-packageShowName
 */
public class DisorderMobileView extends AppCompatTextView {

    private Context mContext;
    private boolean isSelect;
    /**
     * Position in the second row, assigned by DisOrderTabLayout; -1 until set.
     */
    private int currentIndex = -1;
    private CoursePackageMobileBean mobileBean;
    private int whiteColor;

    public DisorderMobileView(@NonNull Context context) {
        super(context);
        mContext = context;
        // Loaded before initView because initView applies it as the text color.
        whiteColor = mContext.getResources().getColor(R.color.config_color_white);
        initView();
    }

    private void initView() {
        int dimen20 = DisplayUtil.dip2px(mContext, 20f);
        int minWidth = DisplayUtil.dip2px(mContext, 68f);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        setTextColor(whiteColor);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER_HORIZONTAL);
        params.setMargins(dimen20, 0, dimen20, 0);
        setLayoutParams(params);
        setMinWidth(minWidth);
    }

    /**
     * Keeps the bean so that click handlers can read its course id through getMobileBean.
     */
    public void bindData(CoursePackageMobileBean bean) {
        mobileBean = bean;
        setText(bean.getPackageShowName());
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public CoursePackageMobileBean getMobileBean() {
        return mobileBean;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Only a change of state updates the view. Selected places the indicator drawable below the
     * text, and unselected removes it by passing 0; the 4dp padding is set in both cases.
     */
    public void setSelect(boolean select) {
        if (isSelect == select) return;
        isSelect = select;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isSelect ? R.drawable.my_course_disorder_title_drawable : 0);
        setCompoundDrawablePadding(DisplayUtil.dip2px(mContext, 4f));
    }
}
