/*
 * Treats two inventory entries as one item when their typeCode matches, and as unchanged only when
 * they are equal as whole objects.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.mine.dto.Inventory

internal class ClassDiff : DiffUtil.ItemCallback<Inventory>() {
    override fun areItemsTheSame(oldItem: Inventory, newItem: Inventory): Boolean {
        return oldItem.typeCode == newItem.typeCode
    }

    override fun areContentsTheSame(oldItem: Inventory, newItem: Inventory): Boolean {
        return oldItem == newItem
    }
}
