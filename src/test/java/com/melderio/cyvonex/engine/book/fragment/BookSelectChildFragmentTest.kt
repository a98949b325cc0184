package com.melderio.cyvonex.engine.book.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The books screen's child picker: the fragment manager builds it again when the screen turns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookSelectChildFragmentTest {

    @Test
    fun thePickerIsBuiltAgainWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val child = ChildListBean.Student().apply { id = 7; name = "Mia" }
        BookSelectChildFragment(7, listOf(child)).show(screen.get().supportFragmentManager, "Select children")
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("Select children") is BookSelectChildFragment)
    }
}
