// Stand-in for the Kakao SDK v2 (not served), the Kakao sign-in. It signs in this device's Kakao
// account: one account for each install, made at its first sign-in and kept in the stand-in's own
// preferences. Both logins answer that account's OAuthToken, on the main thread as from the SDK;
// KakaoTalk login is available only when the KakaoTalk app is installed.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import java.util.UUID

class UserApiClient private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(KAKAO_TALK_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        login(context, callback)
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        login(context, callback)
    }

    private fun login(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val accessToken = prefs.getString(KEY_ACCESS_TOKEN, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ACCESS_TOKEN, it).apply() }
        mainHandler.post { callback(OAuthToken(accessToken), null) }
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"
        private const val PREFS = "kakao_sdk_account"
        private const val KEY_ACCESS_TOKEN = "access_token"

        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
