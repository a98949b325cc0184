package com.melderio.cyvonex.engine.login.verify

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import backendstub.BackendServer
import com.melderio.cyvonex.engine.login.api.GatewayServiceApi
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepositoryImpl
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectVerifyCodeViewModelTest {

    private lateinit var api: GatewayServiceApi

    @Before
    fun start() {
        api = Retrofit.Builder().baseUrl(BackendServer.start())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(GatewayServiceApi::class.java)
    }

    @After
    fun stop() {
        BackendServer.stop()
    }

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun listsTheCodeChannelsAndSendsTheCodeByTheChosenOne() {
        val viewModel = SelectVerifyCodeViewModel(VerifyCodeRepositoryImpl(api))
        val job = viewModel.viewModelScope.launch { viewModel.messageChannelListUiState.collect {} }
        val channels = await { viewModel.messageChannelListUiState.value as? UiState.Success }
        assertEquals(listOf("SMS", "WHATSAPP"), channels.data.map { it.sendChannel })

        viewModel.sendVerifyCode("1", "2025550188", "WHATSAPP")
        val sent = await { viewModel.sendVerifyCodeUiState.value.takeIf { it !is UiState.Loading } }
        assertTrue(sent is UiState.Success)
        assertEquals("WHATSAPP", (sent as UiState.Success).data)
        job.cancel()
    }
}
