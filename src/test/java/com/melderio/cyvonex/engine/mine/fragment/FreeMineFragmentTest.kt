package com.melderio.cyvonex.engine.mine.fragment

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import backendstub.BackendServer
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.StandIn.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import testsupport.LoginBackend

/** The free mine tab against the backend stand-in: the class advisor's card dials the advisor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeMineFragmentTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun advisorCardDialsTheAdvisor() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // stored as the login stores it: the account and its token
        LoginBackend.signInAndStore(app, "2025550123", "1")
        RouteNavigator.init(app, "vkgstudy")
        // a phone with a dialer
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val fragment = FreeMineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val call = fragment.requireView().findViewById<View>(R.id.btn_action_call)
        await { call.getTag(R.id.vkg_parent_mine_key_tel) }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.customer_card).visibility)
        call.performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+1 202 555 0199", dial.data.toString())
    }
}
