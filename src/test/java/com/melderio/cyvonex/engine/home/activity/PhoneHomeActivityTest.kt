package com.melderio.cyvonex.engine.home.activity

import androidx.viewpager2.widget.ViewPager2
import backendstub.BackendServer
import com.google.android.material.tabs.TabLayout
import com.melderio.cyvonex.engine.book.fragment.BookWebTabFragment
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.fragment.HomeFragment
import com.melderio.cyvonex.engine.mine.fragment.MineFragment
import com.melderio.cyvonex.engine.schedule.ui.ScheduleTabFragment
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The home tab host, signed in: its pager builds the four tabs by route and opens on the home feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PhoneHomeActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun signedInHomeBuildsItsFourTabsByRoute() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)

        val home = Robolectric.buildActivity(PhoneHomeActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewpager)
        val adapter = pager.adapter as PhoneHomeActivity.ViewPagerAdapter
        assertEquals(4, home.findViewById<TabLayout>(R.id.tlay_tab).tabCount)
        assertTrue(adapter.createFragment(0) is HomeFragment)
        assertTrue(adapter.createFragment(1) is BookWebTabFragment)
        assertTrue(adapter.createFragment(2) is ScheduleTabFragment)
        assertTrue(adapter.createFragment(3) is MineFragment)

        assertEquals(0, pager.currentItem)
        val shown = LoginBackend.await { home.supportFragmentManager.findFragmentByTag("f0") }
        assertTrue(shown is HomeFragment && shown.isResumed)
    }
}
