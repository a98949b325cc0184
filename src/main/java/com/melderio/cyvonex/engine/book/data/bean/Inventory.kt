/*
 * Describes one inventory entry: an available quantity of a typed item, its display names, weights
 * and classification.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
data class Inventory(
    val availableQuantity: Double,
    val typeCode: String,
    val typeName: String,
    val typeShowName: String,
    val weight: Int,
    val availableQuantityWeight: Int,
    val classification: Int
)
