/*
 * Logs and initializes the Kakao SDK with the given context, which the UserApiClient login calls
 * depend on.
 */
package com.melderio.cyvonex.engine.kakao

import android.content.Context
import android.util.Log
import com.kakao.sdk.common.KakaoSdk

object KakaoWrapper {
    const val TAG: String = "KakaoWrapper"

    fun init(context: Context) {
        Log.d(TAG, "init Kakao SDK")
        // Logging disabled
        KakaoSdk.init(context, "YOUR_KAKAO_NATIVE_APP_KEY", null, false)
    }
}
