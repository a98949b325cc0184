package com.melderio.international.study.business

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backendstub.BackendServer
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.international.study.BaseApplication
import com.melderio.cyvonex.engine.home.R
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

/** /app/business: the sites come from the server; the chosen one is kept and its login page opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseBusinessActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        AppHelper.setSupportMultiBusiness(false)
        // the chosen site's config set its first language where LanguageManager points, for later tests too
        LanguageManager.syncAppLanguage(Language.system)
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theChosenSiteIsKeptAndItsLoginPageOpens() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        AppHelper.setSupportMultiBusiness(true)

        val activity = Robolectric.buildActivity(ChooseBusinessActivity::class.java).setup().get()
        val rows = activity.findViewById<ViewGroup>(R.id.ll_business_container)
        val us = LoginBackend.await {
            rows.children.flatMap { (it as ViewGroup).children }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_business_text).text == "United States" }
        }
        us!!.performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()

        assertEquals("us", SharePreUtil.getStringData(app, "vk_cr_code", null))
        val login = LoginBackend.await { shadowOf(app).nextStartedActivity }
        val logins = listOf("com.melderio.cyvonex.engine.login.AccountAppActivity",
            "com.melderio.cyvonex.engine.login.StudyAccountActivity")
        assertTrue(login.component!!.className in logins)
        assertTrue(login.getBooleanExtra("showClose", false))
    }
}
