/*
 * Runs a carrier one-key phone-number login through PhoneNumberAuthHelper and falls back to the
 * "/user/login" route when that is not possible. initData calls sdkInit, then oneKeyLogin. sdkInit
 * either sends the user to the regular login page and leaves authHelper unset, or sets up the SDK
 * and its auth page. oneKeyLogin then asks for a token. The SDK answers in onTokenSuccess or
 * onTokenFailed, and a usable token goes to the presenter, whose result comes back in
 * businessSuccess or businessFail. The shared flag evokeAuthPage records that the auth page has
 * appeared, and onTokenFailed and onStop read it to choose what to do.
 */
package com.melderio.cyvonex.engine.login.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.fastjson.JSON
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean
import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.business.analysis.AnalysisHelper
import com.melderio.cyvonex.engine.business.bean.StudentList
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.business.site.ui.BusinessSiteChoiceDialog
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.LoginTrace
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.openrum.sdk.agent.engine.external.Instrumented

import kotlin.jvm.JvmField

import router.RouteNavigator

/**
 * The activity is its own token listener, SDK UI click listener, presenter view and site-change
 * observer, so SDK, presenter and site events all arrive on this one instance.
 */
@Instrumented
@Route(path = "/user/oneKeyLogin")
class OneKeyLoginActivity : MVPBaseActivity<LoginContract.ToView, LoginPresenter>(),
    TokenResultListener,
    AuthUIControlClickListener,
    LoginContract.ToView, BusinessSiteManager.ObserverSiteChange {

    companion object {
        const val TAG = "OneKeyLoginActivity"
    }

    /**
     * Assigned only in sdkInit when one-key login is supported and a key is configured. Paths that
     * can run without it check isInitialized. The tourist, business and token callbacks use it
     * directly because they can only fire after sdkInit has set it up.
     */
    lateinit var authHelper: PhoneNumberAuthHelper

    /**
     * Route parameter. When it is true, configAuthPage adds a back view to the auth page that
     * finishes this activity.
     */
    @JvmField
    @Autowired(name = "showClose")
    var showClose: Boolean = false

    /**
     * Route parameter. It is passed on to "/user/login" and, while true, lets onStop show the site
     * choice dialog over the auth page. onStop then clears it so the dialog appears at most once.
     */
    @JvmField
    @Autowired(name = "displaySiteChoice")
    var displaySiteChoice: Boolean = false

    /**
     * Set from the login result in businessSuccess just before navToHome reads it to pick between
     * the reset-password route and home.
     */
    private var isTempPassword: Boolean = false

    /**
     * 是否是一键登录的授权页
     */
    private var evokeAuthPage = false


    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_activity_one_key_login
    }

    /**
     * The order matters. oneKeyLogin returns at once if sdkInit took the fallback path and never
     * created authHelper.
     */
    override fun initData() {
        sdkInit()
        oneKeyLogin()
    }

    override fun initView() {

    }

    /**
     * Reuses a presenter that is already set and creates one only when mPresenter is null.
     */
    override fun createPresenter(): LoginPresenter {
        if (mPresenter == null) {
            mPresenter = LoginPresenter()
        }
        return mPresenter as LoginPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        VLog.d(TAG, "onCreate showSiteChoice: $displaySiteChoice")
        // Paired with removeObserver in onDestroy, so onSiteChanged is only received while the
        // activity exists.
        BusinessSiteManager.addObserver(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because on the fallback path authHelper is never assigned.
        if (::authHelper.isInitialized) {
            authHelper.quitLoginPage()
        }
        BusinessSiteManager.removeObserver(this)

    }

    /**
     * Clears any custom views already registered, then adds the switch view every time. The
     * tourist view is added only when supportTourist is true, the region view only when
     * multi-business is supported, and the back view only when showClose is true. The UI config is
     * applied last.
     */
    private fun configAuthPage() {
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()

        /**
         * 切换到手机号登陆
         */
        authHelper.addAuthRegistViewConfig("switch_login_type", AuthRegisterViewConfig.Builder()
            .setView(switchView)
            .setRootViewId(0)
            .setCustomInterface {
                LoginTrace.eventOneKeyLoginTypeBtnClick()
                // With exit=false the login page opens on top of the auth page and nothing is
                // finished, so backing out of it returns to one-key login.
                navToLoginPage(false)
            }
            .build())

        if (LoginModule.capacity.supportTourist) {
            authHelper.addAuthRegistViewConfig("tourist_view", AuthRegisterViewConfig.Builder()
                .setView(touristView)
                .setRootViewId(0)
                .setCustomInterface {
                    LoginTrace.eventOneKeyLoginJustSesSeeClick()
                    navToHomePage()
                }
                .build())
        }

        /**
         * 切换站点
         */
        if (AppHelper.isSupportMultiBusiness()) {
            authHelper.addAuthRegistViewConfig("change_region", AuthRegisterViewConfig.Builder()
                .setView(changeRegionView)
                .setRootViewId(0)
                .setCustomInterface { BusinessSiteChoiceDialog(it).show() }
                .build())
        }

        /**
         * 导航栏返回按钮
         */
        if (showClose) {
            authHelper.addAuthRegistViewConfig("back_view", AuthRegisterViewConfig.Builder()
                .setView(navBackView)
                .setRootViewId(0)
                .setCustomInterface {
                    this.finish()
                }
                .build())
        }

        authHelper.setAuthUIConfig(getAuthUIConfig())
    }

    /**
     * A getter with no backing field, so each read inflates a new view and each configAuthPage
     * call registers new instances. The view sits 437dp from the top and is centered horizontally.
     */
    private val switchView: View
        get() {
            val view = LayoutInflater.from(this).inflate(R.layout.vkg_login_layout_one_key_button, null)
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = DisplayUtil.dip2px(this, 437.0f)
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            view.layoutParams = lp
            return view
        }

    private val touristView: View
        get() {
            val view = TextView(this)
            view.text = getString(R.string.login_app_work_around)
            view.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(this, R.drawable.vkg_login_one_key_right_arrow),
                null
            )
            // The value is in pixels, not dp, because compoundDrawablePadding takes pixels.
            view.compoundDrawablePadding = 10
            // This requires LoginModule.theme to be set whenever supportTourist is true.
            // getAuthUIConfig, by contrast, just skips theming when the theme is null.
            view.setTextColor(LoginModule.theme!!.primaryColor)
            view.textSize = 12f
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            lp.bottomMargin = DisplayUtil.dip2px(this, 40.0F)
            view.layoutParams = lp
            return view
        }

    private val changeRegionView: View
        get() {
            val view = LayoutInflater.from(this).inflate(R.layout.vkg_login_layout_change_region, null)
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Places the view 24dp in from the top and end edges, in the top-end corner.
            lp.topMargin = DisplayUtil.dip2px(this, 24.0f)
            lp.setMarginEnd(DisplayUtil.dip2px(this, 24.0f))
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            view.layoutParams = lp
            return view
        }

    private val navBackView: View
        get() {
            val view = ImageView(this)
            view.setImageResource(R.drawable.common_ic_nav_back)
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // dip2px of 0 gives 0, so the back arrow touches the top and sits 20dp from the start
            // edge.
            lp.topMargin = DisplayUtil.dip2px(this, 0f)
            lp.setMarginStart(DisplayUtil.dip2px(this, 20.0f))
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            view.layoutParams = lp
            return view
        }

    private val debugButtonView: View
        get() {
            val view = Button(this)
            view.text = "Debug"
            return view
        }


    /**
     * Shown in oneKeyLogin while the token request is pending. onTokenSuccess, onTokenFailed and
     * navToHome close it.
     */
    private fun showLoadingDialog() {
        ProgressDialogUtils.showProgress(supportFragmentManager, R.string.vkg_login_arouse_auth_page, false)
    }

    private fun hideLoadingDialog() {
        ProgressDialogUtils.closeDialog()
    }

    /**
     * exit=true is the fallback path: the login page gets no close button and keeps its
     * site-change entrance, and on arrival this activity quits the auth page and finishes.
     * exit=false is the user switching login type: the login page gets a close button, its site
     * entrance is disabled, and this activity stays. greenChannel sends the navigation past
     * ARouter interceptors.
     */
    private fun navToLoginPage(exit: Boolean) {
        VLog.d(TAG, "navToLoginPage exit: $exit")
        /**
         * 跳转到自定义登陆页面。
         */
        RouteNavigator.getInstance()
            .build("/user/login")
            .withBoolean("showClose", !exit)
            .withBoolean("displaySiteChoice", displaySiteChoice)
            .withBoolean("disableSiteChangeEntrance", !exit)
            .greenChannel()
            .navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    VLog.d(TAG, "navToLoginPage onArrival")
                    if (exit) {
                        if (::authHelper.isInitialized) {
                            authHelper.quitLoginPage()
                        }
                        this@OneKeyLoginActivity.finish()
                    }
                }
            })
    }

    /**
     * Entered from the tourist view. Once home has been reached, the auth page is closed and this
     * activity finishes.
     */
    private fun navToHomePage() {
        RouteNavigator.getInstance()
            .build("/app/home")
            .navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    authHelper.quitLoginPage()
                    this@OneKeyLoginActivity.finish()
                }
            })

    }

    /**
     * Called after a successful login. A temporary password routes to the reset page with the
     * stored token, otherwise the route is home with FLAG_ACTIVITY_CLEAR_TOP. Either way the
     * callback finishes this activity unless it is already finishing.
     */
    private fun navToHome(exit: Boolean) {
        hideLoadingDialog()
        val callback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                if (isFinishing) {
                    return
                }
                this@OneKeyLoginActivity.finish()
            }
        }
        if (isTempPassword) {
            RouteNavigator.getInstance()
                .build("/user/resetpw")
                .withString("token", AccountManager.getInstance().tokenPreference)
                .withBoolean("isResetTempPassword", true)
                .navigation(this, callback)
        } else {
            RouteNavigator.getInstance()
                .build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this, callback)
        }
    }

    /**
     * Lays out the SDK auth page in fixed units: the number at Y 307, the login button at Y 363
     * (280 by 50), and the privacy text 75 from the bottom. With the default immerse=true it also
     * adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
     */
    private fun getAuthUIConfig(immerse: Boolean = true): AuthUIConfig {
        val builder = AuthUIConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            // 状态栏上图标反色
            .setLightColor(true)
            .setNavHidden(true)
            .setSloganHidden(true)
            .setNumberSizeDp(22)
            .setNumberColor(Color.parseColor("#060607"))
            .setNumFieldOffsetY(307)
            .setLogBtnOffsetY(363)
            .setLogBtnWidth(280)
            .setLogBtnHeight(50)
            .setLogBtnText(getString(R.string.vkg_login_onekey_btn_txt))
            .setSwitchAccHidden(true)
            .setPrivacyTextSize(12)
            .setPrivacyOffsetY_B(75)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyBefore(getString(R.string.vkg_login_onekey_privacy_prefix))
            .setProtocolAction("com.melderio.cyvonex.engine.login.PROTOCOL_WEB")
            .setLogBtnToastHidden(true)
            .setAuthPageActIn("vkg_login_activity_int_out_without_anim", "vkg_login_activity_int_out_without_anim")
            .setAuthPageActOut("vkg_login_activity_int_out_without_anim", "vkg_login_activity_out_to_right")
        if (immerse) {
            builder.setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // Images are passed as resource entry names rather than ids, through getResourceEntryName.
        // With the theme's logo at Y 121 and height 62, the logo ends at 183, above the number
        // field at 307. If the theme is null, no privacy link, colors or images are set.
        LoginModule.theme?.let {
            val primaryColor = it.primaryColor
            builder
                .setAppPrivacyOne(getString(it.signUpPolicyTitle), CMSContentHelper.getInstance().getPrivacy(LoginModule
                    .capacity.privacyWebUrl))
                .setAppPrivacyColor(
                    Color.parseColor("#C0C4C9"),
                    primaryColor
                )
                .setCheckedImgPath(resources.getResourceEntryName(it.checkboxChecked))
                .setUncheckedImgPath(resources.getResourceEntryName(it.checkboxUnchecked))
                .setLogBtnBackgroundPath(resources.getResourceEntryName(it.primaryButton))
                .setLogoImgPath(resources.getResourceEntryName(it.logoOneKey))
                .setLogoWidth(237)
                .setLogoHeight(62)
                .setLogoOffsetY(121)
        }

        /**
         * 界面配置
         */
        return builder.create()
    }

    /**
     * With one-key login unsupported, or a null or empty key, it routes to the regular login page
     * with exit=true and returns before authHelper is assigned. Otherwise it registers this
     * activity as the token listener (through getInstance) and as the UI click listener, sets the
     * key, and configures the page.
     */
    private fun sdkInit() {
        if (!LoginModule.capacity
                .supportOneKeyLogin || LoginModule.capacity.oneKeyLoginSecretKey.isNullOrEmpty()
        ) {
            navToLoginPage(true)
            return
        }
        authHelper = PhoneNumberAuthHelper.getInstance(this, this)
        authHelper.reporter.setLoggerEnable(false)
        // 设置SDK密钥
        authHelper.setAuthSDKInfo(LoginModule.capacity.oneKeyLoginSecretKey)
        authHelper.setUIClickListener(this)

        configAuthPage()
    }

    private fun oneKeyLogin() {
        // This covers the fallback taken in sdkInit, where the activity is already leaving for the
        // login page.
        if (!::authHelper.isInitialized) {
            return
        }
        val checkEnvAvailable = authHelper.checkEnvAvailable()
        authHelper.checkEnvAvailable(1)
        VLog.d(TAG, "envAvailable: $checkEnvAvailable")
        // When the environment check returns false, the method returns with no navigation and no
        // loading dialog, and the activity stays on its own layout.
        if (!checkEnvAvailable) {
            return
        }
        // Preloads the auth page with a 5000 ms timeout. Both callbacks only log, so its outcome
        // does not affect the flow.
        authHelper.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String?) {
                VLog.d(TAG, "accelerateLoginPage onTokenSuccess $vendor")
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                VLog.d(TAG, "accelerateLoginPage onTokenSuccess $vendor $ret")

            }

        })
        authHelper.apply {
            setAuthPageUseDayLight(true)
            keepAuthPageLandscapeFullSreen(true)
            expandAuthPageCheckedScope(true)
        }

        // The loading dialog goes up before the 5000 ms token request, and the request's result
        // arrives through this activity's TokenResultListener methods.
        showLoadingDialog()
        authHelper.getLoginToken(this, 5000)

    }

    /**
     * An empty token hides the SDK loading, shows a network toast and leaves the auth page open so
     * the user can try again. Otherwise it closes the auth page, records the temporary-password
     * flag and only then navigates, because navToHome reads that flag.
     */
    override fun businessSuccess(loginBean: LoginBean, isRegister: Boolean) {
        LoginTrace.eventOneKeyLoginSuccess(loginBean.actionType)
        if (StringUtil.isEmpty(loginBean.token)) {
            authHelper.hideLoginLoading()
            ShowUtils.showToast(this, getString(R.string.config_VKAlert_NetworkIsFail))
            return
        }

        if (isRegister) {
            AnalysisHelper.eventRegisterAccount("mobileNumber")
        }

        //隐藏一键登录loading
        authHelper.hideLoginLoading()
        //关闭一键登录
        authHelper.quitLoginPage()
        isTempPassword = loginBean.isTempPassword()
        navToHome(false)
    }

    /**
     * A null message is replaced by the maintenance string. The auth page stays open, and only its
     * loading indicator is hidden.
     */
    override fun businessFail(errorMessage: String?, errorCode: String?) {
        LoginTrace.eventOneKeyLoginError(errorMessage ?: "")
        authHelper.hideLoginLoading()
        val msg = errorMessage ?: getString(R.string.login_app_tips_server_is_maintances)
        ShowUtils.showToast(this, msg)
    }

    override fun onGetChildrenInfoSuccess(bean: StudentList?) {

    }

    override fun getImageCodeSuccess(data: ImageCodeBean.Data?) {

    }

    override fun onGetChildrenInfoFailed(errorMessage: String?) {

    }

    /**
     * The auth page covering this activity is what lets onStop run while evokeAuthPage is true.
     * The dialog is shown only if the current top activity's short class name contains
     * "LoginAuthActivity", and displaySiteChoice is then cleared so it does not appear again.
     */
    override fun onStop() {
        super.onStop()
        VLog.d(TAG, "onStop evokeAuthPage: $evokeAuthPage displaySiteChoice: $displaySiteChoice")
        if (evokeAuthPage && displaySiteChoice) {
            val topActivity = CustomActivityManager.getInstance().currentActivity
            val activityShortName = topActivity.componentName.shortClassName
            VLog.d(TAG, "onStop topActivity: $topActivity activityShortName: $activityShortName")
            // 授权页
            if (activityShortName.contains("LoginAuthActivity")) {
                BusinessSiteChoiceDialog(topActivity).show()
                displaySiteChoice = false
            }
        }
    }

    /**
     * The code is read from the JSON payload. "700000" finishes the activity. Any other code shows
     * the SDK message as a toast if the auth page has already appeared, and otherwise falls back
     * to the regular login page. If parsing throws, the exception is only printed and nothing
     * navigates.
     */
    override fun onTokenFailed(p0: String?) {
        try {
            VLog.d(TAG, "onTokenFailed $p0 evokeAuthPage: $evokeAuthPage")
            LoginTrace.eventOneKeyLoginError(p0 ?: "")
            hideLoadingDialog()
            //隐藏一键登录loading
            authHelper.hideLoginLoading()
            val result: TokenRet = TokenRet.fromJson(p0)
            when (result.getCode()) {
                // 手动关闭按钮
                "700000",
                -> {
                    finish()
                }

                else -> {
                    if (evokeAuthPage) {
                        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show()
                    } else {
                        // 处理不支持一键登录的情况
                        navToLoginPage(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "600001" marks the auth page as shown and records a page view. "600000" carries the token
     * that is sent to the presenter. Any other code only closes the loading dialog.
     */
    override fun onTokenSuccess(p0: String?) {
        //唤起授权页成功，隐藏loading
        try {
            VLog.d(TAG, "onTokenSuccess $p0")
            hideLoadingDialog()
            val tokenRet: TokenRet = TokenRet.fromJson(p0)
            when (tokenRet.getCode()) {
                "600001" -> {
                    evokeAuthPage = true
                    LoginTrace.eventOneKeyLoginPageView()
                }
                "600000" -> {
                    /* execute login by one key login */
                    mPresenter.loginWithToken(tokenRet.token)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * p2 is parsed as JSON and p0 selects the branch. fastjson's getBooleanValue returns false for
     * a missing key, so a payload without "isChecked" counts as unchecked. Under "700002" that
     * shows the privacy toast, and under "700003" it skips the agree trace.
     */
    override fun onClick(p0: String?, p1: Context?, p2: String?) {
        VLog.d(TAG, "onClick $p0 $p1 $p2")
        try {
            val obj = JSON.parseObject(p2)
            when (p0) {
                "700002" -> {
                    LoginTrace.eventOneKeyLoginBtnClick()
                    val isChecked: Boolean = obj.getBooleanValue("isChecked")
                    if (!isChecked) {
                        Toast.makeText(this, getString(R.string.vkg_login_onekey_privacy_toast_text), Toast.LENGTH_SHORT).show()
                    }
                }
                "700003" -> {
                    val isChecked: Boolean = obj.getBooleanValue("isChecked")
                    if (isChecked) {
                        LoginTrace.eventOneKeyLoginPrivacyAgreeClick()
                    }
                }
                "700004" -> {
                    LoginTrace.eventOneKeyLoginPrivacyUrlClick()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The activity only closes when the new site does not support one-key login. Gaining support,
     * or a changed key, does not run sdkInit again.
     */
    override fun onSiteChanged(site: String) {
        // 记录切换国家或地区带来的业务配置变化，当登录能力不支持sdk一键登录，则直接关闭此页面
        if (!LoginModule.capacity.supportOneKeyLogin) {
            finish()
        }
    }

}
