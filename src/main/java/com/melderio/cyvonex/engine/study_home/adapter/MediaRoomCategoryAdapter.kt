/*
 * Shows video categories as a row of names with one marked selected. A tap moves the selection,
 * redraws the old and new rows, and reports the tapped category to the listener passed in at
 * construction. The selected index lives only in this adapter and starts at 0, so the first
 * category shows as selected before any tap.
 */
package com.melderio.cyvonex.engine.study_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.study_home.R
import com.melderio.cyvonex.engine.study_home.model.VideoListCategory
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MediaRoomCategoryAdapter(private val onCategoryChangedListener: OnCategoryChangedListener) :
    ListAdapter<VideoListCategory, MediaRoomCategoryAdapter.CategoryViewHolder>(
        DiffItemCallback()
    ) {
    // 设置选中项
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: CategoryViewHolder, i: Int) {
        val item = getItem(i)
        holder.nameView.setText(item.categoryName)
        // Selection is shown through the view's selected state and compared against the bind
        // position, so every rebind works it out again.
        holder.nameView.setSelected(selectedPosition == i)

        // 设置点击监听器
        holder.nameView.setOnClickListener { v ->
            val previousSelected = selectedPosition
            // The position is read from the holder when the tap happens rather than taken from i,
            // because i is only the position at bind time.
            selectedPosition = holder.absoluteAdapterPosition

            // 刷新选中和非选中项
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
            // The listener gets the item fetched when this row was bound.
            onCategoryChangedListener.onCategoryChanged(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        // 加载子项布局
        val view: View =
    XMLParseInstrumentation.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.vkg_study_home_item_media_series_category,
                parent,
                false
            )
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView

        init {
            nameView = itemView.findViewById(R.id.tv_category_name)
        }
    }

    /**
     * Two items count as the same item only when they are equal by ==, and their contents count as
     * the same when their ids match.
     */
    class DiffItemCallback : DiffUtil.ItemCallback<VideoListCategory>() {
        public override fun areItemsTheSame(
            oldItem: VideoListCategory,
            newItem: VideoListCategory
        ): Boolean {
            return oldItem == newItem
        }

        public override fun areContentsTheSame(
            oldItem: VideoListCategory,
            newItem: VideoListCategory
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    interface OnCategoryChangedListener {
        fun onCategoryChanged(videoListCategory: VideoListCategory)
    }
}
