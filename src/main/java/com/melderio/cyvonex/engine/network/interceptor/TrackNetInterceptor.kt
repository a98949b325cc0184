/*
 * Reports every HTTP exchange to SensorHelper as an analytics event without changing the request
 * or response. intercept proceeds with the request. A returned response is described by trace
 * under EVENT_ID. An exception from the rest of the chain is described by traceError under
 * EVENT_ID_ERROR and then rethrown, so callers still see the failure. Both reporters catch their
 * own exceptions, so tracking cannot break the call.
 */
package com.melderio.cyvonex.engine.network.interceptor

import com.melderio.cyvonex.engine.network.response.ErrorEntity
import com.melderio.cyvonex.engine.network.utils.Utils
import com.melderio.cyvonex.engine.sensor.SensorHelper
import com.melderio.cyvonex.engine.utils.VLog
import java.io.IOException
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Interceptor
import org.json.JSONObject

class TrackNetInterceptor : Interceptor {
    companion object {
        const val TAG = "TrackNetInterceptor"
        const val EVENT_ID = "intl_lc_http_info"
        const val EVENT_ID_ERROR = "intl_lc_http_error"
    }

    /**
     * Builds the event from the URL, host, path, method and HTTP status, then adds the app-level
     * code and messages read from the body as an ErrorEntity.
     */
    private fun trace(method: String, url: HttpUrl, response: Response) {
        try {
            val code = response.code()
            var jsonObject = JSONObject().apply {
                put("str1", url.toString())
                put("str2", url.host())
                put("str3", url.encodedPath())
                put("str4", method)
                put("code", code)
            }
            // Stays 200 when the body is empty or fails to parse, so only a parsed body can report
            // a different result.
            var result = 200
            var content: String? = null
            var msg: String? = null
            try {
                // peekBody copies the body without consuming it, so the caller can still read the
                // response.
                val byteString = response.peekBody(Long.MAX_VALUE)?.string()
                val length = byteString?.length
                if (length != null && length > 0) {
                    val data = Utils.GSON.fromJson(byteString, ErrorEntity::class.java)
                    result = data.code
                    content = data.localMsg
                    msg = data.msg
                }
            } catch (e: Exception) {
                VLog.e(TAG, "trace json exception: ${e.stackTraceToString()}")
            }
            jsonObject.put("result", result)
            jsonObject.put("content", content)
            jsonObject.put("message", msg)
            jsonObject.put("event_id", EVENT_ID)
            SensorHelper.sensorTrigger(jsonObject)
        } catch (e: Exception) {
            VLog.e(TAG, "trace net exception: ${e.stackTraceToString()}")
        }
    }

    private fun traceError(method: String, url: HttpUrl, content: String?) {
        try {
            var jsonObject = JSONObject().apply {
                put("str1", url.toString())
                put("str2", url.host())
                put("str3", url.encodedPath())
                put("str4", method)
                put("error_msg", content)
            }
            jsonObject.put("event_id", EVENT_ID_ERROR)
            SensorHelper.sensorTrigger(jsonObject)
        } catch (e: Exception) {
            VLog.e(TAG, "traceError net exception: ${e.stackTraceToString()}")
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response
        try {
            response = chain.proceed(request)
            trace(request.method(), request.url(), response)
        } catch (e: Exception) {
            traceError(request.method(), request.url(), e.localizedMessage)
            throw e
        }
        return response
    }
}
