/*
 * Shared status code and message fields inherited by the response beans.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
open class BaseBeanKt {
    var code = 0
    var msg: String? = null
    var localMsg: String? = null
}
