/*
 * Builds the two-row navigation for unordered courses: one tab per group in the first row and, in
 * the second row, one tab per entry of the selected group's mobile list. bindData fills the first
 * row, and onLocationSuccess then picks the starting group and entry from a course id and builds
 * the second row. After that, clicks move the selection and report the chosen course id to the
 * OnTabClickListener. Both rows share currentShowGroupIndex and currentShowMobileIndex, which
 * double as child indexes, so bindData must run before onLocationSuccess or any click.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CoursePackageGroupBean;
import com.melderio.cyvonex.engine.course.bean.CoursePackageMobileBean;
import com.melderio.cyvonex.engine.course.interfaces.OnTabClickListener;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 无序课程的导航tab
 * 由2个tab view组合
 * 一级 CoursePackageGroupBean-courseGroupName
 * 二级 CoursePackageMobileBean-packageShowName
 */
public class DisOrderTabLayout extends LinearLayoutCompat {

    private Context mContext;
    private LinearLayoutCompat llDisorderLevelOne;
    private LinearLayoutCompat llDisorderLevelTwo;
    private ArrayList<CoursePackageGroupBean> dataList;
    /**
     * Index of the selected group and of the selected entry within that group; both stay -1 until
     * onLocationSuccess or a group click sets them.
     */
    private int currentShowGroupIndex = -1;
    private int currentShowMobileIndex = -1;
    private OnTabClickListener listener;

    public DisOrderTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public DisOrderTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = inflate(mContext, R.layout.vkg_course_disorder_tab_layout, this);
        llDisorderLevelOne = rootView.findViewById(R.id.ll_disorder_level_one_container);
        llDisorderLevelTwo = rootView.findViewById(R.id.ll_disorder_level_two_container);
    }

    public void bindData(ArrayList<CoursePackageGroupBean> dataList) {
        this.dataList = dataList;
        for (int i = 0; i < this.dataList.size(); i++) {
            CoursePackageGroupBean bean = this.dataList.get(i);
            DisorderGroupView groupView = new DisorderGroupView(mContext);
            // The stored index equals the view's child position in the first row, because views
            // are added in list order; the click handler compares it with currentShowGroupIndex.
            groupView.setIndex(i);
            groupView.bindData(bean);
            groupView.setOnClickListener(v -> {
                int curIndex = groupView.getIndex();
                // Clicking the group that is already selected, or any group before a listener is
                // set, only records the click for analytics.
                if (listener == null || curIndex == currentShowGroupIndex) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // getChildAt returns null for -1, the value before any selection, hence the null
                // check.
                DisorderGroupView orderGroupView = ((DisorderGroupView) llDisorderLevelOne.getChildAt(currentShowGroupIndex));
                if (orderGroupView != null) {
                    orderGroupView.setSelect(false);
                }
                DisorderGroupView curGroupView = ((DisorderGroupView) v);
                curGroupView.setSelect(true);
                ArrayList<CoursePackageMobileBean> mobileList = curGroupView.getGroupBean().getMobileList();
                // The group's first entry becomes the default course, which requires a non-empty
                // mobile list.
                long defaultMobileId = mobileList.get(0).getCourseId();
                // The listener is told before the indices change, so during the callback
                // currentShowGroupIndex still names the previous group.
                listener.onTabClick(false, defaultMobileId);

                // refresh
                this.currentShowGroupIndex = curIndex;
                this.currentShowMobileIndex = 0;
                addAndResetSecondTabLayout(mobileList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            llDisorderLevelOne.addView(groupView);
        }
    }

    /**
     * Clears the second row and adds one tab per entry, marking the one at currentShowMobileIndex;
     * callers must set that index first.
     */
    private void addAndResetSecondTabLayout(ArrayList<CoursePackageMobileBean> dataList) {
        llDisorderLevelTwo.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            CoursePackageMobileBean bean = dataList.get(i);
            DisorderMobileView mobileView = new DisorderMobileView(mContext);
            mobileView.bindData(bean);
            mobileView.setCurrentIndex(i);
            if (i == currentShowMobileIndex) {
                mobileView.setSelect(true);
            }
            mobileView.setOnClickListener((v) -> {
                DisorderMobileView mobile = (DisorderMobileView) v;
                long curCourseId = mobile.getMobileBean().getCourseId();
                // Selection is compared by course id rather than by index, so a click on the
                // selected tab only records analytics.
                if (listener == null || curCourseId == getCurrentMobileBean().getCourseId()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((DisorderMobileView) llDisorderLevelTwo.getChildAt(currentShowMobileIndex)).setSelect(false);
                mobileView.setSelect(true);
                // The stored index is the child position, so the next click can deselect this tab
                // through getChildAt.
                currentShowMobileIndex = mobileView.getCurrentIndex();
                listener.onTabClick(false, curCourseId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            llDisorderLevelTwo.addView(mobileView);
        }
    }

    /**
     * 拿到location数据后 进入成功才刷新
     */
    public void onLocationSuccess(CourseBean bean) {
        // The break leaves only the inner loop, so the scan goes on through later groups and the
        // last match wins. With no match, the indices keep the values they already had.
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<CoursePackageMobileBean> mobileList = dataList.get(i).getMobileList();
            for (int j = 0; j < mobileList.size(); j++) {
                if (mobileList.get(j).getCourseId() == bean.getCourseId()) {
                    currentShowGroupIndex = i;
                    currentShowMobileIndex = j;
                    break;
                }
            }
        }
        // Only unset indices fall back to 0, so an unmatched id on first load selects the first
        // group and its first entry.
        if (currentShowGroupIndex == -1) {
            currentShowGroupIndex = 0;
        }
        if (currentShowMobileIndex == -1) {
            currentShowMobileIndex = 0;
        }
        ((DisorderGroupView) llDisorderLevelOne.getChildAt(currentShowGroupIndex)).setSelect(true);
        addAndResetSecondTabLayout(dataList.get(currentShowGroupIndex).getMobileList());
    }


    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    private CoursePackageGroupBean getCurrentGroupBean() {
        return dataList.get(currentShowGroupIndex);
    }

    private CoursePackageMobileBean getCurrentMobileBean() {
        return getCurrentGroupBean().getMobileList().get(currentShowMobileIndex);
    }
}
