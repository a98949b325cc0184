/*
 * Shows video and audio room lists as two MediaRoomListFragment instances stacked in one
 * container, switched by a two-tab SubjectTabLayout. initData builds both fragments, binds the
 * tabs with video selected, adds both fragments with audio hidden and reports entry for the video
 * tab. Each tab click then shows one fragment, hides the other and reports entry for that tab.
 * goRefresh removes both fragments and runs initData again.
 */
package com.melderio.cyvonex.engine.study_home.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.course.bean.SubjectBean
import com.melderio.cyvonex.engine.course.widget.SubjectTabLayout
import com.melderio.cyvonex.engine.study_home.MediaRoomTrace
import com.melderio.cyvonex.engine.study_home.R
import com.melderio.cyvonex.engine.study_home.fragment.MediaRoomListFragment

/**
 * * 视频房和听力房列表
 * *
 */
@Route(path = "/media/mediaroom")
class MediaRoomListActivity : BaseActivity() {

    companion object {
        const val TAG = "VideoRoomListActivity"
        const val TAB_VIDEO = "video"
        const val TAB_AUDIO = "audio"
    }

    private lateinit var subjectTabLayout: SubjectTabLayout
    private lateinit var videoListFragment: MediaRoomListFragment
    private lateinit var audioListFragment: MediaRoomListFragment

    override fun getLayoutContentId(): Int = R.layout.vkg_study_home_media_room_list_activity

    /**
     * Needs initData to have run once, since it reads the lateinit fragment fields. The removal is
     * queued before initData queues its adds, so the new fragments are never added to the
     * container alongside the old ones.
     */
    override fun goRefresh() {
        supportFragmentManager.beginTransaction()
            .remove(videoListFragment)
            .remove(audioListFragment)
            .commit()
        initData()
    }

    override fun initView() {
        subjectTabLayout = findViewById(R.id.tab_layout)
    }

    override fun initData() {
        // Must run before the transactions below, since it assigns the fields they use. On refresh
        // it replaces the references to the fragments just removed.
        createFragment()
        //绑定Tab的数据
        val tabs = arrayListOf<SubjectBean>()
        tabs.add(SubjectBean(TAB_VIDEO, getString(R.string.vkg_media_room_tab_video), 0))
        tabs.add(SubjectBean(TAB_AUDIO, getString(R.string.vkg_media_room_tab_audio), 1))
        subjectTabLayout.bindData(tabs, 0)
        subjectTabLayout.setOnSubjectClickListener {
            val curTabCode = subjectTabLayout.getSubjectCode()
            MediaRoomTrace.traceMediaRoomEnter(curTabCode)
            val transaction = supportFragmentManager.beginTransaction()
            // The codes come from the SubjectBean entries above. A code that matches neither
            // leaves the transaction empty.
            if (TAB_VIDEO == curTabCode){
                transaction.show(videoListFragment)
                    .hide(audioListFragment)
            } else if (TAB_AUDIO == curTabCode){
                transaction.show(audioListFragment)
                    .hide(videoListFragment)
            }
            transaction.commit()
        }

        //配置Fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.content_container, videoListFragment, TAB_VIDEO)
            .add(R.id.content_container, audioListFragment, TAB_AUDIO)
            .hide(audioListFragment)
            .commit()

        //上报
        MediaRoomTrace.traceMediaRoomEnter(TAB_VIDEO)
    }

    private fun createFragment(){
        videoListFragment = MediaRoomListFragment()
        val videoBundle = Bundle()
        // Type 0 pairs with the video tab and type 1 below pairs with the audio tab, matching the
        // tab indices 0 and 1.
        videoBundle.putInt("type", 0)
        videoListFragment.arguments = videoBundle

        audioListFragment = MediaRoomListFragment()
        val audioBundle = Bundle()
        audioBundle.putInt("type", 1)
        audioListFragment.arguments = audioBundle
    }
}
