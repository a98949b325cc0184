package com.melderio.cyvonex.engine.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean
import com.melderio.cyvonex.engine.login.databinding.VkgLoginStudyChangePhoneNumberActivityBinding
import com.melderio.cyvonex.engine.login.presenter.ChangeUserPhonePresenter
import com.melderio.cyvonex.engine.login.presenter.ChangeUserPhoneToView
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.utils.PatternUtil
import router.RouteNavigator

/**
 * Changes the signed-in account's phone number: a code is sent by SMS to the new number, then the
 * number and the code are submitted. Opened by the course detail's change-phone tip.
 */
@Route(path = "/user/changeUserPhoneNumber")
class ChangeUserPhoneActivity : MVPBaseActivity<ChangeUserPhoneToView, ChangeUserPhonePresenter>(),
    ChangeUserPhoneToView {

    lateinit var binding: VkgLoginStudyChangePhoneNumberActivityBinding

    private lateinit var regionCodeView: TextView
    private lateinit var phoneEdit: EditText
    private lateinit var validateCodeEdit: EditText
    private lateinit var validateSendBtn: CountDownTextView

    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    override fun getLayoutContentId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = VkgLoginStudyChangePhoneNumberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ChangeUserPhonePresenter {
        return ChangeUserPhonePresenter()
    }

    override fun initView() {
        binding.tvTitle.setText(R.string.change_phone_title)
        binding.ivBack.setOnClickListener { finish() }
        regionCodeView = findViewById(R.id.tv_region_code)
        regionCodeView.setOnClickListener {
            RouteNavigator.getInstance().build("/user/choose_country").navigation(this)
        }
        phoneEdit = findViewById(R.id.et_account)
        validateCodeEdit = findViewById(R.id.et_validate_code)
        validateSendBtn = findViewById(R.id.validate_code_send)
        validateSendBtn.setOnClickListener {
            val phoneNumber = phoneEdit.text.toString().trim()
            val dialCode = PhoneCountryUtil.getDialCode()
            if (checkPhoneNumber(dialCode, phoneNumber)) {
                mPresenter.sendSmsCode(dialCode, phoneNumber)
            }
        }
        binding.bConfirm.setOnClickListener {
            val phoneNumber = phoneEdit.text.toString().trim()
            val smsCode = validateCodeEdit.text.toString().trim()
            val dialCode = PhoneCountryUtil.getDialCode()
            if (!checkPhoneNumber(dialCode, phoneNumber)) {
                return@setOnClickListener
            }
            if (smsCode.isEmpty()) {
                ShowUtils.showToast(this, getString(R.string.login_app_tips_code_cannot_null))
                return@setOnClickListener
            }
            mPresenter.updatePhone(dialCode, phoneNumber, smsCode)
        }
    }

    override fun initData() {
        //获取国家区号列表
        mPresenter.getCountryCodeList()
    }

    override fun onResume() {
        super.onResume()
        // A dial code chosen on the /user/choose_country screen shows when the user returns.
        displayCountryView()
    }

    private fun displayCountryView() {
        regionCodeView.text = getString(R.string.vkg_region_code, PhoneCountryUtil.getDialCode())
    }

    private fun checkPhoneNumber(countryCode: String?, phoneNumber: String): Boolean {
        if (countryCode.isNullOrEmpty()) {
            ShowUtils.showToast(this, getString(R.string.login_app_tips_please_select_country))
            return false
        }
        if (phoneNumber.isEmpty()) {
            ShowUtils.showToast(this, getString(R.string.login_app_tips_username_cannot_null))
            return false
        }
        // 大陆区号下不是大陆手机格式
        if (PatternUtil.isChinaDialCode(countryCode) && !PatternUtil.isChinaTel(phoneNumber)
            || !PatternUtil.isNumeric(phoneNumber)) {
            ShowUtils.showToast(this, getString(R.string.login_app_tips_please_enter_valid_mobile_number))
            return false
        }
        return true
    }

    override fun onLoadCountrySuccess(countryBeanList: List<CountryBean>) {
        displayCountryView()
    }

    override fun getCodeSuccess() {
        validateSendBtn.start()
    }

    override fun getCodeFail(result: String) {
        ShowUtils.showToast(this, result)
        validateSendBtn.reset()
    }

    override fun onSubmitSuccess() {
        ShowUtils.showToast(this, getString(R.string.change_phone_success))
        finish()
    }

    override fun onSubmitFailure(result: String) {
        ShowUtils.showToast(this, result)
    }
}
