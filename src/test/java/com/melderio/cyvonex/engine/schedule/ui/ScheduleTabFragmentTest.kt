package com.melderio.cyvonex.engine.schedule.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.children.activity.ChildListActivity
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.international.study.BaseApplication
import com.zalnotra.ui.activity.TransparentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/**
 * /app/classschedule: the tab shows its calendar and list pages, the list with the stand-in's booked
 * classes, one in progress shown in class with Enter; a class's card opens that class's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScheduleTabFragmentTest {

    @After
    fun stop() {
        BackendServer.stop()
        // the screen tracker is process-wide; later tests would take this test's screen as the current one
        CustomActivityManager.getInstance().activities.clear()
        DeviceUtil.setSupportPhoneClient(RuntimeEnvironment.getApplication(), false)
    }

    private lateinit var host: ChildListActivity

    /** Signs in, opens the tab on its list page and returns the list of booked classes. */
    private fun bookedList(): RecyclerView {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
        // as AppConfig does at start: the app keeps track of its screens
        app.registerActivityLifecycleCallbacks(CustomActivityManager.getInstance())

        host = Robolectric.buildActivity(ChildListActivity::class.java).setup().get()
        val tab = ScheduleTabFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        LoginBackend.await { tab.binding.normalLayout.takeIf { it.visibility == View.VISIBLE } }
        LoginBackend.await { tab.childFragmentManager.fragments.filterIsInstance<ScheduleCalendarFragment>().firstOrNull()?.view }

        tab.requireView().findViewById<View>(R.id.tab_list).performClick()
        val page = LoginBackend.await { tab.childFragmentManager.fragments.filterIsInstance<ScheduleListFragment>().firstOrNull()?.view }
        return page!!.findViewById(R.id.recy_schedule)
    }

    @Test
    fun theListPageShowsTheBookedClasses() {
        val list = bookedList()
        // the demo family's four booked classes and the end-of-list footer (one student: no student header)
        LoginBackend.await { list.adapter?.itemCount?.takeIf { it == 5 } }
        assertTrue(list.getChildAt(0) is CourseCardView)
    }

    @Test
    fun aClassInProgressIsInClassWithEnterAndNoCancel() {
        LoginBackend.startWithClassInProgress(5)
        val list = bookedList()
        val card = LoginBackend.await { list.getChildAt(0) as CourseCardView? }!!
        assertEquals("In class", card.findViewById<TextView>(R.id.tv_schedule_status).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.btn_action_enter_classroom).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.btn_action_cancel).visibility)
    }

    @Test
    fun aClassCardOpensTheDetailOfItsClass() {
        // the schedule tab is the phone home's, so the phone detail screen answers
        DeviceUtil.setSupportPhoneClient(RuntimeEnvironment.getApplication(), true)
        val list = bookedList()
        val card = LoginBackend.await { list.getChildAt(0) as CourseCardView? }!!
        card.getChildAt(0).performClick()
        val detail = LoginBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity", detail.component!!.className)
        assertTrue(detail.getStringExtra("classId")!!.startsWith("CS"))
    }

    @Test
    fun enterClassroomOnTheCardOfAClassAboutToStartOpensTheRoom() {
        val list = bookedList()
        LoginBackend.await { list.adapter?.itemCount?.takeIf { it == 5 } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val enter = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.btn_action_enter_classroom) }
            .first { it != null && it.visibility == View.VISIBLE }
        enter.performClick()
        // /classroom/dialog asks for the room, then the classroom's join screen opens
        val started = LoginBackend.await { shadowOf(host).nextStartedActivity }
        assertEquals(TransparentActivity::class.java.name, started!!.component!!.className)
    }
}
