package com.melderio.cyvonex.engine.study_home.activity

import android.app.Application
import android.provider.Settings
import backendstub.BackendServer
import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.course.R
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.utils.AppHelper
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
import router.RouteNavigator

/** The media room opens on its video list (type 0) with the audio list (type 1) behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaRoomListActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
    }

    @Test
    fun opensOnVideosWithAudiosHidden() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val hosts = hashMapOf<String, Any>(NetworkConfig.COMMON_HOST_TYPE to BackendServer.start())
        NetworkConfig.putAppHost(hosts, hosts, hosts)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        RouteNavigator.init(app, "vkgstudy")
        // the app's start-up config gives the subject tabs their side backgrounds
        CourseResConfig.putSubjectTabBgRes(arrayOf(R.drawable.vkg_course_subject_select_bg, R.drawable.vkg_course_subject_select_bg))

        val activity = Robolectric.buildActivity(MediaRoomListActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val video = activity.supportFragmentManager.findFragmentByTag(MediaRoomListActivity.TAB_VIDEO)!!
        val audio = activity.supportFragmentManager.findFragmentByTag(MediaRoomListActivity.TAB_AUDIO)!!
        assertEquals(0, video.requireArguments().getInt("type"))
        assertEquals(1, audio.requireArguments().getInt("type"))
        assertFalse(video.isHidden)
        assertTrue(audio.isHidden)
    }
}
