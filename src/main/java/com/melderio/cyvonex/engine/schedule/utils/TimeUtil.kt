package com.melderio.cyvonex.engine.schedule.utils

import java.util.Locale

object TimeUtil {

    /**
     * The class countdown: milliseconds left as HH:mm:ss.
     */
    fun formatTime(millis: Long): CharSequence {
        val totalSeconds = millis / 1000
        return String.format(
            Locale.US, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60
        )
    }
}
