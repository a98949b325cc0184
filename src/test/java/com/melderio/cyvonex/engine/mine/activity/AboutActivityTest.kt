package com.melderio.cyvonex.engine.mine.activity

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.theme.MineModule
import com.melderio.cyvonex.engine.mine.theme.MineThemeConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** About shows the app's version and, when the site's theme names one, its report text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutActivityTest {

    @After
    fun resetTheme() = MineModule.init(MineThemeConfig())

    @Test
    fun showsVersionAndTheSiteReportText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.0"
        RouteNavigator.init(app, "vkgstudy")
        MineModule.init(MineThemeConfig(reportTextRes = R.string.why_choice_cyvonex))

        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        assertEquals("v2.4.0", activity.findViewById<TextView>(R.id.version).text.toString())
        val report = activity.findViewById<TextView>(R.id.tv_report)
        assertEquals(View.VISIBLE, report.visibility)
        assertEquals(app.getString(R.string.why_choice_cyvonex), report.text.toString())
    }
}
