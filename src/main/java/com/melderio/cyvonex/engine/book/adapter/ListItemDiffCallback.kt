/*
 * Lets DiffUtil match CardListItem rows by id, then redraw a matched row only when equality says
 * its data changed.
 */
package com.melderio.cyvonex.engine.book.adapter

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback : DiffUtil.ItemCallback<CardListItem>() {
    override fun areItemsTheSame(oldItemCard: CardListItem, newItemCard: CardListItem): Boolean {
        return oldItemCard.id == newItemCard.id
    }

    override fun areContentsTheSame(oldItemCard: CardListItem, newItemCard: CardListItem): Boolean {
        return oldItemCard == newItemCard
    }

}
