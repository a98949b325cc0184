package com.melderio.cyvonex.engine.course.activity

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.course.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** /course/mycourse: the first subject's cards of the courses the family holds class hours for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCourseActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun listsTheCardOfTheBookedCourse() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
        // the app's start-up config gives the subject tabs their side backgrounds
        CourseResConfig.putSubjectTabBgRes(arrayOf(R.drawable.vkg_course_subject_select_bg, R.drawable.vkg_course_subject_select_bg))

        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.course_type_recyclerView)
        // the seed's family holds major class hours and Amy has major classes booked: English lists the major card under its title
        val card = LoginBackend.await { list.findViewHolderForAdapterPosition(1) }!!
        assertEquals("Major course", card.itemView.findViewById<TextView>(R.id.tv_course_type).text.toString())
    }
}
