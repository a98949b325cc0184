package com.melderio.cyvonex.engine.study_home.activity

import android.app.Application
import android.provider.Settings
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.course.R
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.study_home.adapter.MediaListItem
import com.melderio.cyvonex.engine.study_home.adapter.VideoRoomMediaListAdapter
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
import testsupport.LoginBackend

/**
 * The media room opens on its video list (type 0) with the audio list (type 1) behind it; each
 * lists its first category's series and their resources from the stand-in.
 */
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
        assertEquals(listOf("Alphabet songs", "ABC song", "Phonics song", "Counting songs", "Ten little fingers"), listed(video))
        assertEquals(listOf("Fairy tales", "The three bears", "The little red hen"), listed(audio))
    }

    /** The names in a tab's media list, once it has loaded. */
    private fun listed(tab: Fragment): List<String> {
        val adapter = ((tab.requireView() as ViewGroup).getChildAt(1) as RecyclerView).adapter as VideoRoomMediaListAdapter
        return LoginBackend.await { adapter.currentList.takeIf { it.isNotEmpty() } }.map {
            when (it) {
                is MediaListItem.TypeCategory -> it.category.categoryName!!
                is MediaListItem.TypeMediaResource -> it.mediaResource.name!!
            }
        }
    }
}
