package com.melderio.cyvonex.engine.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The content under the calendar inside CalendarLayout (the day's course list).
 */
class CalendarLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
