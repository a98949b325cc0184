/*
 * A bold white text tab for one course group in the first navigation row, with 20dp side margins
 * and a width of at least 110dp. DisOrderTabLayout binds the group, sets its row index and toggles
 * setSelect, which swaps margins, background and text color.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.melderio.cyvonex.engine.course.CourseResConfig;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CoursePackageGroupBean;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

/**
 * 无序课程导航的一级tab
 * 显示 CoursePackageGroupBean-courseGroupName
 */
public class DisorderGroupView extends AppCompatTextView {

    /**
     * Side margin in pixels for the unselected state, kept so that setSelect can restore it.
     */
    private int dimen20;
    private int selectColor;
    private int whiteColor;
    private Context mContext;
    private boolean isSelect;
    private int index;
    private CoursePackageGroupBean groupBean;

    public DisorderGroupView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        dimen20 = DisplayUtil.dip2px(mContext, 20f);
        int minWidth = DisplayUtil.dip2px(mContext, 110f);
        // The selected text color comes from a configured color string; Color.parseColor throws
        // IllegalArgumentException if the string cannot be parsed.
        selectColor = Color.parseColor(CourseResConfig.getMyCourseTabColor());
        whiteColor = mContext.getResources().getColor(R.color.config_color_white);

        // Fills the parent's height, so the selected background spans the full row height.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        setTextColor(whiteColor);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, DisplayUtil.dip2px(mContext, 7f), 0, 0);
        params.setMarginStart(dimen20);
        params.setMarginEnd(dimen20);
        setLayoutParams(params);
        setMinWidth(minWidth);
    }

    public void bindData(CoursePackageGroupBean bean) {
        groupBean = bean;
        setText(bean.getCourseGroupName());
    }

    public CoursePackageGroupBean getGroupBean() {
        return groupBean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelect(boolean select) {
        // Repeated calls with the same state return early, so margins and background change only
        // on a real change of state.
        if (isSelect == select) return;
        isSelect = select;
        // The existing layout params object is edited in place. Selected drops the margins to 0,
        // sets the CommonUIConfig.getBtnMajor background and uses the select color. Unselected
        // restores the 20dp margins, removes the background and sets white text.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) getLayoutParams();
        if (isSelect) {
            params.setMarginStart(0);
            params.setMarginEnd(0);
            setBackground(CommonUIConfig.getBtnMajor(mContext));
            setTextColor(selectColor);
        } else {
            params.setMarginStart(dimen20);
            params.setMarginEnd(dimen20);
            setBackground(null);
            setTextColor(whiteColor);
        }
    }
}
