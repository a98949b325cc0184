package com.melderio.cyvonex.engine.children.data

import android.app.Application
import android.provider.Settings
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.children.di.ChildrenModule
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.login.api.AccountRestApi
import com.melderio.cyvonex.engine.login.interceptor.AuthorizationIntercept
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.utils.AppHelper
import java.util.TreeMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Create-a-child through the app's children module, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildrenInfoRepositoryTest {

    @After
    fun stop() = BackendServer.stop()

    private fun repository(): ChildrenInfoRepository {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val base = BackendServer.start()
        val hosts = mapOf<String, Any>(NetworkConfig.COMMON_HOST_TYPE to base, "gateway" to base)
        NetworkConfig.putAppHost(hosts, hosts, hosts)
        NetworkConfig.addInterceptor(AuthorizationIntercept::class.java)
        val form = TreeMap(mapOf("user_name" to "2025550123", "countryCode" to "1", "password" to "demo1234"))
        val login = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AccountRestApi::class.java).doLogin(form).execute().body()!!
        AccountManager.getInstance(app).setToken(login.data!!.token)
        val module = ChildrenModule()
        return ChildrenInfoRepository(
            module.provideChildrenInfoRemoteSource(module.providerChildrenInfoService(), module.providerChildrenInfoWebHubService())
        )
    }

    @Test
    fun aCreatedChildJoinsTheFamilyList() = runBlocking {
        val repo = repository()
        val avatars = repo.getChildrenAvatarList().first()!!
        assertTrue(avatars.any { it.sequence == "0" } && avatars.any { it.sequence == "1" })
        val before = repo.getChildrenList().first().orEmpty().size

        val child = ChildAvatarsResp.ChildInfo().apply {
            englishName = "Mia"
            birthday = 1500000000000L
            gender = "1"
            avatar = avatars.first { it.sequence == "1" }.imgUrl
        }
        val created = repo.createChildren(child).first()!!
        assertEquals("Mia", created.englishName)

        val list = repo.getChildrenList().first()!!
        assertEquals(before + 1, list.size)
        assertEquals(1, list.single { it.englishName == "Mia" }.gender)
    }
}
