/*
 * Wraps the kinds of class-hour rows in one sealed type, each exposing an id that ClassHourDiff
 * uses to match old and new rows.
 */
package com.melderio.cyvonex.engine.mine.adapter

import com.melderio.cyvonex.engine.mine.dto.InventoryInfo
import com.melderio.cyvonex.engine.mine.dto.MinimumCreditConsumption

sealed class ClassHourListItem {

    abstract val id: Long

    data class TypeFamily(val data: InventoryInfo) : ClassHourListItem() {
        override val id: Long = data.id
    }

    data class TypeStudent(val data: InventoryInfo) : ClassHourListItem() {
        override val id: Long = data.id
    }

    data class TypeMinimumCreditConsumption(val data: MinimumCreditConsumption) : ClassHourListItem() {
        /**
         * Fixed id, so every minimum-credit row, and any empty row keeping its default id, share
         * the same id.
         */
        override val id: Long = Long.MIN_VALUE
    }

    data class TypeEmpty(override val id: Long = Long.MIN_VALUE, val inventoryUrl: String?) : ClassHourListItem()
}
