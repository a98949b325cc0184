/*
 * Shows avatar rows and keeps one checked image URL. Submitted lists are diffed by DIFF_CALLBACK.
 * setCheckedUrl stores the selection and rebinds only the rows it affects. onBindViewHolder marks
 * a row checked when its imgUrl equals the stored URL.
 */
package com.melderio.cyvonex.engine.children.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.viewholders.ChildrenAvatarHolder

class ChildrenAvatarAdapter(
    private val isMale: Boolean,
    private val listener: ChildrenAvatarHolder.OnAvatarClickListener
) : ListAdapter<ChildAvatarsResp.Avatars, ChildrenAvatarHolder>(DIFF_CALLBACK) {

    /**
     * Null means nothing is checked. The value is held apart from the list, so submitting a new
     * list keeps the selection while a row with that imgUrl remains.
     */
    private var checkedUrl: String? = null

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChildAvatarsResp.Avatars> =
            object : DiffUtil.ItemCallback<ChildAvatarsResp.Avatars>() {
                // Full equality serves as identity, so an avatar whose fields change is diffed as
                // a removal plus an insertion rather than an in-place update.
                override fun areItemsTheSame(
                    oldItem: ChildAvatarsResp.Avatars,
                    newItem: ChildAvatarsResp.Avatars
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                                                   oldItem: ChildAvatarsResp.Avatars,
                                                   newItem: ChildAvatarsResp.Avatars
                                               ): Boolean {
                                                   return oldItem == newItem
                                               }
            }

    }

    fun setCheckedUrl(url: String?) {
        if (checkedUrl == url) return
        // The old row must be looked up before checkedUrl is replaced. For example, moving from a
        // URL at index 2 to one at index 5 rebinds rows 2 and 5 only. An index of -1 means no row
        // matches, and that notify is skipped. Only the first row with a matching imgUrl is found.
        val oldIndex = currentList.indexOfFirst { it.imgUrl == checkedUrl }
        checkedUrl = url
        val newIndex = currentList.indexOfFirst { it.imgUrl == checkedUrl }
        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex)
        }
        if (newIndex >= 0) {
            notifyItemChanged(newIndex)
        }
    }


    override fun onBindViewHolder(holder: ChildrenAvatarHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, checkedUrl != null && checkedUrl == item.imgUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildrenAvatarHolder {
        return ChildrenAvatarHolder.create(parent, isMale, listener)
    }

}
