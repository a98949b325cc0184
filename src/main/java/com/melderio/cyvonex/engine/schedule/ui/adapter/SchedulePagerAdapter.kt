/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, using the position
 * directly as the list index.
 */
package com.melderio.cyvonex.engine.schedule.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchedulePagerAdapter(ownerFragment: Fragment, private val fragmentList: List<Fragment>) : FragmentStateAdapter(ownerFragment) {

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size
}
