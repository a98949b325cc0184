package com.melderio.cyvonex.engine.login.choosecountry

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.LoginShell
import backendstub.BackendServer
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginCapacityConfig
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import config.ConfigLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/**
 * /user/choose_country: the tapped country's dial code is kept, the page closes, and its site becomes the app's site;
 * for Korea that is k2, whose config offers Kakao sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountryCodeListActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        PhoneCountryUtil.resetCountry()
        SharePreUtil.saveStringData(RuntimeEnvironment.getApplication(), "vk_cr_code", "")
        LoginModule.capacity = LoginCapacityConfig()
    }

    @Test
    fun aTappedCountryGivesItsDialCodeAndSite() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)

        val controller = Robolectric.buildActivity(CountryCodeListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.region_list)
        // the popular countries first, under their title: Japan, Korea, United States
        val korea = LoginBackend.await { list.findViewHolderForAdapterPosition(2) }!!.itemView
        assertEquals("Korea", korea.findViewById<TextView>(R.id.country_name).text.toString())
        korea.performClick()

        assertEquals("82", PhoneCountryUtil.getDialCode())
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertEquals("k2", BusinessSiteManager.getCurrentSite(app))
        // the current site's config sets up the login, as AppConfig.loadSiteConfig does on a site change
        LoginShell.init(app, ConfigLoader.getInstance().load(app, "site/config_${BusinessSiteManager.getCurrentSite(app)}.json")!!)
        assertTrue(LoginModule.supportKakaoLogin())
    }
}
