/*
 * Shows extension cards from a list of TabItemData, each row with a title and an icon loaded by
 * Glide, and forwards taps to the listener given in the constructor. The click handler reads the
 * item at the row's position at tap time. The listener therefore receives the entry from the
 * latest submitted list, not the one captured at bind.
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
import com.melderio.cyvonex.engine.study_home.model.TabItemData
import com.bumptech.glide.Glide

/**
 * * 列表
 * *
 */

internal class ExtendCardAdapter(itemClickListener: OnItemClickListener) :
    ListAdapter<TabItemData, ExtendCardAdapter.ExtendCardViewHolder>(DiffItemCallback()) {

    private val itemClickListener: OnItemClickListener = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendCardViewHolder =
        ExtendCardViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.vkg_study_home_extend_card_item, parent, false
            ))

    override fun onBindViewHolder(holder: ExtendCardViewHolder, position: Int) {
        val item = getItem(position)
        //设置图标
        Glide.with(holder.iconView)
            .load(item.icon)
            .placeholder(R.drawable.vkg_study_home_extend_card_icon_placeholder)
            .error(R.drawable.vkg_study_home_extend_card_icon_placeholder)
            .into(holder.iconView)
        //设置文字
        holder.titleView.text = item.name
        //处理点击事件
        holder.itemView.setOnClickListener {
            // Passes the current item together with its current adapter position.
            val currentPosition = holder.adapterPosition
            // A row that has been removed or not yet laid out has no position, and its tap is
            // ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener.onItemClicked(getItem(currentPosition), currentPosition)
        }
    }

    /**
     * 卡片列表容器
     */
    class ExtendCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
    }

    /**
     * DiffUtil 辅助类，用来区分数据变化
     */
    class DiffItemCallback : DiffUtil.ItemCallback<TabItemData>() {

        /**
         * 内容是否相同，相同将不做刷新
         */
        override fun areContentsTheSame(oldItem: TabItemData, newItem: TabItemData): Boolean {
            return oldItem == newItem
        }

        /**
         * 是否是同一个Item
         */
        override fun areItemsTheSame(oldItem: TabItemData, newItem: TabItemData): Boolean {
            // Cards are matched by itemCode, and full equality decides whether a matched card is
            // rebound. A changed name or icon under the same code therefore updates the row in
            // place.
            return oldItem.itemCode == newItem.itemCode
        }

    }

    interface OnItemClickListener {
        fun onItemClicked(tag: TabItemData, position: Int)
    }
}
