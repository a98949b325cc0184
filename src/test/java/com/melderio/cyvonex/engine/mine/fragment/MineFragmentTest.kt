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
import router.RouteNavigator
import testsupport.LoginBackend

/** The mine tab against the backend stand-in: the server's menus and the family's class hours. */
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
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // stored as the login stores it: the account and its token
        LoginBackend.signInAndStore(app, "2025550123", "1")
        RouteNavigator.init(app, "vkgstudy")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the stand-in's "me" page: two menu groups, and the family's class-hour card
        await { texts(fragment.requireView()).takeIf { "My children" in it && "Settings" in it } }
        val classHours = fragment.requireView().findViewById<RecyclerView>(R.id.class_hour_list)
        await { classHours.adapter?.itemCount?.takeIf { it == 1 } }
    }
}
