package com.melderio.cyvonex.engine.course_detail.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.google.gson.Gson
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend
import testsupport.MainThreadAnswers

/** /course/detail on a pad: a class about to start shows its lesson and its first button takes the child into the classroom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CourseDetailActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aClassAboutToStartShowsItsLessonAndEntersTheClassroom() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val token = LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
        MainThreadAnswers.forCommonHost()
        // the seed's first booked class starts in ten minutes
        val booked = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(BackendServer.start() + "app/api/webhub/booking/class/booked/list")
            .header("Authorization", token).build()).execute().body()!!.string())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("scheduleList")[0]
        val course = Gson().fromJson(booked, CourseBean::class.java)

        val intent = Intent(app, CourseDetailActivity::class.java)
            .putExtra("courseBean", course).putExtra("customResourceType", "ENTER_CLASS_ROOM")
        val activity = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
        val vocabulary = activity.findViewById<TextView>(R.id.tv_vocab_detail)
        assertEquals("cat, hat, map", LoginBackend.await { vocabulary.text.toString().takeIf { it.isNotEmpty() } })

        val buttons = activity.findViewById<RecyclerView>(R.id.recycler_view_buttons)
        val enter = (LoginBackend.await { buttons.findViewHolderForAdapterPosition(0) } as CourseDetailButtonAdapter.ButtonViewHolder).textView
        assertEquals(activity.getString(R.string.config_enter_classroom), enter.text.toString())
        enter.performClick()
        val room = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(TransparentActivity::class.java.name, room.component!!.className)
    }
}
