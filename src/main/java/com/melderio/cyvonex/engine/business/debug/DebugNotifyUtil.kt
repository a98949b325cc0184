/*
 * Holds the notification id used for the debug notification.
 */
package com.melderio.cyvonex.engine.business.debug

import android.app.Activity

object DebugNotifyUtil {

    const val DEBUG_NOTIFICATION_ID = 1024

    fun showDebugNotification(context: Activity) {
    }
}
