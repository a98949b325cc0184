/*
 * Pairs an integer group number with a nullable list of page config entries.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PageConfigGroupEntry(
    val group: Int,
    val info: ArrayList<PageConfigInfoEntry>?
)
