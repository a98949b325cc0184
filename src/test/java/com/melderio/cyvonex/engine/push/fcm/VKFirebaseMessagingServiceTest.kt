package com.melderio.cyvonex.engine.push.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import backendstub.BackendServer
import com.melderio.cyvonex.engine.push.PushConfig
import com.melderio.cyvonex.engine.push.PushSDK
import com.melderio.cyvonex.engine.push.utils.PushPrefUtils
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DeviceUtil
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
import testsupport.LoginBackend

/** FCM: a data message becomes a notification that opens the named home tab; a new token is bound to the parent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VKFirebaseMessagingServiceTest {

    @After
    fun stop() = BackendServer.stop()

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

    @Test
    fun anEarlierNotificationStillOpensAfterALaterOne() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        DeviceUtil.setSupportPhoneClient(app, true)
        for ((id, type) in listOf("23" to "2", "24" to "3")) {
            val message = Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "m-$id")
                .putExtra("id", id)
                .putExtra("notice_title", "Class soon")
                .putExtra("notice_body", "Your class starts in 10 minutes")
                .putExtra("notice_action", "vkgstudy://app/push?target=schedule&type=$type")
            Robolectric.buildService(VKFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        }

        val first = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(23)
        assertFalse(shadowOf(first.contentIntent).isCanceled)
        assertEquals("2", shadowOf(first.contentIntent).savedIntent.getStringExtra("type"))
    }

    @Test
    fun newTokenIsBoundForTheSignedInParent() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // stored as the login stores it: the account and its token
        val token = LoginBackend.signInAndStore(app, "2025550123", "1")
        PushConfig.setIsOpenPush(true)
        PushSDK.getInstance().mainInit(app)
        val bound = mutableListOf<String>()
        val standInLog = object : Handler() {
            override fun publish(record: LogRecord) {
                if (record.message.contains("push tokens")) bound.add(record.message)
            }
            override fun flush() = Unit
            override fun close() = Unit
        }
        Logger.getLogger("backendstub").addHandler(standInLog)

        val refresh = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1")
        Robolectric.buildService(VKFirebaseMessagingService::class.java, refresh).create().startCommand(0, 1)

        LoginBackend.await { PushPrefUtils.getBindResult(app).takeIf { it } }
        Logger.getLogger("backendstub").removeHandler(standInLog)
        assertTrue(bound.last().endsWith("=fcm-token-1}"))
    }
}
