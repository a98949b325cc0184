/*
 * Groups a nullable list of Inventory entries under an id, a name and a link.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class InventoryInfo(
    val id: Long,
    val name: String?,
    val inventoryUrl: String?,
    val inventory: ArrayList<Inventory>?

)
