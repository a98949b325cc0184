/*
 * Starts the Kakao SDK with a fixed app key and SDK logging turned off, using the Context the
 * caller supplies.
 */
package com.melderio.cyvonex.engine.login.kakao

import android.content.Context
import android.util.Log
import com.kakao.sdk.common.KakaoSdk

object KakaoWrapper {
    const val TAG = "KakaoWrapper"

    fun init(context: Context) {
        Log.d(TAG, "init Kakao SDK")
        KakaoSdk.init(
            context = context,
            appKey = "YOUR_KAKAO_APP_KEY",
            loggingEnabled = false
        )
    }
}
