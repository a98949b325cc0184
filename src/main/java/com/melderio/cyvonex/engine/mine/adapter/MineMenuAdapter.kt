/*
 * Lists menu groups, each row holding a nested vertical list that shows the group's info entries
 * through a MineSubMenuAdapter.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry

class MineMenuAdapter : ListAdapter<PageConfigGroupEntry, MineMenuAdapter.ViewHolder>(ListItemDiffCallback()) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bind builds a fresh sub-adapter and layout manager, so a recycled row's nested
        // list starts empty instead of being diffed against the group it showed before.
        val mineSubMenuAdapter = MineSubMenuAdapter()
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.recyclerView.context)
        holder.recyclerView.adapter = mineSubMenuAdapter
        // Entries in the nested list are then matched by key.
        mineSubMenuAdapter.submitList(getItem(position).info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vkg_parent_mine_layout_menu_group, parent, false)
        )
    }
}
