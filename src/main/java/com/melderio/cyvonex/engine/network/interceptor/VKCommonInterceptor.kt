/*
 * Stamps each request with app, version, device, device-id and timezone headers. It then rejects
 * responses whose JSON body carries an app-level code other than 200. The phone/pad choice, app
 * version and Android id are read once, when the interceptor is built, and reused for every
 * request. A rejected response is closed and surfaced as VKNetworkException, which callers receive
 * as an IOException from the call.
 */
package com.melderio.cyvonex.engine.network.interceptor

import android.icu.util.TimeZone
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.exception.VKNetworkException
import com.melderio.cyvonex.engine.network.response.ErrorEntity
import com.melderio.cyvonex.engine.network.utils.Utils
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.AppInfoUtil
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.VLog
import java.io.IOException
import java.util.Date
import java.util.Locale
import okhttp3.Response
import okhttp3.Headers
import okhttp3.Interceptor

class VKCommonInterceptor :
    Interceptor {
    private val deviceId = DeviceUtil.getAndroidId(AppHelper.getAppContext())

    companion object {
        const val TAG = "VKCommonInterceptor"
    }

    private var versionKey: String = "app-version"
    private val device: String
    private val appVersion: String

    /**
     * Phones send the version under app-version and tablets under pad-version, each with a
     * matching vk-device value.
     */
    init {
        if (DeviceUtil.isPhone(AppHelper.getAppContext())) {
            versionKey = "app-version"
            device = "Android App"
        } else {
            versionKey = "pad-version"
            device = "Android Pad"
        }
        appVersion = AppInfoUtil.getVersionName()
    }

    private fun getTimeZone(): String {
        val timeZone = TimeZone.getDefault()
        // This value is only logged; the GMT form below is what gets sent.
        val longStr = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.LONG, Locale.ROOT)
        val longGMTStr = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.LONG_GMT, Locale.ROOT) // GMT+08:00
        VLog.d(TAG, "timezone longStr: $longStr longGMTStr:$longGMTStr")

        return longGMTStr

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // add appends to any existing header of that name, while set replaces it, so vk-device-id
        // and vk-timezone always end up with a single value.
        val headers = Headers.Builder().addAll(chain.request().headers())
            .add("app", NetworkConfig.getNetworkAppCode())
            .add(versionKey, appVersion)
            .add("vk-device", device)
            .set("vk-device-id", deviceId)
            .set("vk-timezone", getTimeZone())
            .build()

        val request = chain.request().newBuilder().headers(headers).build()
        val response = chain.proceed(request)

        // peekBody reads a copy, leaving the real body unread for the caller when the check
        // passes.
        val resourceBody = response.peekBody(Long.MAX_VALUE).string()
        val jsonLength = resourceBody.length
        if (jsonLength > 0) {
            val errorEntity = try {
                Utils.GSON.fromJson(resourceBody, ErrorEntity::class.java)
            } catch (e: Exception) {
                VLog.e(TAG, "parseJsonError: ${e.localizedMessage}")
                // A body that Gson cannot parse falls back to a default ErrorEntity instead of
                // failing here.
                ErrorEntity()
            }
            val errorCode = errorEntity.code
            if (errorCode != 200) {
                // Closing before throwing releases the connection, since the caller never receives
                // this response to close.
                response.close()
                throw VKNetworkException(errorCode, errorEntity.msg, errorEntity.localMsg)
            }
        }
        return response
    }

}
