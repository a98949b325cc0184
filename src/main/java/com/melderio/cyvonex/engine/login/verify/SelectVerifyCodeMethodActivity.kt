/*
 * Shows the message channels that can deliver a verification code to the phone number passed in by
 * the router, lets the user pick one, and asks the view model to send the code through it. Two
 * coroutines collect view-model state flows while the activity is started. One switches between
 * the loading, error and list views for the channel list. The other handles the send request and,
 * on success, returns the channel, country code and phone number to the caller with RESULT_OK
 * before finishing. The adapter's selection callback decides whether the send button is enabled.
 */
package com.melderio.cyvonex.engine.login.verify

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.LoginTraceV2
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.databinding.VkgLoginActivitySelectVerifyCodeMethodBinding
import com.melderio.cyvonex.engine.login.verify.adapter.SelectVerifyCodeFunAdapter
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/user/selectVerifyCodeFun", name = "selectVerifyCodeFun")
class SelectVerifyCodeMethodActivity : Hilt_SelectVerifyCodeMethodActivity() {

    /**
     * Filled from the route extra of the same name and may be null; the send click substitutes an
     * empty string when it is.
     */
    @Autowired(name = "countryCode")
    @JvmField
    var countryCode: String? = null

    @Autowired(name = "phoneNumber")
    @JvmField
    var phoneNumber: String? = null

    /**
     * Assigned at the start of onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VkgLoginActivitySelectVerifyCodeMethodBinding

    private val viewModel: SelectVerifyCodeViewModel by viewModels()

    /**
     * The adapter reports its current selection here; null means nothing is selected and disables
     * the send button. The lambda touches binding, so it must not fire before onCreate has run.
     */
    private val adapter: SelectVerifyCodeFunAdapter = SelectVerifyCodeFunAdapter { value ->
        VLog.d(TAG, "selectedValue: $value")
        binding.btnSendCode.isEnabled = value != null
    }

    /**
     * Returns 0 because the content view comes from the view binding set in onCreate.
     */
    override fun getLayoutContentId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = VkgLoginActivitySelectVerifyCodeMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so binding and the content view already exist when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)

        LoginTraceV2.pvSelectVerifyMethod()
    }

    override fun initData() {
        lifecycleScope.launch {
            // The collection is cancelled when the activity falls below STARTED and restarted on
            // the next start. Views are not updated while stopped, and the latest state is applied
            // again on return.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.messageChannelListUiState.collect { value ->
                    VLog.d(TAG, "collect messageChannelListStateFlow value: $value")
                    // Every branch sets the visibility of all four views. At any time only the
                    // loading view, the error view, or the list with its send button is shown.
                    when (value) {
                        is UiState.Loading -> {
                            binding.loadingView.visibility = View.VISIBLE
                            binding.errorView.visibility = View.GONE
                            binding.recyclerView.visibility = View.GONE
                            binding.btnSendCode.visibility = View.GONE
                        }

                        is UiState.Success<List<MessageChannel>> -> {
                            binding.loadingView.visibility = View.GONE
                            binding.errorView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.btnSendCode.visibility = View.VISIBLE
                            // Phone data is copied into the adapter before the list is submitted,
                            // so items bound from this list can read it.
                            adapter.countryCode = countryCode
                            adapter.phoneNumber = phoneNumber
                            adapter.submitList(value.data)
                        }

                        is UiState.Empty -> {
                            binding.loadingView.visibility = View.GONE
                            binding.errorView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            binding.btnSendCode.visibility = View.GONE
                            binding.errorView.showEmpty().setTipsText(R.string.common_exception_state_empty).setConfirmVisibility(View.GONE)
                            adapter.submitList(null)
                        }

                        is UiState.Error -> {
                            binding.loadingView.visibility = View.GONE
                            binding.errorView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            binding.btnSendCode.visibility = View.GONE
                            // Only the error state shows the confirm button, whose listener
                            // reloads the channel list; the empty state hides it.
                            binding.errorView.showLoadError().setTipsText(R.string.common_exception_state_load_fail).setConfirmVisibility(View.VISIBLE)
                            adapter.submitList(null)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.sendVerifyCodeUiState.collect { value ->
                    VLog.d(TAG, "collect sendVerifyCodeUiState value: $value")
                    when (value) {
                        is UiState.Loading -> {
                            // Only the loading overlay is shown here; the channel list and button
                            // stay visible underneath.
                            showLoading()
                        }

                        is UiState.Error -> {
                            hideLoading()
                            ShowUtils.showToast(
                                this@SelectVerifyCodeMethodActivity,
                                value.message.message
                            )
                        }

                        is UiState.Success<String> -> {
                            hideLoading()
                            // Hand the chosen channel and phone data back to the caller
                            val intent = Intent()
                            intent.putExtra("sendChannel", value.data)
                            intent.putExtra("countryCode", countryCode)
                            intent.putExtra("phoneNumber", phoneNumber)
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                        is UiState.Empty -> {}
                    }
                }
            }
        }
    }

    override fun initView() {
        // The callback is enabled only when isPhone is false. It then consumes back presses and
        // only logs them, so back does nothing. Otherwise the default back handling applies.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!isPhone) {
            override fun handleOnBackPressed() {
                VLog.d(TAG, "handleOnBackPressed")
            }
        })
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item, including the last, gets the same config_dp16 bottom gap.
                outRect.bottom = resources.getDimensionPixelSize(R.dimen.config_dp16)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.errorView.setConfirmBtnListener {
            viewModel.refreshMessageChannelList()
        }
        binding.btnSendCode.setOnClickListener {
            // The overlay is shown at once, before the view model emits Loading. The adapter's
            // selection is forwarded as it stands.
            showLoading()
            LoginTraceV2.pcSelectVerifyMethodSubmit()
            viewModel.sendVerifyCode(countryCode ?: "", phoneNumber ?: "", adapter.selectedValue)
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    companion object {
        const val TAG = "SelectVerifyCodeFunActivity"
    }
}
