package com.melderio.cyvonex.engine.business.site.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.utils.SharePreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The site picker over a login page: the chosen site is kept and the login page opens again for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BusinessSiteChoiceDialogTest {

    @After
    fun stop() {
        BackendServer.stop()
        SharePreUtil.saveStringData(RuntimeEnvironment.getApplication(), "vk_cr_code", "")
    }

    @Test
    fun aChosenSiteIsKeptAndTheLoginPageOpensForIt() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // as the app's start-up does
        LanguageManager.init(app)
        FreshRouter.init(app)
        SharePreUtil.saveStringData(app, "vk_cr_code", "us")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        val dialog = BusinessSiteChoiceDialog(host)
        dialog.show()
        val sites = dialog.findViewById<RecyclerView>(com.melderio.cyvonex.engine.business.R.id.recycler_view)!!
        // the seed's sites: us, kr, jp
        LoginBackend.await { sites.findViewHolderForAdapterPosition(2) }!!.itemView.performClick()
        dialog.findViewById<View>(com.melderio.cyvonex.engine.business.R.id.btn_confirm)!!.performClick()

        assertEquals("jp", BusinessSiteManager.getCurrentSite(app))
        val login = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(login.getBooleanExtra("siteChanged", false))
    }
}
