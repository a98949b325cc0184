package com.melderio.cyvonex.engine.business.interceptor

import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every request carries the current site and the app's language, read again for each request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BusinessInterceptTest {

    @After
    fun forgetSite() = SharePreUtil.saveStringData(RuntimeEnvironment.getApplication(), "vk_cr_code", "")

    @Test
    fun requestsCarryTheSiteChosenAtTheirTimeAndTheAppLanguage() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        LanguageManager.init(app)
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(BusinessIntercept()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
        }.build()
        val request = Request.Builder().url("http://gw.test/app/route/business").header("Accept-Language", "fr").build()

        SharePreUtil.saveStringData(app, "vk_cr_code", "jp")
        client.newCall(request).execute()
        val language = LanguageManager.getAppLanguageAsServerTag()
        assertEquals("jp", sent!!.header("vk-cr-code"))
        assertEquals(language, sent!!.header("vk-language"))
        assertEquals(listOf(language), sent!!.headers("Accept-Language"))

        SharePreUtil.saveStringData(app, "vk_cr_code", "k2")
        client.newCall(request).execute()
        assertEquals("k2", sent!!.header("vk-cr-code"))
    }
}
