/*
 * Response carrying float lesson inventory, split into formal and trial lessons, each with
 * bookable, unbookable and total quantities that all default to zero.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
data class ClassHourBean(
    var data: Data?
) : BaseBeanKt() {
    class Data {
        var majorAvailableQuantity = 0f  //可预约正式课
        var majorUnavailableQuantity = 0f //不可预约正式课
        var majorInventoryQuantity = 0f  //正式课总课库存
        var trailAvailableQuantity = 0f  //可预约试听课
        var trailUnavailableQuantity = 0f //不可预约试听课
        var trailInventoryQuantity = 0f  //试听课总课时库存
    }
}
