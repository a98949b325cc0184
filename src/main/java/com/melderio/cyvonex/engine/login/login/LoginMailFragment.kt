/*
 * Email variant of the login screen built on LoginBaseFragment: it checks the entered address and
 * credential, then hands code sending and login to mPresenter. initView decides which login-mode
 * buttons show from the LoginModule.capacity flags. It also wires the Done key of the password and
 * image-code fields back into doLogin. Results come back through businessSuccess, which adds a
 * registration analytics event, and toTempPasswordResetPage, which opens the set-password screen.
 * The accessCodeLogin flag from the base class decides whether the verification code or the
 * password is sent.
 */
package com.melderio.cyvonex.engine.login.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.business.analysis.AnalysisHelper
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.LoginTraceV2
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.PatternUtil
import com.openrum.sdk.agent.engine.external.Instrumented

/**
 * 邮箱登录/注册
 */
@Instrumented

class LoginMailFragment : LoginBaseFragment(), TextView.OnEditorActionListener {

    companion object {
        const val TAG: String = "LoginMailFragment"
    }

    /**
     * The same title is returned whatever isAccessCode is.
     */
    override fun getTitle(isAccessCode: Boolean): CharSequence {
        return getString(R.string.login_app_sign_in_title)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Only these two fields get the Done handler; the account and verification-code fields are
        // not wired here.
        secretEdit?.setOnEditorActionListener(this)
        imageCodeEdit?.setOnEditorActionListener(this)

        loginTypeBar.switch(LoginTypeBar.LoginType.EMAIL)
        // The isEmail flag goes as a navigation argument to the find-password destination.
        val bundle = Bundle().apply {
            putBoolean("isEmail", true)
        }
        forgetPwdBtn.setOnClickListener { clickedView: View ->
            LoginTraceV2.pageClickPadPhonePassForget()
            findNavController().navigate(R.id.action_login_mail_fragment_to_find_password_fragment, bundle)
        }
        accessCodeBtn.setText(R.string.vkg_login_access_code_login)
        accessCodeBtn.visibility = if (LoginModule.capacity.isSupportEmailVerifyCodeLogin) View.VISIBLE else View.GONE
        pwdLoginBtn.visibility = if (LoginModule.capacity.isSupportEmailPasswordLogin) View.VISIBLE else View.GONE
        // Because this button is always hidden here, the check for bottomSwitchLine2 below is
        // always false and that divider always ends up GONE.
        switchVerifyFunBtn.visibility = View.GONE
        val bottomSwitchLine = view.findViewById<View>(R.id.bottom_switch_line)
        val bottomSwitchLine2 = view.findViewById<View>(R.id.bottom_switch_line2)
        // The first divider shows only when both buttons next to it are visible. For example, if
        // email code login is not supported, accessCodeBtn is GONE and so is the divider.
        if (accessCodeBtn.visibility == View.VISIBLE && forgetPwdBtn.visibility == View.VISIBLE) {
            bottomSwitchLine.visibility = View.VISIBLE
        } else {
            bottomSwitchLine.visibility = View.GONE
        }
        if (pwdLoginBtn.visibility == View.VISIBLE && switchVerifyFunBtn.visibility == View.VISIBLE) {
            bottomSwitchLine2.visibility = View.VISIBLE
        } else {
            bottomSwitchLine2.visibility = View.GONE
        }
    }

    override fun doGetValidateCode() {
        val account = accountEdit?.text.toString().trim()
        if (account.isNotEmpty()) {
            // The format is checked only when a value is present; an empty field skips to the
            // separate "enter your mail" toast.
            if (!PatternUtil.isEmail(account)) {
                ShowUtils.showToast(context, getString(R.string.please_enter_valid_email))
                return
            }
            // The 60000 ms countdown starts before the request is sent, whether or not the request
            // later succeeds.
            validateSendBtn?.setCountDownMillis(60000L)
            validateSendBtn?.start()
            mPresenter.getEmailCode(account)
        } else {
            ShowUtils.showToast(context, getString(R.string.login_app_tips_please_enter_your_mail))
        }
    }

    override fun doLogin() {
        val account = accountEdit?.text.toString().trim()
        // In access-code mode the verification code is the credential, otherwise the password;
        // either one goes in the same code argument to login.
        val code = if (accessCodeLogin) {
            validateCodeEdit?.text.toString().trim()
        } else {
            secretEdit?.text.toString().trim()
        }
        // The image code is not checked here; it is sent as is, together with imgCodeKey.
        val imageCode = imageCodeEdit?.text.toString().trim()
        // The checks run in a fixed order: empty account, then email format, then empty
        // credential. The first one that fails shows its toast and stops the login.
        if (account.isEmpty()) {
            ShowUtils.showToast(context, getString(R.string.login_email_error_empty))
            return
        }
        if (!PatternUtil.isEmail(account)) {
            ShowUtils.showToast(context, getString(R.string.please_enter_valid_email))
            return
        }
        if (code.isEmpty()) {
            if (accessCodeLogin) {
                ShowUtils.showToast(context, getString(R.string.login_app_tips_code_cannot_null))
            } else {
                ShowUtils.showToast(context, getString(R.string.login_password_error_empty))
            }
            return
        }

        if (NetWorkUtil.isNetworkConnected(activity)) {
            // The progress dialog is shown before the presenter call and is not dismissed in this
            // method.
            ProgressDialogUtils.showProgress(parentFragmentManager, getString(R.string.config_loading), false)
            // The dial code from PhoneCountryUtil is passed even though the account is an email.
            mPresenter.login(account, code, imageCode, imgCodeKey, PhoneCountryUtil.getDialCode(), accessCodeLogin)
        } else {
            ShowUtils.showToast(context, getString(R.string.config_net_work_not_avai))
        }
    }

    override fun businessSuccess(bean: LoginBean, isRegister: Boolean) {
        // The base handling runs first, and the email registration event is recorded only when
        // isRegister is true.
        super.businessSuccess(bean, isRegister)
        if (isRegister) {
            AnalysisHelper.eventRegisterAccount("email")
        }
    }




    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_study_email_fragment
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done submits only while the privacy box is ticked, but it returns true either way, so
        // the action counts as handled. Any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(v)
            if (privacyBar.isChecked) {
                doLogin()
            }
            return true
        }
        return false
    }

    override fun toTempPasswordResetPage(data: LoginBean) {
        // The token from the returned LoginBean and both flags go to the set-password destination.
        val bundle = Bundle().apply {
            putString("token", data.token)
            putBoolean("isEmail", true)
            putBoolean("isResetTempPassword", true)
        }
        findNavController().navigate(R.id.action_login_mail_fragment_to_set_pwd_fragment, bundle)
    }

}
