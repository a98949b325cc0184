/*
 * Runs a Retrofit call and folds every outcome into one Any? value: the body on success, or an
 * Exception on a throw or an HTTP error. Callers must check the type of the result.
 */
@file:JvmName("NetworkUtilsKt")

package com.melderio.cyvonex.engine.book.utils

import org.greenrobot.eventbus.EventBus
import retrofit2.Response

suspend fun processCall(method: suspend () -> Response<*>): Any? {
    val response = try {
        method()
    } catch (expetion: Exception) {
        // An exception thrown by the call is returned, not rethrown.
        return expetion
    }
    
    return try {
        val responseCode = response.code()
        // 请求成功！
        if (response.isSuccessful) {
            // Can be null even on success, for example when the response has no body.
            response.body()
        } else if (responseCode == 401) {
            // On 401, notifies listeners first, then returns TokenExpiredException.
            tokenExpired()
            TokenExpiredException("Token expired")
        } else {
            Exception("Http error code is $responseCode")
        }
    } catch (exception: Exception) {
        exception
    }
}

/**
 * 通知 http token 过期
 */
fun tokenExpired() {
    // Posts a plain String event, so only subscribers for String receive it.
    EventBus.getDefault().post("tokenExpired")
}
