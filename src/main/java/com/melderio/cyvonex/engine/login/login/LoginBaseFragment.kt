/*
 * Provides the shared login-screen behaviour for subclasses that implement the login request, the
 * code request and the title text. initView binds the form and registers the fragment as the
 * listener for clicks, text changes, checkbox changes and login-type changes. It then picks
 * password or verification-code mode. Every input change runs through checkLoginEnable, which
 * reads the mode flag, imgCodeKey and the privacy checkbox to enable the login button. Presenter
 * callbacks end the flow: a successful login routes to child creation, a temporary-password reset
 * or a child-list fetch, and a failure shows a toast or loads a fresh image code. initView must
 * run before any mode switch or callback, because those touch the lateinit views.
 */
package com.melderio.cyvonex.engine.login.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean
import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.business.bean.StudentList
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginCapacityConfig
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar
import com.melderio.cyvonex.engine.login.widget.LoginTypeBar.LoginType
import com.melderio.cyvonex.engine.login.widget.PrivacyBar
import com.melderio.cyvonex.engine.utils.BitmapUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.MethodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import router.RouteNavigator

/**
 * One fragment instance is the listener for every control it binds, so onClick, afterTextChanged
 * and onCheckedChanged dispatch by view id or simply recompute the button state.
 */
@Instrumented
abstract class LoginBaseFragment : MVPBaseFragment<LoginContract.ToView, LoginPresenter>(), LoginContract.ToView,
        View.OnClickListener, LoginTypeBar.OnChangedListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    companion object {
        const val TAG = "LoginBaseFragment"
    }

    /**
     * True while the verification-code mode is shown; in this class only toAccessCode and
     * toPassword change it.
     */
    val accessCodeLogin: Boolean get() = _accessCodeLogin
    private var _accessCodeLogin: Boolean = false
    var accountEdit: EditText? = null
    var secretEdit: EditText? = null
    var imageCodeEdit: EditText? = null
    var validateCodeEdit: EditText? = null
    /**
     * Filled by getImageCodeSuccess; once it is non-empty, checkLoginEnable also requires the
     * image code field.
     */
    var imgCodeKey: String? = null
    var validateSendBtn: CountDownTextView? = null
    lateinit var loginTypeBar: LoginTypeBar
    private lateinit var titleView: TextView
    private lateinit var loginBtn: Button
    private lateinit var secretContainer: ViewGroup
    private lateinit var verifyLoginContainer: ViewGroup
    private lateinit var pwdLoginContainer: ViewGroup
    private lateinit var validateCodeContainer: ViewGroup
    private lateinit var imageCodeContainer: ViewGroup
    private lateinit var codeImage: ImageView
    private lateinit var secretSwitchView: CheckBox
    lateinit var privacyBar: PrivacyBar
    lateinit var accessCodeBtn: TextView
    lateinit var pwdLoginBtn: TextView
    lateinit var switchVerifyFunBtn: TextView
    lateinit var forgetPwdBtn: TextView
    /**
     * Posts the decoded captcha bitmap onto the main thread after a delay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Invoked from onClick when the login button is tapped, after the keyboard is hidden.
     */
    abstract fun doLogin()
    abstract fun doGetValidateCode()
    /**
     * The same text is used for both the screen title and the login button label.
     */
    abstract fun getTitle(isAccessCode: Boolean): CharSequence
    /**
     * Called from businessSuccess when the returned bean is flagged as a temporary password,
     * instead of fetching children.
     */
    abstract fun toTempPasswordResetPage(bean: LoginBean)
    /**
     * Finds every form view and wires it to this fragment. Colours the switch links from one theme
     * colour. Hides the features the capacity config disables, then chooses the starting mode. If
     * neither default applies, no mode method runs, so the layout's own visibility stays and the
     * mode flag stays false.
     */
    override fun initView(view: View) {
        val registerBtn: Button = view.findViewById(R.id.tv_sign_up_btn)
        registerBtn.setOnClickListener {
            // The register button opens the mail or phone registration destination, depending on
            // the capacity flag.
            if (LoginModule.capacity.isEmailDefaultSignUp) {
                findNavController().navigate(R.id.action_global_register_mail_fragment)
            } else {
                findNavController().navigate(R.id.action_global_register_phone_fragment)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        titleView = view.findViewById(R.id.tv_title)
        loginTypeBar = view.findViewById(R.id.login_type_bar)
        loginTypeBar.setOnChangedListener(this);
        accountEdit = view.findViewById(R.id.et_account)
        accountEdit?.setOnFocusChangeListener(this);
        accountEdit?.addTextChangedListener(this)
        secretContainer = view.findViewById(R.id.password_container)
        secretEdit = view.findViewById(R.id.et_pass)
        secretEdit?.setOnFocusChangeListener(this);
        secretEdit?.addTextChangedListener(this)
        secretSwitchView = view.findViewById(R.id.cb_pwd_visible)
        // Swaps the password field between visible and masked input types when the eye checkbox
        // toggles.
        secretSwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (secretEdit != null) {
                if (isChecked) {
                    secretEdit!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    secretEdit!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Keeps the cursor at the end of the entered text after the input type is
                // replaced.
                secretEdit!!.setSelection(secretEdit!!.text.length)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // The password starts out masked on every view creation.
        secretSwitchView.isChecked = false
        validateCodeContainer = view.findViewById(R.id.validate_code_container)
        validateCodeEdit = view.findViewById(R.id.et_validate_code)
        validateCodeEdit?.setOnFocusChangeListener(this);
        validateCodeEdit?.addTextChangedListener(this)
        validateSendBtn = view.findViewById(R.id.validate_code_send)
        validateSendBtn?.setOnClickListener(this)
        imageCodeContainer = view.findViewById<ViewGroup>(R.id.image_code_container)
        imageCodeEdit = view.findViewById<EditText>(R.id.et_image_code)
        imageCodeEdit?.addTextChangedListener(this)
        // Tapping either the image's container or the image itself requests a new image code.
        view.findViewById<ViewGroup?>(R.id.code_image_container)?.setOnClickListener(this)
        codeImage = view.findViewById(R.id.code_image)
        codeImage.setOnClickListener(this)
        privacyBar = view.findViewById(R.id.privacy_bar)
        privacyBar.setOnCheckedChangeListener(this)
        loginBtn = view.findViewById(R.id.b_login)
        loginBtn.setOnClickListener(this)
        pwdLoginContainer = view.findViewById(R.id.pwd_login_container)
        verifyLoginContainer = view.findViewById(R.id.verify_code_login_container)
        accessCodeBtn = view.findViewById<TextView>(R.id.tv_access_code_login)
        accessCodeBtn.setOnClickListener(this)
        pwdLoginBtn = view.findViewById<TextView>(R.id.tv_pwd_login)
        pwdLoginBtn.setOnClickListener(this)
        forgetPwdBtn = view.findViewById(R.id.tv_forget_pwd)
        switchVerifyFunBtn = view.findViewById(R.id.tv_switch_verify_fun)
        // One colour is applied to the four switch links and both divider lines so they match.
        val textColor: Int = ContextCompat.getColor(requireContext(), R.color.vkg_login_study_expanded_title_text_color)
        forgetPwdBtn.setTextColor(textColor)
        pwdLoginBtn.setTextColor(textColor)
        accessCodeBtn.setTextColor(textColor)
        switchVerifyFunBtn.setTextColor(textColor)
        view.findViewById<View>(R.id.bottom_switch_line).setBackgroundColor(textColor)
        view.findViewById<View>(R.id.bottom_switch_line2).setBackgroundColor(textColor)
        val capacity: LoginCapacityConfig = LoginModule.capacity
        registerBtn.visibility = if (capacity.supportSignUp) View.VISIBLE else View.GONE
        forgetPwdBtn.visibility = if (capacity.supportResetPwd) View.VISIBLE else View.GONE
        pwdLoginBtn.visibility = if (capacity.isSupportPasswordLogin()) View.VISIBLE else View.GONE
        // Password mode wins when both defaults are set. For example, isPwdSignInDefault and
        // isVerifySignInDefault both true with password login supported leads to
        // toPassword(false).
        if (capacity.isPwdSignInDefault && capacity.isSupportPasswordLogin()) {
            toPassword(false)
        } else if (capacity.isVerifySignInDefault && capacity.isSupportVerifyCodeLogin()) {
            toAccessCode(false)
        }
    }

    /**
     * The phone/email type bar only makes sense when both login types are supported, so it is
     * hidden otherwise.
     */
    override fun initData() {
        val capacity: LoginCapacityConfig = LoginModule.capacity
        loginTypeBar.visibility =
            if (capacity.isSupportEmailLogin() && capacity.isSupportPhoneLogin()) View.VISIBLE else View.GONE
    }

    /**
     * Shows the code-entry container in place of the password container. It recomputes the button
     * because the required secret field changes from the password to the validation code.
     */
    open fun toAccessCode(animation: Boolean) {
        _accessCodeLogin = true
        titleView.text = getTitle(_accessCodeLogin)
        loginBtn.text = getTitle(_accessCodeLogin)
        pwdLoginContainer.visibility = View.GONE
        verifyLoginContainer.visibility = View.VISIBLE
        secretContainer.visibility = View.GONE
        validateCodeContainer.visibility = View.VISIBLE
        checkLoginEnable()
    }

    /**
     * Mirror of toAccessCode: restores the password containers and makes the password field the
     * required secret.
     */
    open fun toPassword(animation: Boolean) {
        _accessCodeLogin = false
        titleView.text = getTitle(_accessCodeLogin)
        loginBtn.text = getTitle(_accessCodeLogin)
        pwdLoginContainer.visibility = View.VISIBLE
        verifyLoginContainer.visibility = View.GONE
        secretContainer.visibility = View.VISIBLE
        validateCodeContainer.visibility = View.GONE
        checkLoginEnable()
    }

    /**
     * Ignores results that arrive after the activity is gone or finishing. If isHadOrg is set, it
     * opens child creation and finishes the activity on arrival. Otherwise a temporary password
     * goes to the reset page, and a normal login asks the presenter for the child list, whose
     * result arrives in onGetChildrenInfoSuccess or onGetChildrenInfoFailed.
     */
    override fun businessSuccess(bean: LoginBean, isHadOrg: Boolean) {
        if (activity != null && activity?.isFinishing != true) {
            ProgressDialogUtils.closeDialog()
            if (isHadOrg) {
                RouteNavigator.getInstance().build("/addchild/create")
                        .navigation(context, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                activity?.finish()
                            }
                        })
            } else {
                if (bean.isTempPassword) {
                    toTempPasswordResetPage(bean)
                } else {
                    mPresenter.getChildrenList(bean)
                }
            }
        }
    }

    /**
     * An empty message is checked first, so it always yields the generic network toast, whatever
     * the error code is. The two listed codes fetch a new image code instead of showing the
     * message, and that fetch then makes the image code field required.
     */
    override fun businessFail(failMsg: String?, errorCode: String?) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        ProgressDialogUtils.closeDialog()
        if (StringUtil.isEmpty(failMsg)) {
            ShowUtils.showToast(getContext(), getString(R.string.config_VKAlert_NetworkIsFail))
        } else {
            when (errorCode) {
                "EXCEED_LOGIN_MAX_NUM",
                "IMAGE_CODE_INVALID" -> {
                    doGetCodeImage()
                }
                else -> {
                    ShowUtils.showToast(getContext(), failMsg)
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Every click is wrapped in the instrumentation enter/end pair, including ids with no
        // branch below, which are only tracked.
        MethodInfo.onClickEventEnter(v, LoginBaseFragment::class.java)
        when (v.id) {
            R.id.b_login -> {
                // The keyboard is closed before a request starts so it does not cover progress or
                // error feedback.
                hideKeyboard(v)
                doLogin()
            }
            R.id.validate_code_send -> {
                hideKeyboard(v)
                doGetValidateCode()
            }
            R.id.code_image_container, R.id.code_image -> {
                doGetCodeImage()
            }
            R.id.tv_access_code_login -> {
                toAccessCode(true)
            }
            R.id.tv_pwd_login -> {
                toPassword(true)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        MethodInfo.onClickEventEnd()
    }

    private fun doGetCodeImage() {
        mPresenter.getImageCode()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        checkLoginEnable()
    }

    /**
     * Enables login only when the account, the mode's secret field, the image code when required
     * and the privacy checkbox are all filled or checked. Inputs are trimmed, so whitespace-only
     * text counts as empty.
     */
    private fun checkLoginEnable() {
        val accountContent: CharSequence? = accountEdit?.text?.trim()
        val secretContent: CharSequence? = if (_accessCodeLogin) {
            validateCodeEdit?.text?.trim()
        } else {
            secretEdit?.text?.trim()
        }
        // The image code only counts once an image code key has been issued
        val imageCodeEnable = if (imgCodeKey.isNullOrEmpty()) true else {
            imageCodeEdit?.text?.trim()?.isNotEmpty()
        }
        // Example: account " a@b ", password "pwd", imgCodeKey null and privacy checked gives an
        // enabled button. With imgCodeKey "k" and an image field of " ", the trimmed text is
        // empty, imageCodeEnable is false and the button is disabled; a null imageCodeEdit gives
        // null, which also fails the == true test.
        loginBtn.isEnabled = (!accountContent.isNullOrEmpty()
                && !secretContent.isNullOrEmpty() && imageCodeEnable == true
                && this.privacyBar.isChecked)
    }

    /**
     * Fires for the privacy bar; accepting or revoking the terms changes whether login is allowed.
     */
    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkLoginEnable()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Resets the countdown so the send button can be tapped again after a failed request.
     */
    override fun getCodeFail(error: String?) {
        ProgressDialogUtils.closeDialog()
        validateSendBtn?.reset()
        ShowUtils.showToast(activity, error)
    }

    /**
     * imgCodeKey is stored before the field is cleared. The setText call triggers
     * afterTextChanged, so the recompute already sees the key and disables login until the new
     * code is typed.
     */
    override fun getImageCodeSuccess(data: ImageCodeBean.Data) {
        imgCodeKey = data.key
        imageCodeContainer.visibility = View.VISIBLE
        imageCodeEdit?.setText("")
        mainHandler.postDelayed({
            // The data-URI prefix is stripped so only the base64 payload reaches the bitmap
            // decoder.
            val imageCode: String = data.imageCode.replace("data:image/jpg;base64,", "")
            codeImage.setImageBitmap(BitmapUtil.strToBitmap(imageCode))
        }, 100)
    }

    /**
     * Both outcomes finish the login activity once navigation arrives. A null list opens the
     * children info list; otherwise home is opened with NEW_TASK|CLEAR_TASK so the login screens
     * leave the back stack.
     */
    override fun onGetChildrenInfoSuccess(bean: StudentList?) {
        val callback: NavCallback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                activity?.finish()
            }
        }
        if (bean == null) {
            RouteNavigator.getInstance().build("/user/childreninfolist").navigation(activitySafely, callback)
        } else {
            // 跳转首页
            RouteNavigator.getInstance().build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activitySafely, callback)
        }
    }

    /**
     * A failed child fetch falls back to the same list page used for a null result, ignoring the
     * message.
     */
    override fun onGetChildrenInfoFailed(errorMsg: String) {
        RouteNavigator.getInstance().build("/user/childreninfolist")
                .navigation(context, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        activity?.finish()
                    }
                })
    }

    /**
     * Navigates only when the current destination differs from the chosen type. Each action id
     * assumes it starts from the other fragment, so navigating from the same one is skipped.
     */
    override fun onLoginTypeChanged(loginType: LoginType) {
        val nav: NavController = findNavController()
        when (loginType) {
            LoginType.PHONE -> if (nav.currentDestination != null && nav.currentDestination!!.id == R.id.vkg_login_phone_fragment) {
                return
            } else {
                nav.navigate(R.id.action_login_mail_fragment_to_login_phone_fragment)
            }
            LoginType.EMAIL -> if (nav.currentDestination != null && nav.currentDestination!!.id == R.id.vkg_login_mail_fragment) {
                return
            } else {
                nav.navigate(R.id.action_login_phone_fragment_to_login_mail_fragment)
            }
            else -> {}
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }

    /**
     * Reuses an existing presenter and creates one only when none is set yet.
     */
    override fun createPresenter(): LoginPresenter {
        if (mPresenter == null) {
            mPresenter = LoginPresenter()
        }
        return mPresenter
    }
}
