/*
 * Drives the screen where a user enters a received verification code, for a phone number or an
 * email address chosen by the router arguments. On start it requests a code, and a 60-second
 * countdown keeps the resend button disabled. Once every input box is filled, the code goes to one
 * of three presenter calls. The presenter answers through the LoginContract.ToView callbacks, and
 * each callback closes the progress dialog opened before the request. A successful login leads to
 * either a temporary-password reset or the home screen, with an extra browser step for sign-ups
 * that have a URL.
 */
package com.melderio.cyvonex.engine.login.verify

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean
import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.account.data.dto.SmartLoginAction
import com.melderio.cyvonex.engine.business.analysis.AnalysisHelper
import com.melderio.cyvonex.engine.business.bean.StudentList
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.CodeInputView
import com.melderio.cyvonex.engine.login.LoginTraceV2
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.login.LoginContract
import com.melderio.cyvonex.engine.login.login.LoginPresenter
import com.melderio.cyvonex.engine.login.utils.PhoneFormatUtil
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel
import com.melderio.cyvonex.engine.login.verify.viewmodels.UiState
import com.melderio.cyvonex.engine.utils.PatternUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import router.RouteNavigator

/**
 * 用户收到验证码后，输入验证码的界面
 */
@AndroidEntryPoint
@Route(path = "/user/verify_code_entrance")
class VerifyCodeFragment : Hilt_VerifyCodeFragment(),
    LoginContract.ToView {

    /**
     * Supplies messageChannelListUiState, which decides whether the switch-method entry is shown.
     */
    private val viewModel by viewModels<SelectVerifyCodeViewModel>()

    @JvmField
    @Autowired
    var account: String? = null

    @JvmField
    @Autowired
    var countryCode: String? = null

    @JvmField
    @Autowired
    var isBindQuickSignUp = false

    /**
     * Used only when the entered code is submitted through bindQuickSignup.
     */
    @JvmField
    @Autowired(name = "quickLogon")
    var quickLogon: String? = ""

    /**
     * Chooses the email send and login paths, and hides the switch-method entry.
     */
    @JvmField
    @Autowired
    var isEmailFun = false

    private lateinit var mTryMethod: AppCompatTextView
    private lateinit var mAccountShow: AppCompatTextView
    private lateinit var mVerifyCodeTopic: AppCompatTextView
    private lateinit var mSendCode: AppCompatTextView
    private lateinit var mCodeInput: CodeInputView
    /**
     * Set in businessSuccess and read later in getBookingTrialClassUrlResult, because the sign-up
     * path waits for the booking URL before navigating.
     */
    private var isSignUp = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Must be set before navToHome runs, since it picks the reset-password route over home.
     */
    private var isTempPassword = false
    /**
     * Stays null until the user switches channel in SelectVerifyCodeMethodActivity; later resends
     * pass it to sendVerifyCode so they use the chosen channel.
     */
    private var codeSendChannel: String? = null

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment reaches the created state.
     */
    private val switchVerifyFunLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 只有切换成功才触发
            startCountDownTimer()
            val sendChannel = result.data?.getStringExtra("sendChannel")
            val countryCode = result.data?.getStringExtra("countryCode")
            val phoneNumber = result.data?.getStringExtra("phoneNumber")
            // A null, empty or any-case "sms" channel shows the localized SMS label; any other
            // value is shown exactly as returned.
            val code = if (sendChannel.isNullOrEmpty() || sendChannel.equals("SMS", ignoreCase = true)) {
                getString(R.string.code_sms)
            } else {
                sendChannel
            }
            // Saved so that a manual resend goes through the channel the user just picked.
            codeSendChannel = sendChannel
            mVerifyCodeTopic.text = getString(R.string.code_page_title, code)
            mAccountShow.text = getString(
                R.string.code_send_to_phone,
                "${code} ${PhoneFormatUtil.formatPhoneLTRWithBrackets(countryCode, phoneNumber)}"
            )
        }
    }

    /**
     * The activity check keeps the dialog and timer code from running after the host activity is
     * finishing.
     */
    override fun getCodeSuccess() {
        if (null != activity && !activity!!.isFinishing) {
            ProgressDialogUtils.closeDialog()
            startCountDownTimer()
        }
    }

    /**
     * Updates the title and target line with the channel label, using the same rule as the
     * switch-method result handler.
     */
    override fun getCodeSuccess(countryCode: String?, phoneNumber: String?, sendChannel: String?) {
        if (null != activity && !activity!!.isFinishing) {
            ProgressDialogUtils.closeDialog()
            startCountDownTimer()
            val code: String
            if (sendChannel.isNullOrEmpty() || sendChannel.equals("SMS", ignoreCase = true)) {
                code = getString(R.string.code_sms)
            } else {
                code = sendChannel
            }
            mVerifyCodeTopic.text = getString(R.string.code_page_title, code)
            mAccountShow.text = getString(
                R.string.code_send_to_phone,
                "$code ${
                    PhoneFormatUtil.formatPhoneLTRWithBrackets(
                        countryCode,
                        phoneNumber
                    )
                }"
            )
        }
    }

    /**
     * Reached only on the sign-up branch of businessSuccess, so the stored isSignUp is passed
     * along with the URL.
     */
    override fun getBookingTrialClassUrlResult(url: String?) {
        super.getBookingTrialClassUrlResult(url)
        navToHome(isSignUp, url)
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_fragment_verify_code
    }

    override fun initView(view: View) {
        LoginTraceV2.pageViewPhoneVerifyInput()
        mVerifyCodeTopic = view.findViewById(R.id.tv_verify_code_topic)
        mAccountShow = view.findViewById(R.id.tv_account_show)
        mSendCode = view.findViewById(R.id.tv_send_verify_code)
        mCodeInput = view.findViewById(R.id.ci_input)
        mTryMethod = view.findViewById(R.id.tv_try_another_verify_method)
        // Bind and email modes use the plain "sent to" text; for example, country code 82 and
        // account 1012345678 show "+82 1012345678", while an email is shown unchanged.
        if (isBindQuickSignUp || isEmailFun) {
            val format = getString(R.string.vk_code_sent_to)
            val codeText = String.format(format, if (isEmailFun) account else "+${countryCode} $account")
            mAccountShow.text = codeText
        } else {
            mAccountShow.text =
                getString(
                    R.string.code_send_to_phone,
                    PhoneFormatUtil.formatPhoneLTRWithBrackets(countryCode, account)
                )
        }
        // Only a complete code is submitted: with 6 boxes, 5 typed digits do nothing and the sixth
        // triggers the request.
        mCodeInput.setListener { code ->
            if (!code.isNullOrEmpty()) {
                if (mCodeInput.getItemCount() == code.length) {
                    // The success and fail callbacks close this dialog, so every submit path must
                    // reach one of them.
                    ProgressDialogUtils.showProgress(childFragmentManager, R.string.config_loading)
                    if (isBindQuickSignUp) {
                        mPresenter.bindQuickSignup(countryCode, account, code, quickLogon)
                    } else if (isEmailFun) {
                        mPresenter.login(
                            account,
                            code,
                            null,
                            null,
                            null,
                            true
                        )
                    } else {
                        mPresenter.smartLogin(account, code, countryCode, SmartLoginAction.SMART_JUDGE)
                    }
                }
            }
        }
        mSendCode.setOnClickListener {
            sendCode()
        }
    }

    /**
     * With no account, only a log line is written: no code is sent, and the switch entry keeps its
     * layout visibility.
     */
    override fun initData() {
        if (account.isNullOrEmpty()) {
            VLog.i(TAG, "account=$account")
        } else {
            // The first code is requested automatically when the screen opens.
            sendCode()

            if (isBindQuickSignUp || isEmailFun) {
                mTryMethod.visibility = View.GONE
            } else {
                mTryMethod.setOnClickListener {
                    LoginTraceV2.pcSelectVerifyMethod()
                    // Validates the phone number first, so the method picker opens only for a
                    // usable number.
                    if (checkPhoneNumber()) {
                        val intent = Intent(context, SelectVerifyCodeMethodActivity::class.java)
                        intent.putExtra("countryCode", countryCode)
                        intent.putExtra("phoneNumber", account)
                        switchVerifyFunLauncher.launch(intent)
                    }
                }
                // Visibility follows each emission; any state other than Success hides the entry,
                // and so does a Success list with one channel.
                lifecycleScope.launch {
                    // 只有多于一个发送渠道时才显示切换入口
                    viewModel.messageChannelListUiState.collectLatest {
                        if (it is UiState.Success) {
                            mTryMethod.visibility = if (it.data.size > 1) View.VISIBLE else View.GONE
                        } else {
                            mTryMethod.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false: a placeholder
     * or empty country, then a non-numeric account, then an empty account.
     */
    private fun checkPhoneNumber() =
        if (countryCode == getString(R.string.country) || countryCode.isNullOrEmpty()) {
            // 国家不能为空
            ShowUtils.showToast(
                activity,
                getString(R.string.login_app_tips_please_select_country)
            )
            false
        } else {
            if (!PatternUtil.isNumeric(account)) {
                ShowUtils.showToast(
                    context,
                    getString(R.string.login_app_tips_please_enter_valid_mobile_number)
                )
                false
            } else if (account.isNullOrEmpty()) {
                ShowUtils.showToast(
                    activity,
                    getString(R.string.login_app_tips_phone_format_notcorrect)
                )
                false
            } else {
                true
            }
        }

    /**
     * An empty token is reported as a network failure and stops the flow; sign-ups fetch the
     * booking URL first, which comes back through getBookingTrialClassUrlResult, while plain
     * logins navigate at once.
     */
    override fun businessSuccess(data: LoginBean, isSignUp: Boolean) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (StringUtil.isEmpty(data.token)) {
            ProgressDialogUtils.closeDialog()
            ShowUtils.showToast(context, getString(R.string.config_VKAlert_NetworkIsFail))
            return
        }
        this.isSignUp = isSignUp
        LoginTraceV2.pageTriggerPhoneVerifySuccess(isSignUp)
        if (isBindQuickSignUp) {
            LoginTraceV2.pageTriggerKakaoSignUpCompleted()
        }
        if (isSignUp || isBindQuickSignUp) {
            // Quick-signup binds are counted as registrations even when isSignUp is false.
            AnalysisHelper.eventRegisterAccount("mobileNumber")
        }
        isTempPassword = data.isTempPassword
        if (isSignUp) {
            mPresenter.getBookingTrialClassUrl()
        } else {
            navToHome(false, null)
        }
    }

    override fun getImageCodeSuccess(data: ImageCodeBean.Data?) {
        ProgressDialogUtils.closeDialog()
    }

    /**
     * Cancels the countdown and re-enables resend so the user can retry right away.
     */
    override fun getCodeFail(message: String?) {
        if (activity != null && !activity!!.isFinishing) {
            ProgressDialogUtils.closeDialog()
            resetSend()
            ShowUtils.showToast(activity, message)
        }
    }

    override fun onGetChildrenInfoSuccess(studentList: StudentList?) {}
    override fun onGetChildrenInfoFailed(message: String?) {}
    /**
     * The code input is left as entered; the user has to edit it to trigger another submit.
     */
    override fun businessFail(message: String?, loggedIn: String?) {
        ShowUtils.showToast(context, message)
        ProgressDialogUtils.closeDialog()
    }

    /**
     * An empty address and an invalid address each show their own toast, and only a valid address
     * opens the progress dialog and requests a code.
     */
    private fun doSendEmailCode() {
        if (account.isNullOrEmpty()) {
            ShowUtils.showToast(context, getString(R.string.login_app_tips_please_enter_your_mail))
        } else if (!PatternUtil.isEmail(account)) {
            ShowUtils.showToast(context, getString(R.string.please_enter_valid_email))
        } else {
            ProgressDialogUtils.showProgress(childFragmentManager, R.string.config_loading)
            mPresenter.getEmailCode(account)
        }
    }

    private fun doSendSmsCode() {
        if (checkPhoneNumber()) {
            ProgressDialogUtils.showProgress(childFragmentManager, R.string.config_loading)
            if (isBindQuickSignUp) {
                mPresenter.getSmsCode(countryCode, account)
            } else {
                // A true result from checkPhoneNumber means countryCode and account are both
                // non-empty, so the non-null assertions hold here.
                mPresenter.sendVerifyCode(countryCode!!, account!!, codeSendChannel)
            }
        }
    }

    /**
     * Both routes share postCall: on arrival, a sign-up with a URL also opens a browser page with
     * back navigation disabled, and the host activity is then finished.
     */
    private fun navToHome(isSignUp: Boolean, linkUrl: String?) {
        ProgressDialogUtils.closeDialog()
        val postCall: NavCallback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                if (isSignUp) {
                    if (!linkUrl.isNullOrEmpty()) {
                        LoginTraceV2.pageViewPhoneRegisterRouterOnboarding()
                        RouteNavigator.getInstance().build("/app/browser")
                            .withString("url", linkUrl)
                            .withBoolean("needBack", false)
                            .withBoolean("disableSideslipBack", true)
                            .navigation(activitySafely)
                    }
                }
                val context = activity
                if (context != null && !context.isFinishing) {
                    context.finish()
                }
            }
        }
        if (isTempPassword) {
            // The reset screen receives the stored token so the temporary password can be
            // replaced.
            RouteNavigator.getInstance().build("/user/resetpw")
                .withString(
                    "token",
                    AccountManager.getInstance().tokenPreference
                )
                .withBoolean("isResetTempPassword", true)
                .navigation(context, postCall)
        } else {
            // CLEAR_TASK with NEW_TASK replaces the current task, so back cannot return to the
            // login screens.
            RouteNavigator.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context, postCall)
        }
    }

    /**
     * Called when sending fails; cancelling the timer stops its onTick from overwriting the
     * restored label.
     */
    private fun resetSend() {
        // 当接口返回失败时，恢复发送验证码按钮状态
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        mSendCode.isEnabled = true
        mSendCode.text = resources.getString(R.string.vk_resend)
    }

    private fun sendCode() {
        if (isEmailFun) {
            doSendEmailCode()
        } else {
            doSendSmsCode()
        }
    }

    /**
     * Any running timer is cancelled first so only one timer updates the button. Over 60 seconds
     * with 1-second ticks, integer division gives labels such as "(59S)", and onFinish re-enables
     * the button.
     */
    private fun startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                mSendCode.text = resources.getString(R.string.vk_resend) + "(" + l / 1000 + "S)"
            }

            override fun onFinish() {
                mSendCode.isEnabled = true
                mSendCode.text = resources.getString(R.string.vk_resend)
            }
        }
        mSendCode.isEnabled = false
        countDownTimer?.start()
    }

    /**
     * Cancelling here stops the pending ticks from touching the view after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        VLog.i(TAG, "onDestroy")
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    companion object {
        const val TAG = "VerifyCodeFragment"
    }
}
