// Stand-in for the Kakao SDK v2 (not served), the Kakao sign-in. Signing in goes through the
// KakaoTalk app or Kakao's account pages, neither of which this stand-in can reach: KakaoTalk
// login is available only when the KakaoTalk app is installed, and both logins end in a
// ClientError (NotSupported), on the main thread as from the SDK. No token is ever made up.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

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
        fail(callback, "KakaoTalk login is not supported by this build")
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        fail(callback, "Kakao account login is not supported by this build")
    }

    private fun fail(callback: (OAuthToken?, Throwable?) -> Unit, message: String) {
        mainHandler.post { callback(null, ClientError(ClientErrorCause.NotSupported, message)) }
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
