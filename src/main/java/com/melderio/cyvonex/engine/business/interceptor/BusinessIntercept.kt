/*
 * OkHttp interceptor that adds the current site code and app language to each outgoing request as
 * headers, or leaves the request unchanged when no site is set.
 */
package com.melderio.cyvonex.engine.business.interceptor

import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.utils.AppHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class BusinessIntercept : Interceptor {
    companion object {
        const val TAG = "BusinessIntercept"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val site = BusinessSiteManager.getCurrentSite(AppHelper.getAppContext())
        val response :Response
        // With no site, the request goes out as it is, so the language headers are left out as
        // well.
        if (site.isEmpty()) {
            response = chain.proceed(chain.request())
        } else {
            val language = LanguageManager.getAppLanguageAsServerTag()
            val originalRequest = chain.request()

            // header() replaces any existing value with the same name, including an
            // Accept-Language header that was set earlier.
            val newRequest = originalRequest.newBuilder()
                .header("vk-cr-code", site)
                .header("vk-language", language)
                .header("Accept-Language", language)
                .build()
            response = chain.proceed(newRequest)
        }

        return response
    }

}
