/*
 * Builds a tab strip of study-resource sections and reports the selected section type to a
 * listener supplied by the owner. Each bind either keeps the current tabs, when their count
 * matches and the default section is already selected, or rebuilds them all, selecting the
 * default. The strip is hidden when one tab or none remains.
 */
package com.melderio.cyvonex.engine.home.viewholder

import android.view.View

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.model.ParentHomeModel
import com.melderio.cyvonex.engine.home.model.StudyResourceSections
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VideoHeaderViewHolder(val onVideoTabSelectedListener: OnVideoTabSelectedListener, val itemView: View) : BaseViewHolder<ParentHomeModel>(itemView) {

    companion object {
        const val TAG = "VideoHeaderViewHolder"
    }

    private val tabLayout: TabLayout = itemView.findViewById(R.id.video_tab_layout)

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            // ignore
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // ignore
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // The tag is the sectionType set when the tabs were built, cast to String for the
            // listener.
            onVideoTabSelectedListener.onVideoTabSelected(tab.tag as String)
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }
    }

    override fun updateData(model: ParentHomeModel, position: Int) {
        super.updateData(model, position)
        val currentData: List<StudyResourceSections>? = model.studyResourceSectionsList
        // Example: three sections, three existing tabs, default section already selected: bind
        // returns early, so the tabs and selection stay and the listener is not fired again.
        if (currentData != null && tabLayout.tabCount == currentData.size) {
            val defaultStudySection: String? = model.defaultStudySection
            if (defaultStudySection != null && "" != defaultStudySection) {
                val curSelectedTab: TabLayout.Tab? = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                if (model.defaultStudySection == curSelectedTab?.tag) {
                    return // already loaded data
                }
            }
        }
        tabLayout.removeAllTabs()
        // The listener is cleared and re-added before tabs are built so it is registered once; the
        // default tab's select() then fires it, notifying the owner during the rebuild.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        val studyResourceSectionsList = model.studyResourceSectionsList
        if (studyResourceSectionsList != null) {
            for (studyResourceSections in studyResourceSectionsList) {
                val tab: TabLayout.Tab = tabLayout.newTab()
                        .setCustomView(R.layout.vkg_phone_home_tab_view_video_tag)
                        .setTag(studyResourceSections.sectionType)
                        .setContentDescription(studyResourceSections.sectionTypeShowName)
                        .setText(studyResourceSections.sectionTypeShowName)
                tabLayout.addTab(tab, false)
                if (studyResourceSections.sectionType == model.defaultStudySection) {
                    tab.select()
                }
            }
        }
        // A lone tab offers no choice, so one section hides the strip just like none.
        if (tabLayout.tabCount <= 1) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }
    }

    interface OnVideoTabSelectedListener {
        fun onVideoTabSelected(tabTag: String)
    }
}
