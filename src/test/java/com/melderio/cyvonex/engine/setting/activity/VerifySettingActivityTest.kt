package com.melderio.cyvonex.engine.setting.activity

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The parent gate: the three numbers shown, tapped in order, open the settings; a wrong tap starts over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifySettingActivityTest {

    @Test
    fun shownNumbersTappedInOrderOpenTheSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        val activity = Robolectric.buildActivity(VerifySettingActivity::class.java).setup().get()
        val words = listOf("one", "two", "three", "four", "five")
        val buttons = listOf(R.id.origin_first, R.id.origin_second, R.id.origin_third, R.id.origin_fouth, R.id.origin_fifth)
        val shown = listOf(R.id.kr_first, R.id.kr_second, R.id.kr_third)
            .map { words.indexOf(activity.findViewById<TextView>(it).text.toString()) }
        val firstDigit = activity.findViewById<EditText>(R.id.verify_first)
        fun tap(index: Int) = activity.findViewById<View>(buttons[index]).performClick()

        tap(shown[0])
        assertEquals("${shown[0] + 1}", firstDigit.text.toString())
        tap((shown[1] + 1) % 5)
        assertEquals("", firstDigit.text.toString())

        shown.forEach { tap(it) }
        val next = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(next.component!!.className, next.component!!.className.startsWith("com.melderio.cyvonex.engine.setting.activity.Setting"))
        assertTrue(activity.isFinishing)
    }
}
