/*
 * Tells ListAdapter that two ads are the same item when their keys match, and unchanged only when
 * they are equal as whole objects.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.mine.dto.AdInfo

internal class AdDiff : DiffUtil.ItemCallback<AdInfo>() {
    override fun areItemsTheSame(oldItem: AdInfo, newItem: AdInfo): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: AdInfo, newItem: AdInfo): Boolean {
        return oldItem == newItem
    }
}
