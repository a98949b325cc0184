/*
 * Pairs an optional inventory URL with an optional list of inventory entries.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
data class InventoryInfo(val inventoryUrl: String?, val inventory: ArrayList<Inventory>?)
