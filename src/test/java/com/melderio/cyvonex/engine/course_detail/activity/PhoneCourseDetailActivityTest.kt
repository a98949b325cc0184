package com.melderio.cyvonex.engine.course_detail.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.player.controller.VideoActivity
import com.melderio.international.study.BaseApplication
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.time.Duration

/** /course/detail on a phone: a completed class replays in the video player; a booked class can be cancelled through its dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PhoneCourseDetailActivityTest {

    private lateinit var token: String

    @After
    fun stop() = BackendServer.stop()

    private fun signIn() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        token = LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)
    }

    /** The family's classes of a schedule list, as the backend lists them. */
    private fun classes(list: String): JsonArray = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(BackendServer.start() + "app/api/webhub/booking/class/" + list)
        .header("Authorization", token).build()).execute().body()!!.string())
        .asJsonObject.getAsJsonObject("data").getAsJsonArray("scheduleList")

    private fun open(scheduleCode: String): PhoneCourseDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneCourseDetailActivity::class.java).putExtra("classId", scheduleCode)
        return Robolectric.buildActivity(PhoneCourseDetailActivity::class.java, intent).setup().get()
    }

    private fun dialog(activity: PhoneCourseDetailActivity, tag: String): View =
        LoginBackend.await { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view }!!

    /** Whether Cancel, Enter, Replay and Evaluate show. */
    private fun actionsShown(activity: PhoneCourseDetailActivity): List<Boolean> = listOf(R.id.btn_cancel_class,
        R.id.btn_enter_classroom, R.id.btn_replay_class, R.id.btn_evaluation_class).map { activity.findViewById<View>(it).isShown }

    @Test
    fun aCompletedClassReplaysInTheVideoPlayer() {
        signIn()
        val completed = classes("finished/list?classStatus=COMPLETED")[0].asJsonObject
        val activity = open(completed["scheduleCode"].asString)
        // both button rows show until the detail is in
        LoginBackend.await { activity.findViewById<View>(R.id.container_booked).takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_completed).visibility)
        assertEquals(listOf(false, false, true, true), actionsShown(activity))

        activity.findViewById<View>(R.id.btn_replay_class).performClick()
        val player = LoginBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(VideoActivity::class.java.name, player.component!!.className)
        assertEquals(completed["replayUrl"].asString, player.getStringExtra("videoUrl"))
    }

    @Test
    fun anAutoBookedClassIsCancelledWithAReasonAndTheAutoBookingChoice() {
        signIn()
        // the seed's second booked class, two days ahead, was booked automatically
        val code = classes("booked/list")[1].asJsonObject["scheduleCode"].asString
        val activity = open(code)
        LoginBackend.await { activity.findViewById<View>(R.id.container_completed).takeIf { it.visibility == View.GONE } }
        assertEquals(listOf(true, true, false, false), actionsShown(activity))
        activity.findViewById<View>(R.id.btn_cancel_class).performClick()

        // more than a day ahead the class hour comes back, so the reasons come first
        val reasons = dialog(activity, "FirstReasonDialogFragment")
        val reason = LoginBackend.await { reasons.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) }!!
        reason.itemView.findViewById<View>(R.id.btn_toggle).performClick()
        reasons.findViewById<View>(R.id.btn_dialog_confirm).performClick()
        dialog(activity, "AutoBookClassDialogFragment").findViewById<View>(R.id.btn_dialog_confirm).performClick()

        LoginBackend.await { activity.findViewById<View>(R.id.container_booked).takeIf { it.visibility == View.GONE } }
        assertFalse(classes("booked/list").any { it.asJsonObject["scheduleCode"].asString == code })
    }

    @Test
    fun theReasonsDialogIsBuiltAgainWhenTheScreenTurnsAndCloses() {
        signIn()
        val code = classes("booked/list")[1].asJsonObject["scheduleCode"].asString
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneCourseDetailActivity::class.java).putExtra("classId", code)
        val screen = Robolectric.buildActivity(PhoneCourseDetailActivity::class.java, intent).setup()
        LoginBackend.await { screen.get().findViewById<View>(R.id.container_completed).takeIf { it.visibility == View.GONE } }
        screen.get().findViewById<View>(R.id.btn_cancel_class).performClick()
        dialog(screen.get(), "FirstReasonDialogFragment")

        // turned while the reasons show
        screen.recreate()
        dialog(screen.get(), "FirstReasonDialogFragment").findViewById<View>(R.id.btn_dialog_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("FirstReasonDialogFragment") == null)
    }

    @Test
    fun aReloadTakesTheServersTimeAsNowAndKeepsCancelOffered() {
        signIn()
        // the seed's first booked class starts in ten minutes and can still be cancelled
        val code = classes("booked/list")[0].asJsonObject["scheduleCode"].asString
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneCourseDetailActivity::class.java).putExtra("classId", code)
        val screen = Robolectric.buildActivity(PhoneCourseDetailActivity::class.java, intent).setup()
        val loading = screen.get().findViewById<View>(R.id.loading_view)
        LoginBackend.await { loading.takeIf { it.visibility == View.GONE } }
        assertTrue(screen.get().findViewById<View>(R.id.btn_cancel_class).isShown)

        // the screen is left for a quarter of an hour; on return the server still puts the class ahead
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        screen.restart().resume()
        LoginBackend.await { loading.takeIf { it.visibility == View.GONE } }
        assertTrue(screen.get().findViewById<View>(R.id.btn_cancel_class).isShown)
    }
}
