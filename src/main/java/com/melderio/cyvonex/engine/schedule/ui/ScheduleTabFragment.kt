/*
 * Shows a two-page schedule screen, a calendar page and a list page in a ViewPager2, switched by
 * two tab views, with a filter button. initView sets up insets, tab clicks and the pager. initData
 * then, each time the view reaches STARTED, either shows a login prompt or collects the view
 * model's student-list state and switches between the loading, normal, no-child and error layouts.
 * The page-change callback and onSubTabSelected share subTab to decide whether the filter button
 * shows. binding is only assigned in onCreateView, so that must run before initView or any show
 * method.
 */
package com.melderio.cyvonex.engine.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.ITabFragment
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.databinding.VkgScheduleFragmentTabHomeBinding
import com.melderio.cyvonex.engine.schedule.ui.adapter.SchedulePagerAdapter
import com.melderio.cyvonex.engine.schedule.ui.dialog.FilterBottomSheetDialogFragment
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import router.RouteNavigator

@Instrumented
@AndroidEntryPoint
@Route(
    path = "/app/classschedule"
)
/**
 * Implementing OnSubTabSelectedListener lets ScheduleListFragment report its inner tab position
 * back here. The route path makes the fragment reachable through ARouter.
 */
class ScheduleTabFragment : Hilt_ScheduleTabFragment(), ITabFragment,
    View.OnClickListener, ScheduleListFragment.OnSubTabSelectedListener {

    companion object {
        const val TAG = "ScheduleTabFragment"

        /**
         * Both indices must match the order of the fragments list built in initView: calendar
         * first, list second.
         */
        const val TAB_CALENDAR_INDEX = 0
        const val TAB_LIST_INDEX = 1
    }

    private val viewModel: ScheduleTabViewModel by viewModels()

    /**
     * Stays null until the list fragment reports a sub-tab. Null never equals 1, so the filter
     * button stays hidden until then.
     */
    private var subTab: Int? = null

    lateinit var binding: VkgScheduleFragmentTabHomeBinding

    override fun getLayoutContentId(): Int {
        return -1
    }

    override fun initView(view: View?) {
        // Only the top padding takes the system-bar inset, so content sits below the status bar
        // while the other paddings are kept. The insets are returned unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            VLog.d(TAG, "systemInsets: $systemInsets")

            v.setPadding(
                v.paddingLeft,
                systemInsets.top,
                v.paddingRight,
                v.paddingBottom
            )
            VLog.d(TAG, "padding top:${v.paddingTop}")
            insets
        }
        // 更新 Tab 的显示和监听
        binding.tabList.apply {
            setTitle(R.string.schedule_list)
        }
        binding.tabCalendar.apply {
            setTitle(R.string.schedule_calendar)
        }
        binding.tabList.setOnClickListener(this)
        binding.tabCalendar.setOnClickListener(this)
        binding.btnFilter.setOnClickListener(this)

        // 初始化 ViewPager 适配器
        binding.viewPager.apply {
            val fragments = listOf(
                ScheduleCalendarFragment(),
                ScheduleListFragment()
            )
            // With swiping off, pages change only through setCurrentItem calls from onClick and
            // the initial selection.
            setUserInputEnabled(false)
            // With only two pages, a limit of 1 keeps both fragments alive while the other page is
            // shown.
            offscreenPageLimit = 1
            adapter = SchedulePagerAdapter(this@ScheduleTabFragment, fragments)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // 默认选中日历页面
        binding.viewPager.setCurrentItem(TAB_CALENDAR_INDEX)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // 当Fragment处于STARTED状态时重启收集逻辑
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The login check reruns on every entry to STARTED. A login made elsewhere is
                // therefore picked up when the user returns. While logged out, nothing is
                // collected.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    showNoLoginUI()
                    return@repeatOnLifecycle
                }
                viewModel.studentListUiState.collect { uiState ->
                    VLog.d(TAG, "studentListUiState: $uiState")
                    when (uiState) {
                        is UiState.Success<*> -> {
                            val students = uiState.data as List<*>
                            // A Success with an empty student list gets the same no-child screen
                            // as UiState.Empty.
                            if (students.isEmpty()) {
                                showNoChildUI()
                            } else {
                                showNormalUI()
                            }
                        }

                        is UiState.Error -> {
                            // Connectivity is checked when the error arrives. Offline gives the
                            // no-network screen; otherwise the generic load-failure screen is
                            // shown.
                            if (!NetWorkUtil.isNetworkConnected(requireContext())) {
                                showNoNetErrorUI()
                            } else {
                                showNetErrorUI()
                            }
                        }

                        is UiState.Empty -> {
                            showNoChildUI()
                        }

                        is UiState.Loading -> {
                            // Loading only makes the spinner visible. The normal and error layouts
                            // keep their previous visibility until a later state replaces them.
                            binding.loadingView.isVisible = true
                        }
                    }
                }
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                TAB_CALENDAR_INDEX -> {
                    binding.tabList.isSelected = false
                    binding.tabCalendar.isSelected = true
                    binding.btnFilter.isVisible = false
                }

                TAB_LIST_INDEX -> {
                    binding.tabList.isSelected = true
                    binding.tabCalendar.isSelected = false
                    // The filter button shows on the list page only when the list's sub-tab is 1.
                    // For example, subTab 0 or null leaves it hidden.
                    binding.btnFilter.isVisible = subTab == 1
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_list -> binding.viewPager.setCurrentItem(TAB_LIST_INDEX)
            R.id.tab_calendar -> binding.viewPager.setCurrentItem(TAB_CALENDAR_INDEX)
            // The sheet is shown on the activity's fragment manager under the tag "filter_sheet".
            R.id.btn_filter -> FilterBottomSheetDialogFragment().show(
                requireActivity().supportFragmentManager, "filter_sheet"
            )
        }
    }

    private fun showNormalUI() {
        binding.loadingView.isVisible = false
        binding.errorView.isVisible  =false
        binding.normalLayout.isVisible = true
    }

    private fun showNoChildUI() {
        binding.loadingView.isVisible = false
        // Reuses the errorView's not-logged-in layout with no-child text. The confirm button
        // routes to "/addchild/create".
        binding.errorView.showNoLoggIn()
            .setTipsText(R.string.commonui_no_child_tips)
            .setConfirmText(R.string.no_to_add_child)
            .setConfirmBtnListener { v ->
                RouteNavigator.getInstance().build("/addchild/create")
                    .navigation(v.context)
            }
        binding.errorView.isVisible = true
        binding.normalLayout.isVisible = false
    }

    private fun showNoLoginUI() {
        binding.loadingView.isVisible = false
        // The login route gets showClose and fromMain set to true. When the user returns to
        // STARTED, the login check in initData runs again.
        binding.errorView.showNoLoggIn()
            .setTipsText(R.string.commonui_login_book)
            .setConfirmText(R.string.config_login_register)
            .setConfirmBtnListener { v ->
                RouteNavigator.getInstance().build("/user/login")
                    .withBoolean("showClose", true)
                    .withBoolean("fromMain", true)
                    .navigation(v.context)
            }
        binding.errorView.isVisible = true
        binding.normalLayout.isVisible = false
    }

    private fun showNetErrorUI() {
        binding.loadingView.isVisible = false
        // Refresh goes through the view model. The new result reaches the studentListUiState
        // collector in initData, which then picks the next layout.
        binding.errorView.showLoadError()
            .setTipsText(R.string.common_exception_state_load_fail)
            .setConfirmText(R.string.config_refresh)
            .setConfirmBtnListener { v ->
                viewModel.refresh()
            }
        binding.errorView.isVisible = true
        binding.normalLayout.isVisible = false
    }

    private fun showNoNetErrorUI() {
        binding.loadingView.isVisible = false
        // Differs from showNetErrorUI only in its errorView layout and tip text. Refresh takes the
        // same path back through viewModel.refresh().
        binding.errorView.showNoNetError()
            .setTipsText(R.string.business_network_error)
            .setConfirmText(R.string.config_refresh)
            .setConfirmBtnListener { v ->
                viewModel.refresh()
            }
        binding.errorView.isVisible = true
        binding.normalLayout.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VkgScheduleFragmentTabHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is removed in onDestroy rather than onDestroyView.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onSubTabSelected(position: Int) {
        this.subTab = position
        // Saves the position so that onPageSelected can set the filter button again on later page
        // switches. It also sets the button's visibility right away, whichever page is showing.
        binding.btnFilter.isVisible = position == 1
    }
}
