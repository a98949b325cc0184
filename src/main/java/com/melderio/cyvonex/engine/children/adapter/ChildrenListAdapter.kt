/*
 * Shows student rows and add-student rows in one RecyclerView. Each item's kind picks a view type,
 * and the view type decides which holder onCreateViewHolder builds. onBindViewHolder relies on
 * that pairing when it casts the item. displayLexileEntry and lexileEntryUrl are passed to every
 * student row at bind time.
 */
package com.melderio.cyvonex.engine.children.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.children.viewholders.ChildrenAddViewHolder
import com.melderio.cyvonex.engine.children.viewholders.ChildrenInfoViewHolder
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel

class ChildrenListAdapter : ListAdapter<ChildrenListViewModel.ListItemType, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This is a plain field with no setter logic. Changing it or lexileEntryUrl affects only rows
     * bound afterwards, so visible rows update only after the caller resubmits or notifies.
     */
    var displayLexileEntry: Boolean = false

    var lexileEntryUrl:String? = null

    companion object {
        const val ITEM_STUDENT = 0
        const val ITEM_ADD_STUDENT = 1

        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChildrenListViewModel.ListItemType> =
            object : DiffUtil.ItemCallback<ChildrenListViewModel.ListItemType>() {
                // Only two Student items with the same id match. An Add item never matches
                // anything, so it is diffed as removed and reinserted on every submission.
                override fun areItemsTheSame(oldItem: ChildrenListViewModel.ListItemType, newItem: ChildrenListViewModel.ListItemType): Boolean {
                    return oldItem is ChildrenListViewModel.ListItemType.Student && newItem is ChildrenListViewModel.ListItemType.Student
                            && oldItem.student.id == newItem.student.id
                }

                override fun areContentsTheSame(oldItem: ChildrenListViewModel.ListItemType, newItem: ChildrenListViewModel.ListItemType): Boolean {
                    return oldItem == newItem
                }
            }


    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so ListItemType has exactly these two kinds. Adding another
        // kind stops this from compiling.
        return when (item) {
            is ChildrenListViewModel.ListItemType.Student -> ITEM_STUDENT
            is ChildrenListViewModel.ListItemType.Add -> ITEM_ADD_STUDENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChildrenInfoViewHolder) {
            val item = getItem(position) as ChildrenListViewModel.ListItemType.Student
            holder.bind(item.student, displayLexileEntry,lexileEntryUrl)
        } else if (holder is ChildrenAddViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_STUDENT -> {
                ChildrenInfoViewHolder.create(parent)
            }
            ITEM_ADD_STUDENT -> {
                ChildrenAddViewHolder.create(parent)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
}
