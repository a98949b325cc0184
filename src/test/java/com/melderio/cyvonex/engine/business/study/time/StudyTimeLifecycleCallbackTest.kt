package com.melderio.cyvonex.engine.business.study.time

import android.content.Intent
import backendstub.BackendServer
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.player.controller.VideoActivity
import com.melderio.international.study.BaseApplication
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** A page opened with study-time extras (as a preview video is) reports the child's learning time each minute while it is in front. */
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

    @After
    fun stop() {
        Logger.getLogger("backendstub").removeHandler(heard)
        RxJavaPlugins.reset()
        BackendServer.stop()
    }

    @Test
    fun aTrackedPageReportsEachMinuteUntilItIsPaused() {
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

        val intent = Intent(app, VideoActivity::class.java).putExtra("videoUrl", "https://cdn.test/preview.mp4")
            .putExtra("is_need_decode", false).putExtra("_isTrackTime", true).putExtra("_trackTimeType", "PREVIEW_VIDEO")
            .putExtra("_trackTimeSid", "4711").putExtra("_trackTimeSN", "PH-1").putExtra("_trackTimeOCID", 812L)
        val page = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        val report = LoginBackend.await { synchronized(reports) { reports.firstOrNull() } }!!
        assertTrue(report, report.contains("learningTime") && report.contains("PREVIEW_VIDEO") && report.contains("4711"))

        page.pause()
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        Thread.sleep(300)
        assertEquals(1, synchronized(reports) { reports.size })
    }
}
