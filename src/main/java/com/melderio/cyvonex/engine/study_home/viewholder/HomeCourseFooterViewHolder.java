/*
 * Footer row for the home course list that shows an empty view. Its margins are fixed once in the
 * constructor, and updateData adds nothing beyond the base binding.
 */
package com.melderio.cyvonex.engine.study_home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

public class HomeCourseFooterViewHolder extends BaseViewHolder<CourseCardData> {

    private View emptyView;

    public HomeCourseFooterViewHolder(View itemView) {
        super(itemView);

        emptyView = itemView.findViewById(R.id.empty_view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
        // The 95 dp top margin and the 15 dp start margin are converted to pixels through
        // DisplayUtil, so the gap keeps its physical size on every screen density.
        params.topMargin = DisplayUtil.dip2px(mContext, 95);
        params.setMarginStart(DisplayUtil.dip2px(mContext, 15));
    }

    @Override
    public void updateData(CourseCardData data, int position) {
        super.updateData(data, position);
    }
}
