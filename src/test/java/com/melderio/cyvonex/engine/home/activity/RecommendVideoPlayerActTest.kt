package com.melderio.cyvonex.engine.home.activity

import android.content.Intent
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.media.player.RecommendVideoPlayer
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

/** A recommended course's video: its action button asks a visitor to sign in, and takes a signed-in parent to the action's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendVideoPlayerActTest {

    @After
    fun signOut() = AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveAccountPreference("", "", "")

    @Test
    fun theActionNeedsASignedInParent() {
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        // the click reads the account store through the app context, which the Application sets on start
        AppHelper.setAppContext(app)
        // an account store made before the app context was set reads an earlier test's Application; this one starts signed out
        AccountManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val intent = Intent(app, RecommendVideoPlayerAct::class.java).putExtra("title", "Phonics")
            .putExtra("videoUrl", "https://cdn.test/phonics.mp4").putExtra("actionUrl", "/course/mycourse").putExtra("actionText", "Book a class")
        val player = Robolectric.buildActivity(RecommendVideoPlayerAct::class.java, intent).setup().get()
        val action = player.findViewById<RecommendVideoPlayer>(R.id.video_player).customButton
        assertEquals("Book a class", action.text.toString())

        action.performClick()
        val login = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(login.getBooleanExtra("showClose", false))
        assertFalse(player.isFinishing)

        AccountManager.getInstance(app).saveAccountPreference("2025550123", "", "stored-token")
        action.performClick()
        val page = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals("com.melderio.cyvonex.engine.course.activity.MyCourseActivity", page.component!!.className)
        assertTrue(player.isFinishing)
    }
}
