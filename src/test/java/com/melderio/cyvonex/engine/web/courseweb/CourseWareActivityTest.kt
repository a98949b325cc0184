package com.melderio.cyvonex.engine.web.courseweb

import android.content.Intent
import android.view.View
import backendstub.BackendServer
import com.google.gson.Gson
import com.cyvonex.libs.hyper.webview.HyperWebView
import com.melderio.cyvonex.engine.VKGHybridWebView.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** /course/courseware: a lesson whose courseware is an editor page shows that page instead of the slide pager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourseWareActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun editorCoursewareOpensItsPreviewPage() {
        val activity = openLesson2101()
        val page = activity.findViewById<HyperWebView>(R.id.webview)
        val url = LoginBackend.await { shadowOf(page).lastLoadedUrl }
        assertTrue(url, url.endsWith("2101/course_ware"))
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.course_ware_ppt_container).visibility)
    }

    @Test
    fun aPreviewWithNoCoursewareLeavesTheScreenOpen() {
        val activity = openLesson2101()
        // the preview answers with no data, then with slide courseware that has no document
        activity.onGetCourseWareSuccess(null)
        activity.onGetCourseWareSuccess(Gson().fromJson("{\"type\":0,\"dbycoursewareUrl\":[]}", CourseWareBean::class.java))
        assertFalse(activity.isFinishing)
    }

    /** Signed in, the courseware screen of lesson 2101. */
    private fun openLesson2101(): CourseWareActivity {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)

        val intent = Intent(app, CourseWareActivity::class.java)
            .putExtra("lessonId", "2101").putExtra("courseId", "21").putExtra("scheduleCode", "")
        return Robolectric.buildActivity(CourseWareActivity::class.java, intent).setup().get()
    }
}
