package com.melderio.cyvonex.engine.course_detail.activity

import android.content.Intent
import android.view.View
import backendstub.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.player.controller.VideoActivity
import com.melderio.international.study.BaseApplication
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

/** /course/detail on a phone: a completed class shows its after-class buttons, and its replay plays in the video player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PhoneCourseDetailActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aCompletedClassReplaysInTheVideoPlayer() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val token = LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
        MainThreadAnswers.forCommonHost()
        val completed = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url(BackendServer.start() + "app/api/webhub/booking/class/finished/list?classStatus=COMPLETED")
            .header("Authorization", token).build()).execute().body()!!.string())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("scheduleList")[0].asJsonObject

        val intent = Intent(app, PhoneCourseDetailActivity::class.java).putExtra("classId", completed["scheduleCode"].asString)
        val activity = Robolectric.buildActivity(PhoneCourseDetailActivity::class.java, intent).setup().get()
        LoginBackend.await { activity.findViewById<View>(R.id.container_completed).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_booked).visibility)

        activity.findViewById<View>(R.id.btn_replay_class).performClick()
        val player = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(VideoActivity::class.java.name, player.component!!.className)
        assertEquals(completed["replayUrl"].asString, player.getStringExtra("videoUrl"))
    }
}
