package com.melderio.cyvonex.engine.push.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DeviceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An FCM data message becomes a notification whose click opens the home screen on the named tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VKFirebaseMessagingServiceTest {

    @Test
    fun scheduleMessageNotifiesAndOpensTheScheduleTab() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        DeviceUtil.setSupportPhoneClient(app, true)
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("google.message_id", "m-1")
            .putExtra("id", "23")
            .putExtra("notice_title", "Class soon")
            .putExtra("notice_body", "Your class starts in 10 minutes")
            .putExtra("notice_action", "vkgstudy://app/push?target=schedule&type=2")

        Robolectric.buildService(VKFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(23)
        assertEquals("Class soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PhoneHomeActivity::class.java.name, click.component!!.className)
        assertEquals("schedule", click.getStringExtra("target"))
    }
}
