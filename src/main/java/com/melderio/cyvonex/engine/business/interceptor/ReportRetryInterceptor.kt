/*
 * OkHttp interceptor that retries only the unlock-next-lesson call: it sends the request up to
 * MAX_RETRIES times, returns the first 2xx response, closes the body of each failed one and
 * swallows I/O errors, then makes one last attempt whose result or exception goes to the caller.
 */
package com.melderio.cyvonex.engine.business.interceptor

import com.melderio.cyvonex.engine.utils.VLog

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ReportRetryInterceptor : Interceptor {

    companion object {
        const val TAG = "ReportRetryInterceptor"
        const val MAX_RETRIES = 3
    }

    private fun shouldRetryForRequest(request: Request): Boolean {
        // The match is a substring test on the full URL, so the query string counts as well.
        val requestUrl = request.url().toString()
        VLog.i(TAG, "requestUrl=$requestUrl")
        if (requestUrl.contains("api/equity/unlockNextLesson")) {
            // For unlock next lesson api
            return true
        }
        return false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (!shouldRetryForRequest(originalRequest)) {
            return chain.proceed(originalRequest)
        }
        for (i in 1..MAX_RETRIES) {
            try {
                val response = chain.proceed(originalRequest)
                // A non-2xx response counts as a failure and is retried
                if (response.isSuccessful) {
                    return response
                } else {
                    VLog.i(TAG, "errorCode=${response.code()}")
                    response.body()?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // This gives at most four attempts, and this last one is not caught.
        return chain.proceed(originalRequest)
    }
}
