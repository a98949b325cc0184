/*
 * Turns epoch milliseconds or a Date into a yyyy-MM-dd birthday string.
 */
package com.melderio.cyvonex.engine.children.utils

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import java.util.Date
import java.util.Locale

object DateUtil {
    fun formatChildBirthday(timestamp: Long) : String{
        return formatChildBirthday(Date(timestamp))
    }

    fun formatChildBirthday(date: Date) : String{
        return SimpleDateFormat("yyyy-MM-dd",Locale.ROOT).apply {
            // Uses the device zone, so one instant can show different days on different devices.
            timeZone = TimeZone.getDefault()
        }.format(date)
    }
}
