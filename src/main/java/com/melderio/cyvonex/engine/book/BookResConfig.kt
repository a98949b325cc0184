/*
 * Holds book-module resource settings in a concurrent map that the put methods fill. The getters
 * read the values back through ResConfigMapUtil, each one returning whatever was last put under
 * its key.
 */
package com.melderio.cyvonex.engine.book

import com.melderio.cyvonex.engine.utils.ResConfigMapUtil
import java.util.concurrent.ConcurrentHashMap

object BookResConfig {

    private const val PRIMARY_COLOR_RES = "primary_color"
    private const val SMALL_LOGO_RES = "small_logo_res"
    private val bookResMap = ConcurrentHashMap<String, Any>()

    fun putPrimaryColor(color: Int) {
        bookResMap[PRIMARY_COLOR_RES] = color
    }

    fun putSmallLogoImage(logoRes: Int) {
        bookResMap[SMALL_LOGO_RES] = logoRes
    }

    fun getPrimaryColor(): Int {
        return ResConfigMapUtil.getIntFromMapWithKey(bookResMap, PRIMARY_COLOR_RES)
    }

    fun getSmallLogoImageRes(): Int {
        return ResConfigMapUtil.getIntFromMapWithKey(bookResMap, SMALL_LOGO_RES)
    }

    /**
     * Unlike the map entries, this resource id has a default and can be reassigned directly.
     */
    var book_recycler_empty_bg: Int = R.mipmap.sc_book_recycler_empty_bg
}
