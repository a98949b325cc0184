/*
 * Holds the string constants naming registration methods and the entry points for initializing
 * analytics and sending events by id with a Bundle of extras.
 */
package com.melderio.cyvonex.engine.business.analysis

import android.content.Context
import android.os.Bundle

object AnalysisHelper {
    private const val TAG = "AnalysisHelper"

    //注册方式
    const val REGISTER_METHOD_EMAIL = "email"
    const val REGISTER_METHOD_MOBILE_NUMBER = "mobileNumber"

    fun initialize(context: Context, isDebug: Boolean) {
    }

    fun eventRegisterAccount(registMethod: String) {
    }


    fun event(eventId: String, extra: Bundle) {
    }

}
