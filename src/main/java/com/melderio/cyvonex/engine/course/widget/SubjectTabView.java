/*
 * Shows one subject tab: a FrameLayout around an inflated TextView whose text style, background,
 * elevation and start margin depend on whether the tab is selected. bindData sets the subject and
 * index once, and setSelectStatus later restyles the tab from the stored index. Both build their
 * margins through getLayoutParams and getOffsetX, which give every tab after the first a negative
 * start margin so that neighbours overlap.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.utils.VLog;

public class SubjectTabView extends FrameLayout {
    private static final String TAG = "SubjectTabView";
    public SubjectBean data;
    public int index;

    private TextView tvSubjectName;
    private Context mContext;
    /**
     * Pixel sizes read once in initView and used as overlap widths in getOffsetX.
     */
    private int dimenSize60;
    private int dimenSize52;

    /**
     * True only when index equals the selectIndex most recently passed in.
     */
    public boolean currentSelect = false;

    public SubjectTabView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vkg_course_subject_tab_view, this, true);
        this.tvSubjectName = view.findViewById(R.id.tv_subject_name);
        tvSubjectName.setTextColor(ContextCompat.getColor(getContext(),R.color.config_color_007));
        Resources resources = mContext.getResources();
        dimenSize60 = resources.getDimensionPixelSize(R.dimen.config_dp60_5);
        dimenSize52 = resources.getDimensionPixelSize(R.dimen.config_dp52);
    }

    public void bindClickListener(OnClickListener listener) {
        if (tvSubjectName != null) {
            tvSubjectName.setOnClickListener(listener);
        }
    }

    public void bindData(SubjectBean data, int index, int selectIndex, int backgroundRes) {
        this.data = data;
        this.currentSelect = selectIndex == index;
        this.index = index;
        // A positive value is passed to setText(int), which reads it as a string resource id;
        // otherwise the plain name text is shown.
        if (data.getSubNameLocal() > 0) {
            tvSubjectName.setText(data.getSubNameLocal());
        } else {
            tvSubjectName.setText(data.getSubName());
        }
        tvSubjectName.setTypeface(null,currentSelect ? Typeface.BOLD : Typeface.ITALIC);
        // setTextSize(float) uses sp units, so the selected tab shows 22sp and the others 18sp.
        tvSubjectName.setTextSize(currentSelect ? 22 : 18);
        // Raising the selected tab's Z draws it above the neighbours it overlaps.
        this.setZ(currentSelect ? 1.f : 0.f);
        LinearLayoutCompat.LayoutParams layoutParams = getLayoutParams(selectIndex);
        this.setLayoutParams(layoutParams);
        VLog.d(TAG, index + " bindData:  params leftMargin:" + layoutParams.leftMargin + " marginStart:" + layoutParams.getMarginStart());
        // The selected tab always gets the select drawable, whatever backgroundRes was passed.
        tvSubjectName.setBackgroundResource(currentSelect ? R.drawable.vkg_course_subject_select_bg : backgroundRes);
    }

    @NonNull
    private LinearLayoutCompat.LayoutParams getLayoutParams(int selectIndex) {
        int offsetX = getOffsetX(selectIndex);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(offsetX);
        return layoutParams;
    }

    // Negative start margin so that tabs overlap; wider overlap next to the selected tab.
    private int getOffsetX(int selectIndex) {
        // The first tab has nothing to its start side to overlap, so its margin stays zero.
        if (index == 0) return 0;

        int offsetX = 0;
        // Example with dimenSize60 = 60px, dimenSize52 = 52px and selectIndex 2: tab 1 gets -52,
        // tabs 2 and 3 get -60, and tab 4 gets -52.
        if (index == selectIndex || index == selectIndex + 1) {
            offsetX = dimenSize60;
        } else {
            offsetX = (index < selectIndex) ? dimenSize52 : dimenSize52;
        }
        return -offsetX;
    }

    public void setSelectStatus(int selectIndex, int backgroundRes) {
        currentSelect = index == selectIndex;
        tvSubjectName.setTypeface(null,currentSelect ? Typeface.BOLD : Typeface.ITALIC);
        tvSubjectName.setTextSize(currentSelect ? 22 : 18);
        // Unlike bindData, the background is used as given, so the caller must pass the select
        // drawable for the selected tab.
        tvSubjectName.setBackgroundResource(backgroundRes);
        this.setZ(currentSelect ? 1.f : 0.f);
        // New params are set on every call so that the margins match the new selection.
        this.setLayoutParams(getLayoutParams(selectIndex));
    }


}
