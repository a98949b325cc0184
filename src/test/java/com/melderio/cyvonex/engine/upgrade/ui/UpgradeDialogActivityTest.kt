package com.melderio.cyvonex.engine.upgrade.ui

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.upgrade.R
import com.melderio.cyvonex.engine.upgrade.net.UpGradeImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** A version below the minimum gets the forced update dialog: no "later", and "update" goes to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeDialogActivityTest {

    @Test
    fun forcedUpdateHasNoLaterAndOpensTheStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        LoginBackend.start()
        UpGradeImpl().upgrade(true)
        val opened = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(UpgradeDialogActivity::class.java.name, opened.component!!.className)

        val dialog = Robolectric.buildActivity(UpgradeDialogActivity::class.java, opened).setup().get()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel_button).visibility)
        assertEquals("Faster class entry and new picture books.",
            dialog.findViewById<TextView>(R.id.upgrade_dialog_context).text.toString())
        dialog.findViewById<View>(R.id.sure_button).performClick()
        assertEquals("com.android.vending", shadowOf(dialog).nextStartedActivity.`package`)
    }
}
