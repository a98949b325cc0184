/*
 * Drives a home-screen RecyclerView whose rows come from CourseCardData items, each picking its
 * row kind through its own type field: header, footer or course card. getItemViewType,
 * getContentLayoutId and createViewHolder must agree on that type split. onBindViewHolder binds
 * only card rows itself, giving each card the item, its position and the rights flag that
 * setHasDinoRights shares across all cards.
 */
package com.melderio.cyvonex.engine.study_home.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.course.viewholder.CourseCardViewHolderV2;
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.viewholder.HomeCourseFooterViewHolder;
import com.melderio.cyvonex.engine.study_home.viewholder.HomeCourseHeaderViewHolder;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseCardData, RecyclerView.ViewHolder> {

    /**
     * One flag for every card row; it stays false until setHasDinoRights changes it.
     */
    private boolean hasDinoRights;

    private CourseCardClickListener listener;

    public CourseListAdapter(Context context, CourseCardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field is used as is, so any value other than 0 or 2, such as 1, becomes
        // a card row.
        return getData().get(position).type;
    }

    // view type 0 is the header, 2 the footer, anything else a course card
    @Override
    public int getContentLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.vkg_study_home_recycler_header_item;
        } else if (viewType == 2) {
            return R.layout.course_detail_empty_card_layout;
        } else {
            return R.layout.course_detail_card_view_v2;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        if (viewType == 0) {
            return new HomeCourseHeaderViewHolder(itemView);
        } else if (viewType == 2) {
            return new HomeCourseFooterViewHolder(itemView);
        } else {
            // Card holders get the listener passed to the constructor, so clicks on any card reach
            // that one listener.
            return new CourseCardViewHolderV2(itemView, listener, CourseCardViewV2.CourseCardType.COURSE_CARD_HOME);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseCardData cardItem = getData().get(position);

        if (holder instanceof CourseCardViewHolderV2) {
            CourseCardViewHolderV2 viewHolder = (CourseCardViewHolderV2) holder;
            viewHolder.updateData(cardItem, position, hasDinoRights);
        } else {
            // Header and footer rows fall back to the base adapter's binding and are not given the
            // rights flag.
            super.onBindViewHolder(holder, position);
        }
    }

    public boolean isHasDinoRights() {
        return hasDinoRights;
    }

    public void setHasDinoRights(boolean hasDinoRights) {
        // An unchanged value returns early, because notifyDataSetChanged rebinds every row even
        // when nothing differs.
        if (this.hasDinoRights == hasDinoRights) {
            return;
        }
        this.hasDinoRights = hasDinoRights;
        notifyDataSetChanged();
    }

}
