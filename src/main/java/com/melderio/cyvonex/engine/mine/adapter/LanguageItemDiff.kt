/*
 * Matches languages by ordinal, and counts a matched language unchanged only when both are the
 * same instance, not merely equal.
 */
package com.melderio.cyvonex.engine.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.language.Language

class LanguageItemDiff : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.ordinal == newItem.ordinal
    }

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem === newItem
    }
}
