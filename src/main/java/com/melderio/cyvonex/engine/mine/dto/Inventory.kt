/*
 * Immutable holder for one inventory type, with private and total available quantities, type code
 * and names, and integer weights.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

@Keep
data class Inventory(
    val priAvailableQuantity: Double, //独立 可用库存 里面
    val availableQuantity: Double, // 总可用库存 外面总可用库存
    val typeCode: String,
    val typeName: String,
    val typeShowName: String,
    val weight: Int,
    val availableQuantityWeight: Int,
    val classification: Int

)
