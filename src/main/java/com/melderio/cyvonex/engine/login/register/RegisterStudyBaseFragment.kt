/*
 * Holds the shared logic for signing up with an account and a verification code; subclasses supply
 * how the code is sent, how registration runs and where to go after it. initView must run first,
 * since it binds the lateinit views and registers this fragment as the listener for text,
 * checkbox, click and login-type events. Text and privacy changes keep the register button enabled
 * only when every input is ready, and clicks route to doSendCode or doRegister. Presenter results
 * come back through the RegisterContract.ToView methods, which close the progress dialog, show
 * errors or navigate on.
 */
package com.melderio.cyvonex.engine.login.register

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.melderio.cyvonex.engine.account.data.dto.RegisterBean
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.login.widget.PrivacyBar
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.MethodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Instrumented
abstract class RegisterStudyBaseFragment : MVPBaseFragment<RegisterContract.ToView, RegisterPresenter>(),
    LoginTypeBar.OnChangedListener,
    RegisterContract.ToView,
    View.OnClickListener,
    TextWatcher,
    CompoundButton.OnCheckedChangeListener {
    /**
     * These views are bound in initView; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginTypeBar: LoginTypeBar // 选邮箱注册 选手机号注册
    lateinit var accountEdit: EditText
    lateinit var codeEdit: EditText
    lateinit var codeSendBtn: CountDownTextView // 发送验证码
    private lateinit var privacyBar: PrivacyBar // 同意隐私协议 服务条款
    private lateinit var registerBtn: Button

    private fun checkRegisterEnable() {
        val accountction = accountEdit.text.toString().trim()
        val code = codeEdit.text.toString().trim()
        val isPrivacyChecked = privacyBar.isChecked
        registerBtn.isEnabled = accountction.isNotEmpty() && code.isNotEmpty() && isPrivacyChecked
    }

    /**
     * Every text change in either watched field re-runs the check, and the other two TextWatcher
     * methods do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        checkRegisterEnable()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun businessFail(result: String) {
        // Closes the progress dialog shown while registering, then shows the server message.
        ProgressDialogUtils.closeDialog()
        ShowUtils.showToast(context, result)
    }

    override fun businessSuccess(data: RegisterBean.Data) {
    }

    override fun getCodeFail(msg: String?) {
        // Undoes the countdown a subclass starts in doSendCode, then shows the failure message.
        codeSendBtn.reset()
        ShowUtils.showToast(activity, msg)
    }

    abstract fun doRegister()

    abstract fun doSendCode()

    override fun initData() {
        // The bar appears only when both phone and email sign-up are supported, since with a
        // single method there is nothing to switch between.
        loginTypeBar.visibility = if (LoginModule.capacity.isSupportPhoneSignUp && LoginModule.capacity.isSupportEmailSignUp) View.VISIBLE else View.GONE
    }

    override fun initView(view: View) {
        val signInBtn = view.findViewById<Button>(R.id.tv_sign_in_btn) // 登录入口
        // A global action is reachable from any destination, so this works from either register
        // screen.
        signInBtn.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_global_login_phone_fragment)
        )
        loginTypeBar = view.findViewById(R.id.login_type_bar)
        loginTypeBar.setOnChangedListener(this)
        accountEdit = view.findViewById(R.id.et_account)
        accountEdit.addTextChangedListener(this)
        codeEdit = view.findViewById(R.id.et_validate_code)
        codeEdit.addTextChangedListener(this)
        codeSendBtn = view.findViewById(R.id.validate_code_send)
        codeSendBtn.setOnClickListener(this)
        val codeContainer = view.findViewById<ViewGroup>(R.id.validate_code_container)
        codeContainer.visibility = View.VISIBLE
        privacyBar = view.findViewById(R.id.privacy_bar)
        privacyBar.setOnCheckedChangeListener(this)
        registerBtn = view.findViewById(R.id.b_register)
        registerBtn.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkRegisterEnable()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The MethodInfo enter and end calls bracket the whole handler, and tracking runs after
        // dispatch, so a click is recorded even when a subclass stops at a validation toast.
        MethodInfo.onClickEventEnter(v, RegisterStudyBaseFragment::class.java)
        when (v.id) {
            R.id.validate_code_send -> {
                doSendCode()
            }
            R.id.b_register -> {
                // Only the register button hides the keyboard; sending a code leaves it open.
                hideKeyboard(v)
                doRegister()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        MethodInfo.onClickEventEnd()
    }

    override fun onLoginTypeChanged(type: LoginTypeBar.LoginType) {
        // Each branch returns early if the target is already the current destination, because
        // navigating by an action the current destination does not define throws
        // IllegalArgumentException. Example: on the mail fragment, choosing EMAIL returns without
        // navigating.
        val controller = findNavController()
        when (type) {
            LoginTypeBar.LoginType.EMAIL -> {
                val currentDestination = controller.currentDestination
                if (currentDestination?.id == R.id.vkg_login_register_mail_fragment) return
                controller.navigate(R.id.action_register_phone_fragment_to_register_mail_fragment)
            }
            LoginTypeBar.LoginType.PHONE -> {
                val currentDestination = controller.currentDestination
                if (currentDestination?.id == R.id.vkg_login_register_phone_fragment) return
                controller.navigate(R.id.action_register_mail_fragment_to_register_phone_fragment)
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun businessSuccess(token: String) {
        // A token reply closes the dialog and hands the trimmed account text to the subclass,
        // which picks the set-password route.
        ProgressDialogUtils.closeDialog()
        navSetPasswordPage(token, accountEdit.text.toString().trim())
    }

    abstract fun navSetPasswordPage(token: String, account: String)

    override fun createPresenter(): RegisterPresenter {
        // Creates the presenter once and returns the same instance on later calls.
        if (mPresenter == null) {
            mPresenter = RegisterPresenter()
        }
        return mPresenter!!
    }
}
