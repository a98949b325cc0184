package com.melderio.cyvonex.engine.mine.activity

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.mine.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** The language picker lists the supported languages and saves the one tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeLanguageActivityTest {

    /** LanguageManager keeps this test's Application, so a later test would read ko-KR from it. */
    @After
    fun followTheSystemAgain() = LanguageManager.syncAppLanguage(Language.system)

    @Test
    fun tappedLanguageIsSavedOnSave() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        RouteNavigator.init(app, "vkgstudy")
        LanguageManager.init(app)
        LanguageManager.setSupportLanguages(listOf(Language.en_US, Language.ko_KR))

        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.button_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Language.ko_KR, LanguageManager.getAppLanguage())
    }
}
