package com.melderio.cyvonex.engine.business.interceptor

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The unlock of the next AI lesson is tried again on a failed answer or a broken connection; other calls are not. */
class ReportRetryInterceptorTest {

    /** A client whose server answers each call with the next of answers (a code, or -1 for a broken connection). */
    private fun client(vararg answers: Int): Pair<OkHttpClient, () -> Int> {
        var calls = 0
        val server = OkHttpClient.Builder().addInterceptor(ReportRetryInterceptor()).addInterceptor { chain ->
            val code = answers[minOf(calls++, answers.size - 1)]
            if (code < 0) throw IOException("connection reset")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
        }.build()
        return server to { calls }
    }

    @Test
    fun unlockIsTriedUntilItSucceedsAndOtherCallsOnce() {
        val (unlock, unlockCalls) = client(500, -1, 200)
        val answer = unlock.newCall(Request.Builder().url("http://gw.test/app/api/equity/unlockNextLesson").build()).execute()
        assertEquals(200, answer.code())
        assertEquals(3, unlockCalls())

        val (other, otherCalls) = client(500)
        assertEquals(500, other.newCall(Request.Builder().url("http://gw.test/app/api/class/detail").build()).execute().code())
        assertEquals(1, otherCalls())

        // three failures, then the last try's answer goes to the caller
        val (failing, failingCalls) = client(503)
        assertEquals(503, failing.newCall(Request.Builder().url("http://gw.test/app/api/equity/unlockNextLesson").build()).execute().code())
        assertEquals(4, failingCalls())
    }
}
