/*
 * Renders the bottom bar tabs from a list of TabData and draws one position as selected, with its
 * checked icon and selected text state. The host sets the highlighted position through
 * setCurrentItem and receives taps through the registered listener. A tap only reports a position
 * and does not move the selection itself, so the host must call setCurrentItem for the highlight
 * to follow.
 */
package com.melderio.cyvonex.engine.study_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.study_home.R
import com.melderio.cyvonex.engine.study_home.model.TabData
import com.bumptech.glide.Glide

/**
 * * Bottom Bar的适配器
 * *
 */

internal class BottomBarAdapter : ListAdapter<
        TabData,
        BottomBarAdapter.BottomBarViewHolder>(DiffItemCallback()) {

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first tab shows as selected until setCurrentItem is called. A value
     * outside the list leaves no tab selected.
     */
    private var currentItem: Int = 0

    /**
     * * 他用于tab item的点击事件
     * *
     */
    fun interface OnItemClickListener {
        fun onTabItemClicked(position: Int)
    }

    /**
     * 设置被选中的item
     * @param positionId 角标
     */
    fun setCurrentItem(positionId: Int) {
        currentItem = positionId
        //只更新状态，不需要刷数据
        notifyItemRangeChanged(0,itemCount)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomBarViewHolder =
            BottomBarViewHolder(LayoutInflater.from(parent.context).inflate(
                 R.layout.vkg_study_home_bottom_bar_tab, parent, false)
            )

    override fun onBindViewHolder(holder: BottomBarViewHolder, position: Int) {
        val isSelectItem = position == currentItem
        val item = getItem(position)
        //设置State
        holder.itemView.isSelected = isSelectItem
        //设置文字
        holder.textView.text = item.tabName
        holder.textView.isSelected = isSelectItem
        //设置图标
        Glide.with(holder.iconView)
            .load(if (isSelectItem) item.iconChecked else item.iconUnChecked)
            .into(holder.iconView)
        //点击事件
        holder.itemView.setOnClickListener {
            // Reports the row's current position, not the tab's code: a new list may have moved the
            // row without binding it again. A row being removed has none, and its tap is ignored.
            val current = holder.bindingAdapterPosition
            // With no listener registered, taps are dropped.
            if (current != RecyclerView.NO_POSITION) itemClickListener?.onTabItemClicked(current)
        }
    }

    class BottomBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.tab_icon)
        val textView: TextView = itemView.findViewById(R.id.tab_text)
    }

    /**
     * DiffUtil 辅助类，用来区分数据变化
     */
    class DiffItemCallback : DiffUtil.ItemCallback<TabData>() {

        /**
         * 判断两个 Item 的内容是否一样，这里只比较 tabCode
         */
        override fun areContentsTheSame(oldItem: TabData, newItem: TabData): Boolean {
            // DiffUtil only calls this for pairs that areItemsTheSame below already found fully
            // equal, so comparing tabCode here returns true for them.
            return oldItem.tabCode == newItem.tabCode
        }

        /**
         * 是否是同一个 Item
         */
        override fun areItemsTheSame(oldItem: TabData, newItem: TabData): Boolean {
            return oldItem == newItem
        }
    }

}
