package com.melderio.cyvonex.engine.push.alicloud

import android.app.Application
import android.content.Intent
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DeviceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A vendor-channel notification click for a home tab opens the home screen on that tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupPushActivityTest {

    @Test
    fun scheduleNoticeOpensTheHomeScheduleTab() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        DeviceUtil.setSupportPhoneClient(app, true)
        val click = Intent(app, PopupPushActivity::class.java)
            .putExtra("title", "Class soon")
            .putExtra("summary", "Your class starts in 10 minutes")
            .putExtra("id", "p-17")
            .putExtra("notice_action", "vkgstudy://app/push?target=schedule&type=2")

        val popup = Robolectric.buildActivity(PopupPushActivity::class.java, click).create().get()

        val opened = shadowOf(popup).nextStartedActivity
        assertEquals(PhoneHomeActivity::class.java.name, opened.component!!.className)
        assertEquals("schedule", opened.getStringExtra("target"))
        assertEquals("p-17", opened.getStringExtra("push_id"))
        assertTrue(popup.isFinishing)
    }
}
