/*
 * Groups an inventoryUrl, separate family and student InventoryInfo lists and minimum consumption
 * data; every field defaults to null, so any may be omitted.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

@Keep
data class ClassHourInfoDataResp(
    val inventoryUrl: String? = null,
    val family: List<InventoryInfo>? = null,
    val student: List<InventoryInfo>? = null,
    /*最小课消*/
    val minimumCreditConsumption: MinimumCreditConsumption? = null
)
