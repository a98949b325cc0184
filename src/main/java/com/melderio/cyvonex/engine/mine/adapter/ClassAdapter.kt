/*
 * Shows inventory entries as cards with a name and an available quantity, with one card filling
 * the row or two cards per row otherwise. As in the ad list, the width is computed in getItemCount
 * and applied in onBindViewHolder, but here there is no gap between cards.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.Inventory
import com.melderio.cyvonex.engine.utils.DisplayUtil

class ClassAdapter(context: Context) :
    ListAdapter<Inventory, ClassAdapter.VH>(ClassDiff()) {

    private val screenWidth = DisplayUtil.getScreenWidth(context)
    /**
     * Screen width minus 16dp on each side, fixed when the adapter is built.
     */
    private val availableWidth = screenWidth - 2 * DisplayUtil.dip2px(context, 16f)
    private var minWidth = 0
    override fun getItemCount(): Int {
        val count: Int = super.getItemCount()
        minWidth = if (count == 1) {
            availableWidth
        } else {
            // Half the padded row with no gap: with availableWidth at 984px each card is 492px,
            // and with 985px integer division also gives 492, dropping the odd pixel.
            availableWidth / 2
        }
        return count
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.itemView.layoutParams.width = minWidth
        holder.countView.text = item.availableQuantity.toString()
        holder.titleView.text = item.typeShowName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vkg_parent_mine_layout_item_class_hour_text, parent, false)
        return VH(view)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val countView: TextView = itemView.findViewById(R.id.tv_count)
    }
}
