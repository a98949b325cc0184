// Stand-in for the Kakao SDK v2 (not served): its set-up; it keeps the app key.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set
    var loggingEnabled: Boolean = false
        private set

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, appKey: String, customScheme: String? = null, loggingEnabled: Boolean = false) {
        this.appKey = appKey
        this.loggingEnabled = loggingEnabled
    }
}
