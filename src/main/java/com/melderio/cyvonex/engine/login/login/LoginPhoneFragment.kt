/*
 * A phone-number login screen that runs either verification-code login or password login,
 * depending on the inherited accessCodeLogin flag. Each action reads the dial code from
 * PhoneCountryUtil and the typed number, validates them with toasts on failure, then calls the
 * presenter, whose results come back through the overridden callbacks. The channel for sending
 * codes can be picked in SelectVerifyCodeMethodActivity; it is kept in codeSendChannel and reused
 * by later sendVerifyCode calls. The view model's channel list decides whether that picker button
 * is shown, and refreshBottomViews must run after any bottom-button visibility change.
 */
package com.melderio.cyvonex.engine.login.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.account.data.dto.SmartLoginAction
import com.melderio.cyvonex.engine.business.analysis.AnalysisHelper
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.LoginTraceV2
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.login.utils.PhoneFormatUtil
import com.melderio.cyvonex.engine.login.verify.SelectVerifyCodeMethodActivity
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.PatternUtil
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import router.RouteNavigator

@AndroidEntryPoint
class LoginPhoneFragment : Hilt_LoginPhoneFragment(), TextView.OnEditorActionListener {

    companion object {
        private const val TAG = "LoginPhoneFragment"

        private const val REQUEST_CODE_SEND_VERIFY_CODE = 1
    }

    /**
     * Assigned in initView; displayCountryView writes to it, so onResume and onLoadCountrySuccess
     * must not run before initView.
     */
    private lateinit var regionCodeView: TextView

    private val viewModel: SelectVerifyCodeViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. An OK result means the picker already sent a code, so the
     * countdown starts, the channel is stored and the confirmation dialog is shown; any other
     * result changes nothing.
     */
    private val switchVerifyFunLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                validateSendBtn?.start()

                val sendChannel = result.data?.getStringExtra("sendChannel")
                val countryCode = result.data?.getStringExtra("countryCode")
                val phoneNumber = result.data?.getStringExtra("phoneNumber")

                // Kept so that later doGetValidateCode requests resend through the channel the
                // user chose; it stays null until the picker returns OK.
                this.codeSendChannel = sendChannel

                showSuccessSendCodeDialog(sendChannel, countryCode, phoneNumber)
            }
        }

    private var codeSendChannel: String? = null

    /**
     * Checks run in a fixed order and the first failure wins: missing dial code, empty number, a
     * Chinese dial code with a number that isChinaTel rejects, then a non-numeric number. Each
     * failure shows its own toast and returns false.
     */
    private fun checkPhoneNumber(countryCode: String?, phoneNumber: String?): Boolean {
        if (countryCode.isNullOrEmpty()) {
            ShowUtils.showToast(
                activity,
                getString(R.string.login_app_tips_please_select_country)
            )
            return false
        }

        if (phoneNumber.isNullOrEmpty()) {
            ShowUtils.showToast(context, getString(R.string.login_app_tips_username_cannot_null))
            return false
        }

        // 大陆区号下不是大陆手机格式
        if (PatternUtil.isChinaDialCode(countryCode) && !PatternUtil.isChinaTel(phoneNumber)) {
            ShowUtils.showToast(
                context,
                getString(R.string.login_app_tips_please_enter_valid_mobile_number)
            )
            return false
        }

        if (!PatternUtil.isNumeric(phoneNumber)) {
            ShowUtils.showToast(
                context,
                getString(R.string.login_app_tips_please_enter_valid_mobile_number)
            )
            return false
        }

        return true
    }

    private fun displayCountryView() {
        val dialCode = PhoneCountryUtil.getDialCode()
        regionCodeView.text = getString(R.string.vkg_region_code, dialCode)
    }

    private fun doSwitchVerifyFun() {
        // Reads the same inputs as doGetValidateCode, so the picker receives a number that has
        // already passed checkPhoneNumber.
        val phoneNumber = accountEdit?.text.toString().trim()
        val countryCode = PhoneCountryUtil.getDialCode()

        if (!checkPhoneNumber(countryCode, phoneNumber)) {
            return
        }

        val intent = Intent(context, SelectVerifyCodeMethodActivity::class.java).apply {
            putExtra("countryCode", countryCode)
            putExtra("phoneNumber", phoneNumber)
        }

        switchVerifyFunLauncher.launch(intent)
    }


    fun refreshBottomViews() {
        // Returns quietly if the view is not created yet or is already destroyed, since the
        // channel-list collector can call this at any time.
        val rootView = view ?: return

        // 分隔线只在 验证码登录和忘记密码都显示时才显示
        val bottomLine = rootView.findViewById<View>(R.id.bottom_switch_line)
        if (accessCodeBtn.visibility == View.VISIBLE && forgetPwdBtn.visibility == View.VISIBLE) {
            bottomLine.visibility = View.VISIBLE
        } else {
            bottomLine.visibility = View.GONE
        }

        // 分隔线只在 密码登录和选择验证方式都显示时才显示
        val bottomLine2 = rootView.findViewById<View>(R.id.bottom_switch_line2)
        if (pwdLoginBtn.visibility == View.VISIBLE && switchVerifyFunBtn.visibility == View.VISIBLE) {
            bottomLine2.visibility = View.VISIBLE
        } else {
            bottomLine2.visibility = View.GONE
        }
    }

    private fun showSuccessSendCodeDialog(
        sendChannel: String?,
        countryCode: String?,
        phoneNumber: String?
    ) {
        // Only "SMS", in any letter case, is swapped for the localized name; any other channel
        // string is shown as received. For example "sms" becomes the code_sms text, while another
        // channel name stays unchanged.
        var channel = sendChannel
        if (channel.equals("SMS", true)) {
            channel = getString(R.string.code_sms)
        }

        val title = getString(R.string.code_page_title, channel)
        val channelMessage = getString(
            R.string.code_send_to_pad, channel + " " + PhoneFormatUtil.formatPhoneLTRWithBrackets(
                countryCode, phoneNumber
            )
        )

        // Not cancelable and the positive button has no listener, so the only way to close it is
        // that button, which just dismisses.
        val alertDialog = AlertDialog.Builder(requireContext()).setTitle(title)
            .setMessage(channelMessage)
            .setPositiveButton(
                R.string.config_language_sure,
                null
            ).setCancelable(false).create()

        alertDialog.show()
    }

    override fun businessSuccess(bean: LoginBean, success: Boolean) {
        super.businessSuccess(bean, success)
        if (success) {
            // The registration event fires on any success, in either login mode.
            AnalysisHelper.eventRegisterAccount("mobileNumber")
        }
        // Code mode records the outcome as 1 or 0; password mode always calls the success trace.
        if (accessCodeLogin) {
            LoginTraceV2.triggerPadPhoneVerifyResult(if (success) 1 else 0)
        } else {
            LoginTraceV2.triggerPadPhonePassSuccess()
        }
    }

    override fun doGetValidateCode() {
        LoginTraceV2.pageClickPadPhoneVerifyNext()
        val phoneNumber = accountEdit?.text.toString().trim()
        val countryCode = PhoneCountryUtil.getDialCode()

        if (checkPhoneNumber(countryCode, phoneNumber)) {
            // The progress dialog stays open until getCodeSuccess closes it.
            ProgressDialogUtils.showProgress(parentFragmentManager, R.string.config_loading)
            // Passes codeSendChannel, which is null unless the channel picker has returned OK.
            mPresenter.sendVerifyCode(countryCode, phoneNumber, this.codeSendChannel)
        }
    }

    override fun doLogin() {
        if (accessCodeLogin) {
            LoginTraceV2.pageClickPadPhoneVerifySubmit()
        } else {
            LoginTraceV2.pageClickPadPhonePassSubmit()
        }

        val phoneNumber = accountEdit?.text.toString().trim()
        val pwdOrCode: String = if (accessCodeLogin) {
            validateCodeEdit?.text.toString().trim()
        } else {
            secretEdit?.text.toString().trim()
        }

        val imageCode = imageCodeEdit?.text.toString().trim()
        // The checks below repeat part of checkPhoneNumber but leave out the numeric-only check,
        // and then also require a password or code.
        val dialCode = PhoneCountryUtil.getDialCode()

        if (dialCode.isNullOrEmpty()) {
            ShowUtils.showToast(context, getString(R.string.please_select_country))
            return
        }

        // 为空
        if (phoneNumber.isEmpty()) {
            ShowUtils.showToast(context,getString(R.string.login_phone_error_empty))
            return
        }

        // 大陆区号下不是大陆手机号格式
        if (PatternUtil.isChinaDialCode(dialCode) && !PatternUtil.isChinaTel(phoneNumber)) {
            ShowUtils.showToast(
                context,
                getString(R.string.login_app_tips_please_enter_valid_mobile_number)
            )
            return
        }

        // 密码或验证码为空
        if (pwdOrCode.isEmpty()) {
            if (accessCodeLogin) {
                ShowUtils.showToast(context, getString(R.string.login_app_tips_code_cannot_null))
            } else {
                ShowUtils.showToast(context, getString(R.string.login_password_error_empty))
            }
            return
        }

        // Connectivity is checked only after every input check passes, so input errors show their
        // toasts even when offline.
        if (NetWorkUtil.isNetworkConnected(activity)) {
            ProgressDialogUtils.showProgress(
                parentFragmentManager, getString(R.string.config_loading),
                false
            )
            // Code mode goes through smartLogin with SMART_JUDGE and does not send the image code.
            // Password mode sends the image code with imgCodeKey, and accessCodeLogin is always
            // false in that branch.
            if (accessCodeLogin) {
                mPresenter.smartLogin(
                    phoneNumber,
                    pwdOrCode,
                    dialCode,
                    SmartLoginAction.SMART_JUDGE
                )
            } else {
                mPresenter.login(
                    phoneNumber, pwdOrCode, imageCode, imgCodeKey,
                    dialCode, accessCodeLogin
                )
            }
        } else {
            ShowUtils.showToast(context, getString(R.string.config_net_work_not_avai))
        }
    }

    override fun getCodeSuccess(countryCode: String?, phoneNumber: String?, channel: String?) {
        // The presenter can answer after the fragment has left its activity, so this returns
        // before touching dialogs or resources.
        if (context == null || activity == null || activity?.isFinishing == true) {
            return
        }

        ProgressDialogUtils.closeDialog()
        // The countdown starts here and in the picker result, so both ways of sending a code lock
        // the send button the same way.
        validateSendBtn?.start()

        showSuccessSendCodeDialog(channel, countryCode, phoneNumber)
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_study_phone_fragment
    }

    override fun getTitle(isAccessCode: Boolean): CharSequence {
        return if (isAccessCode) {
            getString(R.string.config_login_register)
        } else {
            getString(R.string.login_app_sign_in_title)
        }
    }

    /*
         区号选择结果返回
          */
    override fun onLoadCountrySuccess(data: List<CountryBean>) {
        // The list itself is ignored; only the dial code text is refreshed from PhoneCountryUtil.
        displayCountryView()
    }

    override fun initData() {
        super.initData()

        // The result arrives in onLoadCountrySuccess.
        mPresenter.getCountryCodeList()

        viewModel.refreshMessageChannelList()

        // collectLatest on lifecycleScope keeps collecting until the fragment is destroyed, and it
        // reacts only to Success states. With one channel or none the picker is hidden, because
        // there is nothing to choose; for example a list of just SMS gives GONE, and two entries
        // give VISIBLE.
        lifecycleScope.launch {
            viewModel.messageChannelListUiState.collectLatest {
                if (it is UiState.Success) {
                    switchVerifyFunBtn.visibility =
                        if (it.data.size <= 1) View.GONE else View.VISIBLE
                    refreshBottomViews()
                }
            }
        }
    }


    override fun initView(root: View) {
        super.initView(root)
        // Must be assigned before the click listener below and before onResume calls
        // displayCountryView.
        regionCodeView = root.findViewById(R.id.tv_region_code)

        regionCodeView.setOnClickListener(this)

        // The account field is not registered, so Done in the phone-number field does not start a
        // login.
        secretEdit?.setOnEditorActionListener(this)
        validateCodeEdit?.setOnEditorActionListener(this)
        imageCodeEdit?.setOnEditorActionListener(this)

        loginTypeBar.switch(LoginTypeBar.LoginType.PHONE)

        forgetPwdBtn.setOnClickListener {
            LoginTraceV2.pageClickPadPhonePassForget()
            findNavController().navigate(R.id.action_login_phone_fragment_to_find_password_fragment)
        }

        accessCodeBtn.setText(R.string.vkg_login_access_code_login_and_signup)

        accessCodeBtn.visibility =
            if (LoginModule.capacity.isSupportPhoneVerifyCodeLogin) View.VISIBLE else View.GONE
        pwdLoginBtn.visibility =
            if (LoginModule.capacity.isSupportPhonePasswordLogin) View.VISIBLE else View.GONE
        // Hidden until the channel list loaded in initData reports more than one entry.
        switchVerifyFunBtn.visibility = View.GONE

        switchVerifyFunBtn.setOnClickListener {
            LoginTraceV2.pcSelectVerifyMethod()
            doSwitchVerifyFun()
        }

        // Runs after all visibilities above are set, so the separator lines match the capacity
        // flags.
        refreshBottomViews()
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the dial code each time the screen resumes, for example after coming back from
        // the country chooser opened in onClick.
        displayCountryView()
    }

    override fun toTempPasswordResetPage(data: LoginBean) {
        val bundle = Bundle()
        // The token plus isEmail false and isResetTempPassword true tell the set-password screen
        // it is resetting a temporary password for a phone account.
        bundle.putString("token", data.token)
        bundle.putBoolean("isEmail", false)
        bundle.putBoolean("isResetTempPassword", true)
        findNavController().navigate(R.id.action_login_phone_fragment_to_set_pwd_fragment, bundle)
    }

    override fun onClick(v: View) {
        // Other clicks are left to the inherited handler; only the region code view is handled
        // here.
        super.onClick(v)

        if (v.id == R.id.tv_region_code) {
            if (accessCodeLogin) {
                LoginTraceV2.pageClickPadPhoneVerifyCountry()
            } else {
                LoginTraceV2.pageClickPadPhonePassCountry()
            }
            RouteNavigator.getInstance()
                .build("/user/choose_country")
                .navigation()
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done is always consumed by returning true, even when the unchecked privacy box stops the
        // login. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(view)
            if (privacyBar.isChecked) {
                doLogin()
            }
            return true
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        VLog.d(TAG, "onFocusChange hasFocus: $hasFocus v: $v")
        // Only focus gain is traced, and the checks below fire once per field entry.
        if (!hasFocus || v == null) {
            return
        }

        // The phone field's event depends on the mode; the password and code fields belong to one
        // mode only, so each has a single event.
        when (v.id) {
            R.id.et_account -> {
                if (accessCodeLogin) {
                    LoginTraceV2.pageClickPadPhoneVerifyPhone()
                } else {
                    LoginTraceV2.pageClickPadPhonePassPhone()
                }
            }
            R.id.et_pass -> {
                LoginTraceV2.pageClickPadPhonePassPassword()
            }
            R.id.et_validate_code -> {
                LoginTraceV2.pageClickPadPhoneVerifyVerifyCodeInput()
            }
        }

    }

    override fun toAccessCode(fromPassword: Boolean) {
        super.toAccessCode(fromPassword)
        LoginTraceV2.pageViewPadPhoneVerifyHome()
        // The extra click event is recorded only when the switch came from password mode.
        if (fromPassword) {
            LoginTraceV2.pageClickPadPhonePassVerify()
        }
    }

    override fun toPassword(fromVerifyCode: Boolean) {
        super.toPassword(fromVerifyCode)
        LoginTraceV2.pageViewPadPhonePassHome()

        // The extra click event is recorded only when the switch came from code mode.
        if (fromVerifyCode) {
            LoginTraceV2.pageClickPadPhoneVerifyPassword()
        }
    }
}
