/*
 * Lets DiffUtil match CourseListItem rows by id and then check by equality whether a matched row's
 * data changed.
 */
package com.melderio.cyvonex.engine.book.adapter

import androidx.recyclerview.widget.DiffUtil

class CourseListItemDiffCallback : DiffUtil.ItemCallback<CourseListItem>() {
    override fun areItemsTheSame(oldItem: CourseListItem, newItem: CourseListItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CourseListItem, newItem: CourseListItem): Boolean {
        // Only reached for rows whose ids matched.
        return oldItem == newItem
    }

}
