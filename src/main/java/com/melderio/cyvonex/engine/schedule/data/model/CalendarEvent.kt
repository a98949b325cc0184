/*
 * Holds a timestamp and a status string for a calendar entry, and maps the status to a display
 * color.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import android.graphics.Color
import androidx.annotation.Keep

@Keep
data class CalendarEvent(val date: Long, val status: String) {

    /**
     * Only HAS_BOOKED_LIST gets orange; ALL_FINISHED and any other or unknown status get the same
     * gray.
     */
    val stateColor: Int
        get() = when (status) {
            "ALL_FINISHED" -> Color.parseColor("#9199A3") // gray
            "HAS_BOOKED_LIST" -> Color.parseColor("#F85415") // orange
            else -> Color.parseColor("#9199A3")
        }

}
