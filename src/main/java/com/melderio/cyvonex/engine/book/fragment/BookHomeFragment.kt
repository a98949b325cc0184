/*
 * Shows a course page that switches between four state panels and, once a subject list loads, a
 * two-tab pager of course card lists. initView binds the views and wires the login, add-child and
 * child-picker buttons. initData then attaches the pager and tabs, subscribes the handlers to the
 * activity-scoped view model, and asks it to refresh each time the view resumes. A successful
 * subject list rebuilds the pages, after which an optional "subTab" argument picks the starting
 * page once. The tab listener callbacks restyle the tab titles as the selection moves.
 */
package com.melderio.cyvonex.engine.book.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.UiState
import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import com.melderio.cyvonex.engine.book.inter.BookInter
import com.melderio.cyvonex.engine.book.presenter.BookPresenter
import com.melderio.cyvonex.engine.book.utils.observe
import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView
import com.melderio.cyvonex.engine.utils.VLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Routed under "/app/book"; the base class takes the view interface and presenter types, and the
 * presenter instance comes from createPresenter.
 */
@AndroidEntryPoint
@Route(path = "/app/book")
class BookHomeFragment :
    Hilt_BookHomeFragment<BookInter, BookPresenter>(), BookInter,
    TabLayout.OnTabSelectedListener {

    /**
     * Null until initData creates it, so the notifyDataSetChanged call in handleSubjectList does
     * nothing before then.
     */
    private var mPageAdapter: BookFragmentAdapter? = null
    /**
     * Kept parallel with mFragments: the title at index i labels page i, and the tab mediator
     * reads it by position.
     */
    private val mFragmentTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    private lateinit var mViewPager: ViewPager2
    private lateinit var mTabLayout: TabLayout
    private lateinit var mLoginedView: View
    private lateinit var mNotLoginView: CommonErrorView
    private lateinit var mNoNetworkView: CommonErrorView
    private lateinit var mNoChildView: CommonErrorView

    /**
     * Container whose visibility follows handleClassHour, while mRemainTipsView below is the text
     * inside it set by handleCardList.
     */
    private lateinit var mReaminTipsView: ViewGroup
    private lateinit var mRemainTipsView: TextView
    private lateinit var mChildAvatar: ImageView
    private lateinit var mChildName: TextView
    private lateinit var mRootView: View
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state.
     */
    private val viewModel: BookClassModel by activityViewModels()

    override fun getLayoutContentId(): Int {
        return R.layout.fragment_book
    }

    /**
     * Stays true until the first deferred tab switch runs; it decides whether checkTabIndexStatus
     * must wait for the tab layout.
     */
    private var isFirst = true
    override fun initData() {
        mPageAdapter = BookFragmentAdapter()
        mViewPager.adapter = mPageAdapter
        // The mediator asks for a title at each page position, so mFragmentTitles must be filled
        // before the adapter reports pages.
        TabLayoutMediator(mTabLayout, mViewPager) { tab, position ->
            tab.text = mFragmentTitles[position]
        }.attach()
        observe(viewModel.classHour, ::handleClassHour)
        observe(viewModel.currentChildren, ::handleChildInfo)
        observe(viewModel.subjectList, ::handleSubjectList)
        observe(
            viewModel.courseCardList,
            ::handleCardList
        )
        observe(
            viewModel.uiState,
            ::handleUiStateChanged
        )
        // repeatOnLifecycle runs the block each time the view lifecycle reaches RESUMED, for
        // example when coming back from the login screen, and cancels it when the lifecycle drops
        // below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refresh()
            }
        }
    }

    /**
     * dispose the sub fragment nav
     */
    private fun checkTabIndexStatus() {
        // Parses "subTab" as a page index: "1" with two titles selects the second page, while "2",
        // "-1" or "abc" are ignored. The bundle is cleared either way, so later subject-list
        // successes do not jump again.
        arguments?.let { argBundle ->
            val selectIndexString = argBundle.getString("subTab")
            val selectIndex = selectIndexString?.toIntOrNull()
            if (selectIndex != null && selectIndex in 0 until mFragmentTitles.size) {
                // On the first call the switch waits for a global layout of the tabs; the listener
                // removes itself so it fires once.
                if (isFirst) {
                    // wait for the first layout of the tabs before switching
                    mTabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mTabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            isFirst = false
                            mViewPager.setCurrentItem(selectIndex)
                        }

                    })
                } else {
                    mViewPager.setCurrentItem(selectIndex)
                }
            }
            argBundle.clear()
        }
    }

    /**
     * Both pages are the same fragment class, told apart only by the "index" argument.
     */
    private fun genChildFragment(index: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("index", index)
        val childFragment = BookCourseCardListFragment()
        childFragment.arguments = bundle
        return childFragment
    }

    /**
     * Loading shows a progress dialog in the child fragment manager, and Error and Success close
     * it. Success also sets the remaining-hours tip text, and any other result is ignored.
     */
    fun handleCardList(status: Result<CourseCardBean>) {
        VLog.d(TAG_BOOK, "handleCardList status:$status")
        when (status) {
            is Result.Loading -> {
                ProgressDialogUtils.showProgress(
                    childFragmentManager,
                    com.melderio.cyvonex.engine.book.R.string.config_loading
                )
            }
            is Result.Error -> {
                ProgressDialogUtils.closeDialog()
            }
            is Result.Success -> {
                mRemainTipsView.setText(R.string.language_no_class_hours_tips)
                ProgressDialogUtils.closeDialog()
            }
            else -> {
            }
        }
    }

    /**
     * Shows the selected student's English name and loads the avatar with Glide, but only while
     * the fragment has a context.
     */
    fun handleChildInfo(student: ChildListBean.Student) {
        VLog.d(TAG_BOOK, "handleChildInfo student:${student.id}")
        mChildName.text = student.englishName
        context?.let {
            com.bumptech.glide.Glide.with(it).load(student.avatar)
                .into(mChildAvatar)
        }
    }

    /**
     * The tips container shows for zero or negative hours: 0.0 or -1.0 makes it visible, while 1.5
     * hides it.
     */
    fun handleClassHour(classHour: Double) {
        if (classHour <= 0) {
            mReaminTipsView.visibility = View.VISIBLE
        } else {
            mReaminTipsView.visibility = View.GONE
        }
    }

    /**
     * On success the two pages and titles are rebuilt from scratch no matter what the data holds.
     * Titles are filled before notifyDataSetChanged and checkTabIndexStatus, so the range check
     * there sees a size of 2. Non-success results keep the earlier pages.
     */
    fun handleSubjectList(subjectBeanList: Result<CourseSubjectBean>) {
        VLog.d(TAG_BOOK, "handleSubjectList status: $subjectBeanList")
        when (subjectBeanList) {
            is Result.Success -> {
                subjectBeanList.data
                mFragments.clear()
                mFragmentTitles.clear()
                mFragments.add(genChildFragment(0))
                mFragments.add(genChildFragment(1))
                mFragmentTitles.add(activitySafely.getString(R.string.config_my_course))
                mFragmentTitles.add(activitySafely.getString(R.string.book_tab_center))
                mPageAdapter?.notifyDataSetChanged()
                checkTabIndexStatus()
            }
            else -> {}
        }
    }


    /**
     * All four panels are hidden first, so exactly one shows for the four listed states and none
     * for any other state.
     */
    fun handleUiStateChanged(state: UiState) {
        mNotLoginView.visibility = View.GONE
        mLoginedView.visibility = View.GONE
        mNoNetworkView.visibility = View.GONE
        mNoChildView.visibility = View.GONE
        VLog.d(TAG_BOOK, "handleUiStateChanged+" + state)
        when (state) {
            UiState.NoLogin -> {
                mNotLoginView.visibility = View.VISIBLE
            }
            UiState.NoChild -> {
                mNoChildView.visibility = View.VISIBLE
            }
            UiState.Success -> {
                mLoginedView.visibility = View.VISIBLE
            }
            UiState.NoNetwork -> {
                mNoNetworkView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
     * lifecycle, and createFragment hands back the instances prebuilt in mFragments.
     */
    inner class BookFragmentAdapter : FragmentStateAdapter(this) {

        override fun createFragment(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getItemCount(): Int {
            return mFragments.size
        }
    }

    override fun createPresenter(): BookPresenter {
        return BookPresenter()
    }

    /**
     * Must run before initData, which uses mViewPager and mTabLayout bound here.
     */
    override fun initView(view: View) {
        mRootView = view
        mReaminTipsView = view.findViewById(R.id.rl_remain)
        mViewPager = view.findViewById(R.id.view_pager)
        mTabLayout = view.findViewById(R.id.tab_layout)
        mLoginedView = view.findViewById(R.id.cl_logined)
        mNotLoginView = view.findViewById(R.id.no_login_view)
        mNoNetworkView = view.findViewById(R.id.no_network_view)
        mNoChildView = view.findViewById(R.id.no_child_view)
        mRemainTipsView = view.findViewById(R.id.tv_remain_tips)
        mChildAvatar = view.findViewById(R.id.iv_child_icon)
        mChildName = view.findViewById(R.id.tv_child_name)
        mTabLayout.setSelectedTabIndicatorColor(CommonUIConfig.getAppPrimaryColor())
        // The login panel's button opens "/user/login" with showClose and fromMain set, then
        // records the click for Sensors analytics.
        mNotLoginView.showNoLoggIn().setTipsText(R.string.commonui_login_book)
            .setConfirmText(R.string.config_login_register).setConfirmBtnListener {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login")
                    .withBoolean("showClose", true)
                    .withBoolean("fromMain", true)
                    .navigation(activity)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        // The no-child panel reuses the not-logged-in styling, and its button opens child creation
        // with "/app/home" as the destination.
        mNoChildView.showNoLoggIn().setTipsText(R.string.commonui_no_child_tips)
            .setConfirmText(R.string.no_to_add_child).setConfirmBtnListener {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/addchild/create")
                    .withString("dest", "/app/home")
                    .navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        // Only tips and button text are set for the no-network panel; no button listener is
        // attached here.
        mNoNetworkView.showLoadError().setTipsText(R.string.config_net_work_not_avai)
            .setConfirmText(R.string.config_refresh)
        // The child picker opens only when the child list result is Success, passing the current
        // child's id and that list's students.
        view.findViewById<View>(R.id.ll_current_child).setOnClickListener {
            val childList = viewModel.childList.value
            if (childList is Result.Success) {
                val fragment = BookSelectChildFragment(viewModel.currentChildren.value!!.id,
                    childList.data.data?.studentList!!)
                fragment.show(childFragmentManager, "Select children")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // tab 切换
        mTabLayout.addOnTabSelectedListener(this)
    }

    /**
     * The top padding of statusBarHeight is posted to the root view's queue, so it is applied
     * after the current pass and again on every resume.
     */
    override fun onResume() {
        super.onResume()
        mRootView.post {
            mRootView.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    /**
     * A reselected tab gets the same selected styling as a newly selected one.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        VLog.d(TAG_BOOK, "onTabReselected tab: ${tab?.position}")
        tabChanged(tab, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        VLog.d(TAG_BOOK, "onTabSelected tab: ${tab?.position} ${tab?.customView}")
        tabChanged(tab, true)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        VLog.d(TAG_BOOK, "onTabUnselected tab: ${tab?.position}")
        tabChanged(tab, false)
    }


    /**
     * Only tabs whose custom view holds an android.R.id.text1 TextView are restyled; others return
     * early. A selected title becomes 20sp bold and an unselected one 16sp normal.
     */
    private fun tabChanged(tab: TabLayout.Tab?, isSelected: Boolean) {
        val titleView = tab?.customView?.findViewById<TextView>(android.R.id.text1) ?: return
        if (isSelected) {
            titleView.setTextSize(20f)
            titleView.isSelected = true
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            titleView.textSize = 16f
            titleView.isSelected = false
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    companion object {
        private const val TAG_BOOK = "BookHomeFragment"
    }
}
