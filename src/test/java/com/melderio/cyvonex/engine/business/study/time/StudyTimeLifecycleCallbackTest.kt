package com.melderio.cyvonex.engine.business.study.time

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.VideoView
import backendstub.BackendServer
import com.google.gson.Gson
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import com.melderio.cyvonex.engine.course_detail.utils.CourseRoomUtil
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.player.controller.VideoActivity
import com.melderio.international.study.BaseApplication
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.AfterClass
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
import talkroom.VideoViewPlayActivity
import testsupport.LoginBackend
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * A page opened with study-time extras (as a preview video is), or a class replay in the replay
 * screen, reports the child's learning time each minute while it is in front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StudyTimeLifecycleCallbackTest {

    private val reports = mutableListOf<String>()
    private val heard = object : Handler() {
        override fun publish(record: LogRecord) {
            if (record.message.contains("report /app/api/log/report")) synchronized(reports) { reports.add(record.message) }
        }
        override fun flush() {}
        override fun close() {}
    }

    companion object {
        /** One stand-in for the class: StudyTimeReport keeps the log host it first met. */
        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @After
    fun stop() {
        Logger.getLogger("backendstub").removeHandler(heard)
        RxJavaPlugins.reset()
    }

    private fun start(): TestScheduler {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // as the app's start-up does
        LanguageManager.init(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        FreshRouter.init(app)
        // the log host is the backend stand-in too, as with the study.host setting
        val base = BackendServer.start()
        val hosts = mapOf<String, Any>(NetworkConfig.COMMON_HOST_TYPE to base, NetworkConfig.GATEWAY_HOST to base, NetworkConfig.LOG_REPORT_HOST_TYPE to base)
        NetworkConfig.putAppHost(hosts, hosts, hosts)
        Logger.getLogger("backendstub").addHandler(heard)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        return clock
    }

    private fun firstReport() = LoginBackend.await { synchronized(reports) { reports.firstOrNull() } }!!

    @Test
    fun aTrackedPageReportsEachMinuteUntilItIsPaused() {
        val app = RuntimeEnvironment.getApplication()
        val clock = start()
        val intent = Intent(app, VideoActivity::class.java).putExtra("videoUrl", "https://cdn.test/preview.mp4")
            .putExtra("is_need_decode", false).putExtra("_isTrackTime", true).putExtra("_trackTimeType", "PREVIEW_VIDEO")
            .putExtra("_trackTimeSid", "4711").putExtra("_trackTimeSN", "PH-1").putExtra("_trackTimeOCID", 812L)
        val page = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        val report = firstReport()
        assertTrue(report, report.contains("learningTime") && report.contains("PREVIEW_VIDEO") && report.contains("4711"))

        page.pause()
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        Thread.sleep(300)
        assertEquals(1, synchronized(reports) { reports.size })
    }

    @Test
    fun aClassReplayPlaysInTheReplayScreenAndReportsItsStudyTime() {
        val clock = start()
        val course = Gson().fromJson("""{"scheduleId":812,"studentId":4711,"lessonSn":"PH-1"}""", CourseBean::class.java)
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseRoomUtil.getInstance().enterTalkReplayRoom(detail, "https://replay.test/class/CS812", course)
        val replay = Robolectric.buildActivity(VideoViewPlayActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val video = replay.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
        assertEquals("https://replay.test/class/CS812", shadowOf(video).videoURIString)

        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        val report = firstReport()
        assertTrue(report, report.contains("REPLAY") && report.contains("4711") && report.contains("PH-1"))
    }
}
