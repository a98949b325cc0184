/*
 * Compares media list rows by data class equality in both checks, so a row with any changed field
 * is replaced rather than updated.
 */
package com.melderio.cyvonex.engine.study_home.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * * List Item 类型的比较
 * *
 */

internal class MediaListItemDiffCallback : DiffUtil.ItemCallback<MediaListItem>() {
    override fun areItemsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean {
        return oldItem == newItem
    }
}
