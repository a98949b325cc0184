/*
 * Supplies ViewPager2 pages for the study-home tabs. Position 0 comes from the "/app/homeFragment"
 * route and every other position from "/course/extendHome", each given its tab's tabCode. Until
 * setData is called there is one page, built with a null tabCode. Created fragments are stored by
 * position so that getFragment can return them.
 */
package com.melderio.cyvonex.engine.study_home.adapter

import android.os.Bundle

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melderio.cyvonex.engine.study_home.model.TabData

import router.RouteNavigator

class StudyFragmentPagerAdapter constructor(
    fragmentActivity: FragmentActivity,
    private val args: Bundle?,
) : FragmentStateAdapter(fragmentActivity) {

    private var data: List<TabData>? = null
    // 定义一个集合来保持Fragment对象
    private val mFragments: LongSparseArray<Fragment> = LongSparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // With no data, tabData is null and the route receives a null tabCode.
        val tabData = if (data != null) data!![position] else null
        val fragment = if (position == 0) {
            RouteNavigator.getInstance().build("/app/homeFragment")
                .withString("tabCode", tabData?.tabCode)
                .navigation() as Fragment
        } else {
            RouteNavigator.getInstance().build("/course/extendHome").withString("tabCode", tabData?.tabCode)
                .navigation() as Fragment
        }
        // The pager makes a page again after dropping it, so the newest fragment of a position is
        // kept and getFragment returns the live page.
        mFragments.put(position.toLong(), fragment)
        return fragment
    }

    // 通过position索引来获取position对应的Fragment对象
    fun getFragment(pos: Int): Fragment? {
        // Returns null for a position whose fragment has not been created yet.
        return mFragments[pos.toLong()]
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 1
    }

    // 更新数据（初始化或动态更新均可）
    fun setData(d:List<TabData>){
        data = d
        // This marks every page as changed, so the pager reloads its pages against the new list
        // and its size.
        notifyDataSetChanged()
    }
}
