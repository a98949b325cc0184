package com.melderio.cyvonex.engine.setting.activity

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.setting.R
import com.melderio.cyvonex.engine.setting.widget.SettingItemView
import com.melderio.cyvonex.engine.utils.AppHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter

/** The phone settings' microphone and camera switch shows the permissions as they stand on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingPhoneActivityTest {

    @Test
    fun micCameraSwitchFollowsThePermissionsOnReturn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        AppHelper.setAppContext(app)
        val controller = Robolectric.buildActivity(SettingPhoneActivity::class.java).setup()
        val micCamera = controller.get().findViewById<SettingItemView>(R.id.mic_camera_layer)
        assertFalse(micCamera.isChecked())

        // Granted in the system settings while the app was away.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        controller.pause().resume()
        assertTrue(micCamera.isChecked())
    }
}
