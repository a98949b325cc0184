package com.melderio.cyvonex.engine.course_detail.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.adapter.CourseDetailButtonAdapter
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.international.study.BaseApplication
import com.zalnotra.ui.activity.TransparentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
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
 * /course/detail on a pad, for the class the seed books ten minutes ahead: it shows its lesson, its
 * first button takes the child into the classroom, and a courseware button opens the page and
 * marks the courseware done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CourseDetailActivityTest {

    private lateinit var token: String

    @After
    fun stop() = BackendServer.stop()

    private fun get(path: String): JsonObject = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(BackendServer.start() + path).header("Authorization", token).build()).execute().body()!!.string())
        .asJsonObject.getAsJsonObject("data")

    /** Signs in and opens the detail of the seed's first booked class with the extras given. */
    private fun open(vararg extras: Pair<String, String>): Pair<CourseDetailActivity, JsonObject> {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        token = LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
        val booked = get("app/api/webhub/booking/class/booked/list").getAsJsonArray("scheduleList")[0].asJsonObject
        val intent = Intent(app, CourseDetailActivity::class.java).putExtra("courseBean", Gson().fromJson(booked, CourseBean::class.java))
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get() to booked
    }

    private fun button(activity: CourseDetailActivity, name: String) = LoginBackend.await {
        val buttons = activity.findViewById<RecyclerView>(R.id.recycler_view_buttons)
        (0 until (buttons.adapter?.itemCount ?: 0)).map { buttons.findViewHolderForAdapterPosition(it) as CourseDetailButtonAdapter.ButtonViewHolder? }
            .firstOrNull { it?.textView?.text?.toString() == name }?.textView
    }!!

    @Test
    fun aClassAboutToStartShowsItsLessonAndEntersTheClassroom() {
        val (activity, _) = open("customResourceType" to "ENTER_CLASS_ROOM")
        val vocabulary = activity.findViewById<android.widget.TextView>(R.id.tv_vocab_detail)
        assertEquals("cat, hat, map", LoginBackend.await { vocabulary.text.toString().takeIf { it.isNotEmpty() } })

        button(activity, activity.getString(R.string.config_enter_classroom)).performClick()
        val room = LoginBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(TransparentActivity::class.java.name, room.component!!.className)
    }

    @Test
    fun aCoursewareButtonOpensThePageWithStudyTimeAndMarksItDone() {
        val (activity, booked) = open()
        val courseware = booked.getAsJsonArray("resourceList").map { it.asJsonObject }.first { it["type"].asString == "COURSE_WARE" }
        button(activity, courseware["name"].asString).performClick()

        val page = LoginBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(courseware["resourceUrl"].asString, page.getStringExtra("url"))
        assertTrue(page.getBooleanExtra("_isTrackTime", false))
        assertEquals("COURSE_WARE", page.getStringExtra("_trackTimeType"))
        val code = booked["scheduleCode"].asString
        LoginBackend.await {
            get("app/api/webhub/booking/class/lessonDetail?classScheduleCode=$code").getAsJsonArray("resourceList")
                .map { it.asJsonObject }.firstOrNull { it["type"].asString == "COURSE_WARE" && it["status"].asString == "DONE" }
        }
    }
}
