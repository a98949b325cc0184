/*
 * Handles email sign-up: it validates the typed address, sends a code through the presenter with a
 * 60-second countdown, and submits the email and code for registration. An extra text watcher on
 * the account field enables the send-code button only for a well-formed address, alongside the
 * base-class watcher that governs the register button. After registration succeeds, the base class
 * passes the token and address here to open the set-password page with them.
 */
package com.melderio.cyvonex.engine.login.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.findNavController

import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.PatternUtil

import java.util.TreeMap

class RegisterStudyMailFragment : RegisterStudyBaseFragment() {
    private fun checkSendCodeEnable() {
        val email = accountEdit.text.toString().trim()
        // While lastMillis is nonzero, isEnabled is left as it is; otherwise the button is enabled
        // only for a non-empty address that PatternUtil accepts.
        if (codeSendBtn.lastMillis == 0L) {
            codeSendBtn.isEnabled = email.isNotEmpty() && PatternUtil.isEmail(email)
        }
    }

    override fun doRegister() {
        val email = accountEdit.text.toString().trim()
        val code = codeEdit.text.toString().trim()
        // Checks run in this order and stop at the first failure: empty email, email format,
        // network, empty code. For example, an empty email with no network shows only the
        // enter-mail toast.
        if (email.isEmpty()) {
            ShowUtils.showToast(activity, getString(R.string.enter_register_your_mail))
            return
        }
        if (!PatternUtil.isEmail(email)) {
            ShowUtils.showToast(activity, getString(R.string.please_enter_valid_email))
            return
        }
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ShowUtils.showToast(activity, getString(R.string.login_app_tips_net_work_not_avai))
            return
        }
        if (code.isEmpty()) {
            ShowUtils.showToast(activity, getString(R.string.login_app_tips_code_cannot_null))
            return
        }
        // The base class closes this dialog in businessFail or in the token form of
        // businessSuccess.
        ProgressDialogUtils.showProgress(parentFragmentManager, getString(R.string.config_loading), false)
        val params = TreeMap<String, String>()
        params["email"] = email
        params["code"] = code
        mPresenter.doMailRegister(params)
    }

    override fun doSendCode() {
        val email = accountEdit.text.toString().trim()
        if (email.isNotEmpty()) {
            if (!PatternUtil.isEmail(email)) {
                ShowUtils.showToast(activity, getString(R.string.please_enter_valid_email))
                return
            }
            // 60000 ms gives a 60-second countdown, started before the request is sent; a failure
            // resets it through getCodeFail in the base class.
            codeSendBtn.countDownMillis = 60000L
            codeSendBtn.start()
            mPresenter.sendMailCode(email)
        } else {
            ShowUtils.showToast(activity, getString(R.string.enter_register_your_mail))
        }
    }

    override fun getLayoutContentId() = R.layout.vkg_login_study_register_fragment_email

    override fun initData() {
        super.initData()
    }

    override fun initView(view: View) {
        super.initView(view)
        // Selects EMAIL on the bar so it matches this screen.
        loginTypeBar.switch(LoginTypeBar.LoginType.EMAIL)
        // This watcher is added after the base one from super.initView, so each change updates the
        // register button first and the send-code button second.
        accountEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSendCodeEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun navSetPasswordPage(token: String, account: String) {
        val args = Bundle()
        // The "token" and "name" keys must match what the set-password destination reads.
        args.putString("token", token)
        args.putString("name", account)
        findNavController().navigate(R.id.action_register_mail_fragment_to_register_set_pwd_fragment, args)
    }

    /**
     * Reapplies the send-button rule on every resume, since otherwise it runs only after a text
     * change.
     */
    override fun onResume() {
        super.onResume()
        checkSendCodeEnable()
    }
}
