/*
 * Receives locale-change broadcasts and passes the system's new first locale to
 * LanguageManager.syncAppLanguage. Only Android 13 and later read the locale list from the intent.
 * On older versions the receiver only calls the analytics hook and logs the action.
 */
package com.melderio.cyvonex.engine.base.res

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.language.toLanguage
import com.melderio.cyvonex.engine.utils.VLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class VKLocaleChangedBroadcast : BroadcastReceiver() {

    companion object {
        private const val TAG = "VKLocaleChangedBroadcast"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        VLog.d(TAG, "onReceive action: ${intent?.action}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeList =
                intent?.getParcelableExtra(Intent.EXTRA_LOCALE_LIST, LocaleList::class.java)
            VLog.d(TAG, "onReceive new localeList: $localeList")
            if (localeList?.isEmpty == false) {
                // Only the first locale, the user's top preference, is used. toLanguage may give
                // null, in which case the app language is left as it is and an error is logged.
                val language = localeList.get(0)?.toLanguage()
                VLog.d(TAG, "onReceive language: $language")
                if (language != null) {
                    LanguageManager.syncAppLanguage(language)
                } else {
                    VLog.e(TAG, "onReceive language is null.")
                }
            } else {
                VLog.w(TAG, "onReceive localList is empty.")
            }
        }
    }
}
