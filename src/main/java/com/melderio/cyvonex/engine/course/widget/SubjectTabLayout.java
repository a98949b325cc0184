/*
 * Draws a row of overlapping subject tabs and tracks which one is selected. bindData rebuilds
 * every child from the list, giving each SubjectTabView a background that depends on whether it
 * sits before, at or after the selected index, with the two side backgrounds swapped in
 * right-to-left layouts. A tap or a setSelectSubject call restyles the existing children in place,
 * stores the new index, then notifies the one registered listener. setSelectSubject does nothing
 * until bindData has added children, and it relies on the tabBgRes that bindData loads.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.commonui.utils.RTLHelper;
import com.melderio.cyvonex.engine.course.CourseResConfig;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubjectTabLayout extends LinearLayoutCompat {
    private static final String TAG = "SubjectTabLayout";

    private List<SubjectBean> dataList;

    /**
     * Two side backgrounds: in left-to-right layouts, index 0 is used for tabs before the selected
     * one and index 1 for tabs after it; right-to-left swaps them.
     */
    private Integer[] tabBgRes;
    private OnSubjectClickListener listener;
    /**
     * Position in dataList of the selected tab, changed only by bindData or by a setSelectSubject
     * call that passes the equality check.
     */
    private int subjectSelectIndex = 0;
    private Context mContext = null;

    public SubjectTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Nullable
    private SubjectTabView createSubjectTabView(int selectIndex, int index) {
        // bindData skips the call for a null or empty list, so the null return guards only other
        // callers.
        if (dataList == null || dataList.isEmpty()) return null;
        boolean isRtl = RTLHelper.isRTL(mContext);
        SubjectBean data = dataList.get(index);
        SubjectTabView view = new SubjectTabView(mContext);
        // Example in left-to-right with selectIndex 2: tabs 0 and 1 get tabBgRes[0], tab 2 gets
        // the select drawable, and tabs 3 and up get tabBgRes[1].
        if (index == selectIndex) {
            view.bindData(data, index, subjectSelectIndex, R.drawable.vkg_course_subject_select_bg);
        } else if (index > selectIndex) {
            view.bindData(data, index, subjectSelectIndex, isRtl ? tabBgRes[0] : tabBgRes[1]);
        } else {
            view.bindData(data, index, subjectSelectIndex, isRtl ? tabBgRes[1] : tabBgRes[0]);
        }
        // Reads view.index, which bindData stored, so each click selects its own tab's position.
        view.bindClickListener(v -> {
            setSelectSubject(view.index);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return view;
    }

    public void bindData(List<SubjectBean> data, int selectIndex) {
        VLog.d(TAG, "bindData: " + data + " selectIndex:" + selectIndex);
        this.dataList = data;
        this.subjectSelectIndex = selectIndex;
        // Must be loaded before the loop because createSubjectTabView indexes into it.
        this.tabBgRes = CourseResConfig.getSubjectTabBgRes();
        // Clears old tabs so that binding again does not append duplicates.
        this.removeAllViews();

        if (this.dataList != null && !this.dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                SubjectTabView view = createSubjectTabView(selectIndex, i);
                if (view != null) {
                    addView(view);
                }
            }
        }
        setGravity(Gravity.BOTTOM);
        // With one subject or none the bar is INVISIBLE, so it still keeps its space in the
        // layout.
        if (dataList != null && dataList.size() > 1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public String getSubjectCode() {
        int index = 0;
        // A null or empty list, or a negative index, gives null; an index past the end falls back
        // to the first entry, e.g. three entries with index 5 return entry 0's code.
        if (!CollectionUtil.isEmpty(dataList) && subjectSelectIndex >= index) {
            if (subjectSelectIndex >= dataList.size()) {
                return dataList.get(index).getSubCode();
            }
            return dataList.get(subjectSelectIndex).getSubCode();
        }
        return null;
    }

    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    public void setSelectSubject(String subjectCode) {
        VLog.d(TAG, "setSelectSubject subjectCode:" + subjectCode);
        if (dataList == null || dataList.isEmpty()) return;
        for (int i = 0; i < dataList.size(); i++) {
            SubjectBean bean = dataList.get(i);
            // Every entry's code must be non-null because equals is called on it; the first match
            // wins, and no match leaves the selection unchanged.
            if (bean.getSubCode().equals(subjectCode)) {

                setSelectSubject(i);
                break;
            }
        }
    }

    public void setSelectSubject(int selectIndex) {
        VLog.d(TAG, "setSelectSubject selectIndex:" + selectIndex + " currentIndex:" + this.subjectSelectIndex);
        // Selecting the current tab again returns here, so the listener is not notified.
        if (selectIndex == this.subjectSelectIndex) return;

        int layoutDirection = getLayoutDirection();
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int childCount = getChildCount();
        if (childCount == 0) return;

        for (int i = 0; i < childCount; i++) {
            // The cast holds while bindData is the only code that adds children.
            SubjectTabView view = (SubjectTabView) this.getChildAt(i);
            if (i < selectIndex) {
                //选中的左边
                view.setSelectStatus(selectIndex, isRtl ? tabBgRes[1] : tabBgRes[0]);
            } else if (i > selectIndex) {
                //选中的右边
                view.setSelectStatus(selectIndex, isRtl ? tabBgRes[0] : tabBgRes[1]);
            } else {
                view.setSelectStatus(selectIndex, R.drawable.vkg_course_subject_select_bg);
            }
        }

        // Stored before the listener runs so that getSubjectCode already reports the new
        // selection.
        this.subjectSelectIndex = selectIndex;
        if (this.listener != null) {
            this.listener.onSubjectClickListener();
        }
    }


    /**
     * The callback carries no argument; receivers read the selection back through getSubjectCode.
     */
    public interface OnSubjectClickListener {
        void onSubjectClickListener();
    }

}
