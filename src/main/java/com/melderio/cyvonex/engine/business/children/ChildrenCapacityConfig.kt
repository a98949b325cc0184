/*
 * Keeps the maximum number of children in shared preferences and falls back to an in-memory
 * default when none is saved; both setters refuse sizes of zero or below and return false.
 */
package com.melderio.cyvonex.engine.business.children

import android.content.Context

import com.melderio.cyvonex.engine.utils.SharePreUtil

object ChildrenCapacityConfig {

    private const val KEY_MAX_CHILDREN_COUNT = "max_children_count"

    /**
     * Held only in memory, so a changed default goes back to 3 when the process restarts.
     */
    private var defaultChildMaxSize: Int = 3

    fun getMaxChildrenCount(context: Context): Int {
        return SharePreUtil.getIntData(context, KEY_MAX_CHILDREN_COUNT, defaultChildMaxSize)
    }

    fun setMaxChildrenCount(context: Context, size: Int): Boolean {
        return if (size <= 0) false else {
            SharePreUtil.saveIntData(
                context,
                KEY_MAX_CHILDREN_COUNT,
                size
            )
            true
        }
    }

    fun setMaxChildrenDefaultCount(size: Int): Boolean {
        if (size <= 0) {
            return false
        }
        defaultChildMaxSize = size
        return true
    }
}
