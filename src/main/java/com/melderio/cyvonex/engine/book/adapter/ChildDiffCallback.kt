/*
 * Tells DiffUtil how to match Student rows across list updates: by id for identity, then by
 * equality for content.
 */
package com.melderio.cyvonex.engine.book.adapter

import androidx.recyclerview.widget.DiffUtil
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean

internal class ChildDiffCallback : DiffUtil.ItemCallback<ChildListBean.Student>() {
    override fun areItemsTheSame(oldItem: ChildListBean.Student, newItem: ChildListBean.Student): Boolean {
        // Same id means one row moved or changed, not a new row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ChildListBean.Student, newItem: ChildListBean.Student): Boolean {
        return oldItem == newItem
    }

}
