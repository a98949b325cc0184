/*
 * Shows the Kakao entry screen and runs the Kakao OAuth sign-in, which hands the access token to
 * KakaoLoginPresenter. The view callbacks then route onward: toFurtherInfo opens the phone-binding
 * screen with the Kakao user data, and toHome opens the home route. The activity finishes when a
 * local sign-in or sign-up success broadcast arrives, when home navigation arrives, or when a site
 * change leaves Kakao login unsupported. The broadcast receiver and the site observer are added in
 * onCreate and removed in onDestroy as pairs.
 */
package com.melderio.cyvonex.engine.kakao

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.business.site.ui.BusinessSiteChoiceDialog
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.kakao.databinding.VkgKakaoActivityLoginBinding
import com.melderio.cyvonex.engine.kakao.presenter.KakaoLoginPresenter
import com.melderio.cyvonex.engine.kakao.presenter.KakaoLoginToView
import com.melderio.cyvonex.engine.login.kakao.trace.KakaoTrace
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/kakaoLogin")
class KakaoLoginActivity : MVPBaseActivity<KakaoLoginToView, KakaoLoginPresenter>(),
    KakaoLoginToView, BusinessSiteManager.ObserverSiteChange {
    private lateinit var binding: VkgKakaoActivityLoginBinding

    /**
     * JvmField exposes a plain public field, which the generated injector assigns directly. It is
     * true only when the caller passed displaySiteChoice=true.
     */
    @JvmField
    @Autowired(name = "displaySiteChoice")
    var showSiteChoice = false

    /**
     * Closes this screen after a sign-in or sign-up elsewhere succeeds, for example through the
     * general login page opened by navLoginPage.
     */
    private val loginResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == "cyvonex.intent.action.SIGN_IN_SUCCESS" || intent.action == "cyvonex.intent.action.SIGN_UP_SUCCESS") {
                finish()
            }
        }
    }

    /**
     * -1 is not a layout resource id, because the content view comes from the view binding in
     * onCreate instead.
     */
    override fun getLayoutContentId(): Int = -1

    override fun initView() {
        binding.layoutLoginBtn.setOnClickListener { v ->
            KakaoTrace.clickKakaoLoginButton()
            doKakaoLogin()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.layoutOtherLoginBtn.setOnClickListener { v ->
            navLoginPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The tourist entry is hidden entirely, not just disabled, when LoginModule does not
        // support tourist mode.
        binding.tvWorkAround.visibility = if (LoginModule.supportTourist()) View.VISIBLE else View.GONE
        binding.tvWorkAround.setOnClickListener { v ->
            navHome()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.changeRegion.visibility = if (AppHelper.isSupportMultiBusiness()) View.VISIBLE else View.GONE
        binding.changeRegion.setOnClickListener { v ->
            BusinessSiteChoiceDialog(this).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is inflated and set before super.onCreate so the lateinit field is ready for any
        // use during base-class setup, such as initView, which reads it.
        binding = VkgKakaoActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val filter = IntentFilter()
        filter.addAction("cyvonex.intent.action.SIGN_IN_SUCCESS")
        filter.addAction("cyvonex.intent.action.SIGN_UP_SUCCESS")
        LocalBroadcastManager.getInstance(this).registerReceiver(loginResultReceiver, filter)

        // Registers for site changes so onSiteChanged can close the screen when the new site has
        // no Kakao login.
        BusinessSiteManager.addObserver(this)

        // Checked after super.onCreate. The dialog opens automatically only if the injected flag
        // became true.
        if (showSiteChoice) {
            BusinessSiteChoiceDialog(this).show()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginResultReceiver)
        BusinessSiteManager.removeObserver(this)
        super.onDestroy()
    }

    /**
     * Creates the presenter lazily, so repeated calls return the same instance.
     */
    override fun createPresenter(): KakaoLoginPresenter {
        if (mPresenter == null) {
            mPresenter = KakaoLoginPresenter()
        }
        return mPresenter
    }

    /**
     * Kakao login
     */
    private fun doKakaoLogin() {
        showLoading()

        // Shared result handler for account (web) login, used both directly and as the fallback
        // from KakaoTalk login. If both token and error are null, only the loading dialog is
        // closed.
        val callbackAccount: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            hideLoading()

            if (error != null) {
                KakaoTrace.triggerKakaoErrorCallback("kakaoAccount", error.toString())
                VLog.e("KakaoWrapper", "Login failed. ${error.stackTraceToString()}")
            } else if (token != null) {
                KakaoTrace.triggerKakaoSuccessCallback("kakaoAccount")
                VLog.i("KakaoWrapper", "Login succeeded.")
                mPresenter.bindParentWithToken(token.accessToken)
            }
        }

        // Chooses the path: app login through KakaoTalk when it is available, otherwise Kakao
        // account login.
        val available = UserApiClient.instance.isKakaoTalkLoginAvailable(this)
        VLog.i("KakaoWrapper", "doKakaoLogin isKakaoTalkLoginAvailable:$available")

        // On a KakaoTalk error, a user cancel (ClientError with reason Cancelled) ends the
        // attempt. Every other error falls back to account login through callbackAccount.
        if (available) {
            // 카카오톡으로 로그인
            UserApiClient.instance.loginWithKakaoTalk(this) { token, error ->
                hideLoading()

                if (error != null) {
                    KakaoTrace.triggerKakaoErrorCallback("kakaoTalk", error.toString())
                    VLog.e("KakaoWrapper", "Login failed. ${error.stackTraceToString()}")

                    // 사용자가 카카오톡 설치 후 디바이스 권한 요청 화면에서 로그인을 취소한 경우,
                    // 의도적인 로그인 취소로 보고 카카오계정으로 로그인 시도 없이 로그인 취소로 처리 (예: 뒤로 가기)
                    if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                        return@loginWithKakaoTalk
                    }

                    // 다른 오류인 경우 카카오계정으로 로그인 시도
                    UserApiClient.instance.loginWithKakaoAccount(this, callback = callbackAccount)
                } else if (token != null) {
                    // Success through KakaoTalk gives the same presenter call as account login,
                    // differing only in the trace label "kakaoTalk".
                    KakaoTrace.triggerKakaoSuccessCallback("kakaoTalk")
                    VLog.i("KakaoWrapper", "Login succeeded.")
                    mPresenter.bindParentWithToken(token.accessToken)
                }
            }
        } else {
            // Without KakaoTalk, account login is the only attempt, and there is no fallback.
            UserApiClient.instance.loginWithKakaoAccount(this, callback = callbackAccount)
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.showProgress(
            supportFragmentManager,
            R.string.config_loading
        )
    }

    override fun hideLoading() {
        ProgressDialogUtils.closeDialog()
    }

    override fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null map does nothing and leaves this screen open.
     */
    override fun toFurtherInfo(userInfo: Map<String, Any?>?) {
        if (userInfo == null) {
            return
        }
        // serializeNulls keeps null entries, so {nickname="abc", email=null} becomes
        // {"nickname":"abc","email":null} rather than dropping the email key.
        val userInfoJson = gson.toJson(userInfo)
        // account is null when the map has no nickname key or holds null there. Otherwise it is
        // the value's toString.
        val accountFromInfo = userInfo["nickname"]?.toString()
        ARouter.getInstance().build("/user/kakaoBindTel")
            .withString("account", accountFromInfo)
            .withString("quickLogon", userInfoJson).navigation(this)
    }

    override fun toHome() {
        navHome()
    }

    private fun navHome() {
        // CLEAR_TOP brings an existing home activity forward, and this screen finishes only after
        // ARouter reports arrival.
        ARouter.getInstance().build("/app/home").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(
            this,
            object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    // Skips a second finish if the activity is already closing, for example after
                    // a success broadcast.
                    if (isFinishing) return
                    finish()
                }
            })
    }

    private fun navLoginPage() {
        // greenChannel skips ARouter interceptors for this route. The flags ask the login page to
        // show a close button and hide its own site switch.
        ARouter.getInstance().build("/user/login").withBoolean("showClose", true).withBoolean("disableSiteChangeEntrance", true).greenChannel()
            .navigation(this)
    }

    /**
     * The site value is not read. Only whether Kakao login is supported after the change decides
     * whether the screen closes.
     */
    override fun onSiteChanged(site: String) {
        if (!LoginModule.supportKakaoLogin()) {
            finish()
        }
    }

    companion object {
        /**
         * One Gson shared by all instances, configured to write null map values.
         */
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
