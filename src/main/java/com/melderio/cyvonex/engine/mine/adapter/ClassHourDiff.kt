/*
 * Lets DiffUtil treat class-hour rows with equal ids as the same row, and leave a row unchanged
 * only when the whole items are equal.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

class ClassHourDiff : DiffUtil.ItemCallback<ClassHourListItem>() {

    override fun areItemsTheSame(oldItem: ClassHourListItem, newItem: ClassHourListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ClassHourListItem, newItem: ClassHourListItem): Boolean {
        return oldItem == newItem
    }
}
