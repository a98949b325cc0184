/*
 * Shows a vertical list of one-line text rows for an ordered course's course, level or unit
 * choices, and highlights the row whose id matches the selected id. bindData rebuilds all rows
 * from the list, and the OrderlyTabEnum decides which bean type each item is cast to and which id
 * and name are read. A row click moves the highlight, stores the id and reports it to the
 * OnTabClickListener. getCurrentSelectData returns the item at the highlighted index.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyLevelBean;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyUnitBean;
import com.melderio.cyvonex.engine.course.bean.CoursePackageMobileBean;
import com.melderio.cyvonex.engine.course.interfaces.OnTabClickListener;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 有序课程的导航下拉列表view
 * 3个类型分别为course/level/unit
 * 泛型为他们的bean类型
 */
public class OrderTabListLayout<T> extends LinearLayoutCompat {

    private Context mContext;
    private ArrayList<T> tabListData;

    private OnTabClickListener listener;
    /**
     * Index of the highlighted row. It is also the child index, since rows are added in list order
     * after removeAllViews.
     */
    private int currentIndex;
    /**
     * Id of the selected item; set by bindData and updated by each handled row click.
     */
    private long selectId;
    private int paddingDimen;

    private OrderlyTabEnum tabEnum;
    private int color2F3;

    public OrderTabListLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderTabListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        color2F3 = mContext.getResources().getColor(R.color.config_color_2F3);
        paddingDimen = mContext.getResources().getDimensionPixelOffset(R.dimen.config_dp4);
        initView();
    }

    private void initView() {

    }

    public void bindData(ArrayList<T> dataList, long selectId, OrderlyTabEnum tabEnum) {
        // tabEnum and selectId must be set before addChildView, which reads both to cast the items
        // and to pick the highlighted row.
        this.tabEnum = tabEnum;
        this.selectId = selectId;
        this.tabListData = dataList;
        this.currentIndex = 0;
        removeAllViews();
        addChildView(dataList);

        // An empty list leaves no rows and hides the layout; a list with rows shows it again.
        if (tabListData == null || tabListData.isEmpty()) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    private void addChildView(ArrayList<T> dataList) {
        // One params object, full width and 40dp high, is shared by all rows added in this call.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 40f));
        for (int i = 0; i < dataList.size(); i++) {
            T bean = dataList.get(i);

            AppCompatTextView view = new AppCompatTextView(mContext);
            view.setMinWidth(DisplayUtil.dip2px(mContext, 110));
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(color2F3);
            view.setPadding(paddingDimen, 0, paddingDimen, 0);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            view.setGravity(Gravity.CENTER);

            long id = 0;
            // Each item is cast according to tabEnum, with no instanceof check, so a list whose
            // items don't match the enum throws ClassCastException.
            if (this.tabEnum == OrderlyTabEnum.COURSE) {
                CoursePackageMobileBean courseMobileBean = (CoursePackageMobileBean) bean;
                id = courseMobileBean.getCourseId();
                view.setText(courseMobileBean.getPackageShowName());
                // The row whose id equals selectId is highlighted and becomes currentIndex. If
                // none matches, currentIndex stays 0, as reset by bindData.
                if (selectId == id) {
                    currentIndex = i;
                    view.setBackgroundResource(R.color.config_color_FFF);
                }

            } else if (this.tabEnum == OrderlyTabEnum.LEVEL) {
                CourseOrderlyLevelBean.LevelBean courseMobileBean = (CourseOrderlyLevelBean.LevelBean) bean;
                id = courseMobileBean.getId();
                view.setText(courseMobileBean.getName());
                if (selectId == id) {
                    currentIndex = i;
                    view.setBackgroundResource(R.color.config_color_FFF);
                }
            } else {
                CourseOrderlyUnitBean courseMobileBean = (CourseOrderlyUnitBean) bean;
                id = courseMobileBean.getId();
                view.setText(courseMobileBean.getName());
                if (selectId == id) {
                    currentIndex = i;
                    view.setBackgroundResource(R.color.config_color_FFF);
                }
            }

            // Copies the loop values into effectively final locals so that the anonymous listener
            // can capture them.
            int finalI = i;
            long finalId = id;
            view.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onNoFastClick(View v) {
                    // With no listener the click changes nothing. With a listener, the highlight
                    // moves before the callback runs, so getCurrentSelectData already returns the
                    // new item inside the callback.
                    if (listener != null) {
                        setTextViewStatus(finalI);
                        selectId = finalId;
                        listener.onTabClick(false, finalId);
                    }
                }
            });
            addView(view, params);
        }
    }

    /**
     * Resets the previously highlighted row to the white background and gives the row at index the
     * FFF background. The bounds checks skip either step when its index has no child, and
     * currentIndex takes the new value in every case.
     */
    private void setTextViewStatus(int index) {
        int count = getChildCount();
        if (this.currentIndex < count && this.currentIndex >= 0) {
            AppCompatTextView textView = (AppCompatTextView) getChildAt(this.currentIndex);
            textView.setBackgroundResource(R.color.config_color_white);
        }
        if (index < count && index >= 0) {
            AppCompatTextView textView = (AppCompatTextView) getChildAt(index);
            textView.setBackgroundResource(R.color.config_color_FFF);
        }
        this.currentIndex = index;
    }

    public void setClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public T getCurrentSelectData() {
        // Returns null when the list is null or empty; otherwise returns the item at currentIndex,
        // which is 0 when no row matched selectId.
        if (CollectionUtil.isEmpty(tabListData)) return null;
        return this.tabListData.get(currentIndex);
    }

    /**
     * Chooses the row bean type: COURSE reads CoursePackageMobileBean course ids and LEVEL reads
     * LevelBean ids, while UNIT, or a null enum, falls to the CourseOrderlyUnitBean branch.
     */
    public enum OrderlyTabEnum {
        COURSE,
        LEVEL,
        UNIT
    }
}
