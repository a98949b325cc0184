/*
 * Shows the user's children in a list, driven by the state that ChildrenListViewModel publishes.
 * initView sets up the title bar, back button and RecyclerView adapter. initData then collects the
 * view model's UI state while the screen is at least STARTED. Each state shows exactly one of
 * three views: the list container, the loading view or the error view. Both the error and empty
 * states give the error view a button: retry re-requests data, and empty opens the add-child
 * route.
 */
package com.melderio.cyvonex.engine.children.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig
import com.melderio.cyvonex.engine.children.R
import com.melderio.cyvonex.engine.children.adapter.ChildrenListAdapter
import com.melderio.cyvonex.engine.children.databinding.VkgChildrenActivityChildListBinding
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel
import com.melderio.cyvonex.engine.utils.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import router.RouteNavigator

@AndroidEntryPoint
@Route(path = "/user/childreninfolist")
class ChildListActivity : Hilt_ChildListActivity() {

    companion object {
        const val TAG = "ChildListActivity"
    }

    private val viewModel: ChildrenListViewModel by viewModels()
    /**
     * Assigned in onCreate before super.onCreate, so anything the base class runs during its own
     * onCreate can already use it.
     */
    private lateinit var binding: VkgChildrenActivityChildListBinding
    private lateinit var adapter: ChildrenListAdapter

    /**
     * The layout comes from the binding set in onCreate, not from this id.
     */
    override fun getLayoutContentId(): Int = 0

    /**
     * setContentView runs before super.onCreate, so the binding's views are attached before the
     * base class continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = VkgChildrenActivityChildListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.child_info)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The adapter is kept in a field because the Success branch updates its flags and list.
        adapter = ChildrenListAdapter()
        binding.childList.layoutManager = LinearLayoutManager(this)
        binding.childList.adapter = adapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // The block restarts every time the activity reaches STARTED and is cancelled when it
            // stops, so refresh runs again each time the screen returns to the foreground.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block = {
                viewModel.refresh()
                viewModel.childListUiState.collect { uiState ->
                    Log.d(TAG, "collect childListUiState: $uiState")
                    when (uiState) {
                        is ChildrenListViewModel.ChildListUiState.Success -> {
                            binding.childListContainer.visibility = View.VISIBLE
                            binding.loadingView.visibility = View.GONE
                            binding.errorView.visibility = View.GONE
                            // The max-count hint appears only when the view model reports the
                            // limit is reached.
                            binding.tvReachMax.visibility =
                                if (uiState.reachMaxCount) View.VISIBLE else View.GONE
                            // The text comes from the capacity config, not from the ui state.
                            binding.tvReachMax.text = getString(
                                R.string.vk_max_children_count_hint,
                                ChildrenCapacityConfig.getMaxChildrenCount(AppHelper.getAppContext())
                            )
                            // The entry flags are set before submitList so that rows bound from
                            // the new list read the current values.
                            adapter.displayLexileEntry = uiState.displayLexileEntry
                            adapter.lexileEntryUrl = uiState.lexileEntryUrl
                            adapter.submitList(uiState.data)
                        }
                        is ChildrenListViewModel.ChildListUiState.Error -> {
                            binding.childListContainer.visibility = View.GONE
                            binding.loadingView.visibility = View.GONE
                            // The builder chain ends by setting visibility on the view it returns,
                            // and only after the retry button is configured.
                            binding.errorView
                                .showLoadError()
                                .setConfirmText(R.string.config_refresh)
                                .setConfirmVisibility(View.VISIBLE)
                                .setConfirmBtnListener {
                                    // Retry reloads through the same refresh call, and the new
                                    // state comes back through this collector.
                                    viewModel.refresh()
                                }.visibility = View.VISIBLE
                        }
                        is ChildrenListViewModel.ChildListUiState.Loading -> {
                            binding.childListContainer.visibility = View.GONE
                            binding.loadingView.visibility = View.VISIBLE
                            binding.errorView.visibility = View.GONE
                        }
                        is ChildrenListViewModel.ChildListUiState.Empty -> {
                            binding.childListContainer.visibility = View.GONE
                            binding.loadingView.visibility = View.GONE
                            binding.errorView
                                .showEmpty()
                                .setTipsText(R.string.commonui_no_child_tips)
                                .setConfirmText(R.string.no_to_add_child)
                                .setConfirmBtnListener {
                                    // Navigation uses the clicked button's context.
                                    RouteNavigator.getInstance().build("/addchild/create").navigation(it.context)
                                }.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }
}
