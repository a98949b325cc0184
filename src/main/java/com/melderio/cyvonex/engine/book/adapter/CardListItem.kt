/*
 * Card-list rows, either headers or cards, each with an id for diffing.
 */
package com.melderio.cyvonex.engine.book.adapter

import com.melderio.cyvonex.engine.book.data.dto.CourseCard
import com.melderio.cyvonex.engine.book.data.dto.CourseCardGroup

sealed class CardListItem {
    abstract val id: Int

    data class TypeHeader(val headerData: CourseCardGroup) : CardListItem() {
        /**
         * All headers share this id, so any two headers count as one item.
         */
        override val id: Int = Int.MIN_VALUE
    }

    data class TypeCard(val card: CourseCard) : CardListItem() {
        override val id: Int = card.id
    }


}
