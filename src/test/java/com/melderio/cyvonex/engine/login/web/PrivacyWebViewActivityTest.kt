package com.melderio.cyvonex.engine.login.web

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cyvonex.libs.hyper.webview.HyperWebView
import com.melderio.cyvonex.engine.VKGHybridWebView.R
import com.melderio.cyvonex.engine.utils.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/**
 * The one-key login page opens its policy links by the protocol action, passing url and name: the
 * action reaches this screen, which loads the link under that name, in portrait.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyWebViewActivityTest {

    @Test
    fun protocolActionOpensThePolicyPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppHelper.setAppContext(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        RouteNavigator.init(app, "vkgstudy")
        val intent = Intent(PrivacyWebViewActivity.INTENT_ACTION)
            .putExtra("url", "https://pages.test/privacy.html")
            .putExtra("name", "Privacy Policy")
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(PrivacyWebViewActivity::class.java.name, target)

        val activity = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.findViewById<HyperWebView>(R.id.webview)
        assertEquals("https://pages.test/privacy.html", shadowOf(page).lastLoadedUrl)
        assertEquals("Privacy Policy", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
