package com.melderio.cyvonex.engine.mine.fragment

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.StandIn.await
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The mine tab against the backend stand-in: the server's menus, whose rows open their screens, and the family's class hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {

    @After
    fun stop() = BackendServer.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsServerMenusAndClassHours() {
        val fragment = LoginBackend.showSignedIn(MineFragment())
        val app = RuntimeEnvironment.getApplication()

        // the stand-in's "me" page: two menu groups, and the family's class-hour card
        await { texts(fragment.requireView()).takeIf { "My children" in it && "Settings" in it } }
        val classHours = fragment.requireView().findViewById<RecyclerView>(R.id.class_hour_list)
        await { classHours.adapter?.itemCount?.takeIf { it == 1 } }

        for ((title, screen) in listOf("My children" to "children.activity.ChildListActivity", "Settings" to "setting.activity.SettingActivity")) {
            val found = ArrayList<View>()
            fragment.requireView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            var row = found.first { (it as TextView).text.toString() == title }
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            assertEquals("com.melderio.cyvonex.engine.$screen", await { shadowOf(app).nextStartedActivity }.component!!.className)
        }
    }

    @Test
    fun aSignedOutTapOnTheHeaderOpensLogin() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<View>(R.id.header_container).performClick()
        assertTrue(await { shadowOf(app).nextStartedActivity }.getBooleanExtra("fromMain", false))
    }
}
