/*
 * Diffs menu group entries: two are the same row when their group values are equal, and unchanged
 * only when the entries compare equal with ==.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry

class ListItemDiffCallback : DiffUtil.ItemCallback<PageConfigGroupEntry>() {
    override fun areItemsTheSame(oldItemCard: PageConfigGroupEntry, newItemCard: PageConfigGroupEntry): Boolean {
        return oldItemCard.group == newItemCard.group
    }

    override fun areContentsTheSame(oldItemCard: PageConfigGroupEntry, newItemCard: PageConfigGroupEntry): Boolean {
        return oldItemCard == newItemCard
    }

}
