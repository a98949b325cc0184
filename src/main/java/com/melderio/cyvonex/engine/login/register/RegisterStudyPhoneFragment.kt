package com.melderio.cyvonex.engine.login.register

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.PatternUtil
import router.RouteNavigator
import java.util.TreeMap

/**
 * Phone sign-up: the dial code from the country chooser, the number and an SMS code; a checked code
 * leads to the set-password step.
 */
class RegisterStudyPhoneFragment : RegisterStudyBaseFragment() {

    private lateinit var regionCodeView: TextView

    /**
     * Shows a toast and returns false for a missing country or number, or a number that is not
     * digits (or not a mainland mobile number under +86).
     */
    private fun checkPhone(dialCode: String?, phone: String): Boolean {
        val tip = when {
            dialCode.isNullOrEmpty() -> R.string.please_select_country
            phone.isEmpty() -> R.string.login_app_tips_username_cannot_null
            !PatternUtil.isNumeric(phone) || (PatternUtil.isChinaDialCode(dialCode) && !PatternUtil.isChinaTel(phone)) ->
                R.string.login_app_tips_please_enter_valid_mobile_number
            else -> return true
        }
        ShowUtils.showToast(activity, getString(tip))
        return false
    }

    override fun doRegister() {
        val phone = accountEdit.text.toString().trim()
        val code = codeEdit.text.toString().trim()
        val dialCode = PhoneCountryUtil.getDialCode()
        if (!checkPhone(dialCode, phone)) {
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
        ProgressDialogUtils.showProgress(parentFragmentManager, getString(R.string.config_loading), false)
        val params = TreeMap<String, String>()
        params["phone"] = phone
        params["countryCode"] = dialCode
        params["code"] = code
        mPresenter.doPhoneRegister(params)
    }

    override fun doSendCode() {
        val phone = accountEdit.text.toString().trim()
        val dialCode = PhoneCountryUtil.getDialCode()
        if (checkPhone(dialCode, phone)) {
            codeSendBtn.countDownMillis = 60000L
            codeSendBtn.start()
            mPresenter.sendSmsCode(dialCode, phone)
        }
    }

    override fun getLayoutContentId() = R.layout.vkg_login_study_register_fragment_phone

    override fun initView(view: View) {
        super.initView(view)
        loginTypeBar.switch(LoginTypeBar.LoginType.PHONE)
        regionCodeView = view.findViewById(R.id.tv_region_code)
        regionCodeView.setOnClickListener {
            RouteNavigator.getInstance().build("/user/choose_country").navigation()
        }
    }

    override fun navSetPasswordPage(token: String, account: String) {
        val args = Bundle()
        args.putString("token", token)
        args.putString("name", account)
        findNavController().navigate(R.id.action_register_phone_fragment_to_register_set_pwd_fragment, args)
    }

    override fun onResume() {
        super.onResume()
        // Shows the dial code chosen on the country screen when the user comes back.
        regionCodeView.text = getString(R.string.vkg_region_code, PhoneCountryUtil.getDialCode())
    }
}
