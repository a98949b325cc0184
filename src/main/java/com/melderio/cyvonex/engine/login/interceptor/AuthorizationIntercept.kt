package com.melderio.cyvonex.engine.login.interceptor

import com.melderio.cyvonex.engine.account.AccountManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login token of the signed-in user in the "Authorization" header. Without a token the
 * request goes out unchanged.
 */
class AuthorizationIntercept : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AccountManager.getInstance().token
        if (token.isNullOrEmpty() || chain.request().header("Authorization") != null) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
    }
}
