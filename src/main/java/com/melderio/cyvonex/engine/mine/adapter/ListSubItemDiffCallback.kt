/*
 * Diffs menu entries inside a group: entries with equal keys are the same row, and a row rebinds
 * whenever the entries are not equal by ==.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.mine.dto.PageConfigInfoEntry

class ListSubItemDiffCallback : DiffUtil.ItemCallback<PageConfigInfoEntry>() {
    override fun areItemsTheSame(oldItemCard: PageConfigInfoEntry, newItemCard: PageConfigInfoEntry): Boolean {
        return oldItemCard.key == newItemCard.key
    }

    override fun areContentsTheSame(oldItemCard: PageConfigInfoEntry, newItemCard: PageConfigInfoEntry): Boolean {
        return oldItemCard == newItemCard
    }

}
