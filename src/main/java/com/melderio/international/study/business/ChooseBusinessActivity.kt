/*
 * Shows a screen where the user picks a business line before signing in, and closes at once when
 * multi-business support is off. initData registers a local receiver for sign-in and sign-up
 * broadcasts. If the network is up, it asks the presenter for the business list and the user
 * prompt data; if not, it shows the error panel straight away. The presenter answers through the
 * four onGet callbacks, which switch between the selector and the error panel. Picking a business
 * stores its code, updates site and analytics state, and routes to a login screen. A later sign-in
 * or sign-up broadcast then finishes this screen.
 */
package com.melderio.international.study.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melderio.cyvonex.engine.business.site.presenter.ChooseBusinessPresenter as BusinessPresenter
import com.melderio.cyvonex.engine.business.site.presenter.ChooseBusinessInter as IBusinessView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel
import com.melderio.international.study.business.view.MultiBusinessView
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.site.BusinessTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.language.LanguageUtil
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.sensor.SensorHelper
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.ActivityInfo
import com.openrum.sdk.agent.engine.external.Instrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import router.RouteNavigator
import site.SiteHelper
import site.SiteLoginConfig
import java.util.ArrayList
import java.util.Locale

/**
 * Registered under the router path /app/business, so it is opened by route. The lifecycle
 * overrides below bracket each super call with ActivityInfo trace calls.
 */
@Route(path = "/app/business")
@Instrumented
class ChooseBusinessActivity : MVPBaseActivity<IBusinessView, BusinessPresenter>(), IBusinessView {

    private val logTag = ChooseBusinessActivity::class.java.simpleName

    /**
     * These views are bound in initView, and every callback below reads them, so none of the
     * callbacks may run before initView has set them.
     */
    private lateinit var logoView: AppCompatImageView
    private lateinit var businessBgView: View
    private lateinit var businessSelectView: MultiBusinessView
    private lateinit var errorView: RelativeLayout
    private lateinit var errorIcon: AppCompatImageView
    private lateinit var errorTips: AppCompatTextView
    private lateinit var errorButton: AppCompatButton

    /**
     * Returns before registering or requesting anything when multi-business is unsupported. The
     * error panel's refresh button calls this method again, so it is also the retry path.
     */
    override fun initData() {
        if (!AppHelper.isSupportMultiBusiness()) {
            VLog.e(logTag, "Non support multi business")
            finish()
            return
        }

        // The receiver is registered only with LocalBroadcastManager, so only in-process
        // broadcasts with these two actions reach it. It is unregistered in onDestroy.
        val loginIntentFilter = IntentFilter()
        loginIntentFilter.addAction("cyvonex.intent.action.SIGN_IN_SUCCESS")
        loginIntentFilter.addAction("cyvonex.intent.action.SIGN_UP_SUCCESS")
        LocalBroadcastManager.getInstance(this).registerReceiver(loginResultReceiver, loginIntentFilter)

        // With no connection, no request is made and the failure callback is called directly with
        // a null message, which that callback never reads.
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPresenter.getBusinessData()
            mPresenter.getUserPromptData()
        } else {
            onGetBusinessDataFailed(null)
        }
    }

    /**
     * Finishes this screen when either action arrives. The action check repeats the filter's two
     * actions, so any other action that reaches it leaves the screen open.
     */
    private val loginResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            VLog.d(logTag, "onReceive action:${intent.action} context:$context")
            if (intent.action == "cyvonex.intent.action.SIGN_IN_SUCCESS" || intent.action == "cyvonex.intent.action.SIGN_UP_SUCCESS") finish()
        }
    }

    override fun getLayoutContentId() = R.layout.activity_choose_business

    /**
     * Sets up status bar, views, localized texts and layout sizes; it differs between phone and
     * non-phone layouts.
     */
    override fun initView() {
        BusinessTrace.pageViewSiteHome()
        if (isPhone) {
            // The insets controller comes from the view with this fixed resource id. A null
            // controller skips the show and appearance calls, but the transparent colour is still
            // set.
            val windowsController = ViewCompat.getWindowInsetsController(findViewById(2131362230))
            windowsController?.show(WindowInsetsCompat.Type.statusBars())
            window.statusBarColor = Color.TRANSPARENT
            // Light-appearance mode draws dark status bar icons, suited to a light background
            // behind the transparent bar.
            windowsController?.isAppearanceLightStatusBars = true
        }

        logoView = findViewById(R.id.iv_logo)
        businessBgView = findViewById(R.id.business_bg)
        businessSelectView = findViewById(R.id.multi_business_view)

        errorView = findViewById(R.id.business_error_container)
        errorIcon = findViewById(R.id.iv_error_icon)
        errorTips = findViewById(R.id.tv_error_tips)
        errorButton = findViewById(R.id.btn_error_confirm)

        // Maps the system language to one of five locales. For example, "ko" gives Korean; "zh"
        // gives simplified or traditional Chinese, depending on LanguageUtil.isZhCn; "ja" gives
        // Japanese; and any other language, such as French, falls back to English.
        val systemTheme = LanguageUtil.getSystemCurrentLocal()
        val local: Locale = when {
            systemTheme.language == Locale.KOREAN.language -> Locale.KOREAN
            systemTheme.language == Locale.CHINESE.language -> if (LanguageUtil.isZhCn(systemTheme)) Locale.SIMPLIFIED_CHINESE else Locale.TRADITIONAL_CHINESE
            systemTheme.language == Locale.JAPAN.language -> Locale.JAPAN
            else -> Locale.ENGLISH
        }
        // A copy of the current configuration gets the chosen locale, so the strings below load in
        // that language while mContext keeps its own configuration.
        val config = Configuration(mContext.resources.configuration).apply {
            setLocale(local)
        }
        val mConvertContext = mContext.createConfigurationContext(config)

        errorIcon.setImageResource(R.drawable.base_ic_network_error)
        errorTips.text = LanguageUtil.getLanguage(mConvertContext, com.cyvonex.playback.R.string.business_network_error)
        errorButton.text = LanguageUtil.getLanguage(mConvertContext, com.cyvonex.playback.R.string.business_refresh)
        // Retrying reruns the whole of initData, including the support check and the network
        // check.
        errorButton.setOnClickListener {
            initData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // These casts require the three views to have a ConstraintLayout as their direct parent;
        // any other parent throws ClassCastException.
        val businessSelectParam = businessSelectView.layoutParams as ConstraintLayout.LayoutParams
        val errorViewParam = errorView.layoutParams as ConstraintLayout.LayoutParams
        val logoParam = logoView.layoutParams as ConstraintLayout.LayoutParams
        // On phones, the selector and error panel get equal 24dp side margins, and the logo gets
        // the same start margin.
        if (isPhone) {
            val padding = mContext.resources.getDimensionPixelOffset(com.cyvonex.playback.R.dimen.config_dp24)
            businessSelectParam.marginStart = padding
            businessSelectParam.marginEnd = padding
            errorViewParam.marginStart = padding
            errorViewParam.marginEnd = padding
            logoParam.marginStart = padding
        } else {
            // Other devices size by screen fraction. For example, on a 2000 px wide screen the
            // selector is 1160 px, the background 1240 px and the error panel 640 px, and the logo
            // starts 420 px in. The background height is 62% of the screen height.
            val screenWidth = DisplayUtil.getScreenWidth(mContext).toFloat()
            businessSelectParam.width = (screenWidth * 0.58f).toInt()
            businessBgView.layoutParams.width = (screenWidth * 0.62f).toInt()
            errorViewParam.width = (screenWidth * 0.32f).toInt()
            logoParam.marginStart = (screenWidth * 0.21f).toInt()
            val screenHeight = DisplayUtil.getScreenHeight(mContext)
            businessBgView.layoutParams.height = (screenHeight * 0.62f).toInt()
        }

        val selectHint = LanguageUtil.getLanguage(mConvertContext, com.cyvonex.playback.R.string.business_select_hint)
        businessSelectView.setBusinessHintText(selectHint)
        val confirmText = LanguageUtil.getLanguage(mConvertContext, com.cyvonex.playback.R.string.business_confirm)
        businessSelectView.setConfirmText(confirmText)
    }

    /**
     * Shows the error panel and passes true to the selector status. The message is unused, so the
     * null from the offline path is harmless.
     */
    override fun onGetBusinessDataFailed(msg: String?) {
        businessSelectView.setBusinessSelectorStatus(true)
        errorView.visibility = View.VISIBLE
    }

    override fun onGetBusinessDataSuccess(updateModel: ArrayList<BusinessModel>?) {
        // A null or empty list is handled exactly like a failed request.
        if (updateModel == null || updateModel.isEmpty()) {
            businessSelectView.setBusinessSelectorStatus(true)
            errorView.visibility = View.VISIBLE
            return
        }

        businessSelectView.setBusinessSelectorStatus(false)
        errorView.visibility = View.GONE
        businessSelectView.setBusinessList(updateModel)
        // Each successful load sets a new list and replaces the previous selection listener.
        businessSelectView.setOnBusinessSelectListener(object : MultiBusinessView.BusinessSelectListener {
            override fun onBusinessSelected(selectBusiness: BusinessModel) {
                // TextUtils.isEmpty also covers a null code, so such a selection stores nothing
                // and opens nothing.
                if (TextUtils.isEmpty(selectBusiness.code)) return
                VLog.d(logTag, "chooseBusiness=" + selectBusiness.code)

                // 缓存选择的业务线
                SharePreUtil.saveStringData(mActivity, "vk_cr_code", selectBusiness.code)
                // The code is saved before SiteHelper.onBusinessChanged runs, so any read of the
                // stored value during that call sees the new business.
                SiteHelper.onBusinessChanged(mActivity)
                // 添加业务线公共属性
                SensorHelper.addCommonParams("business", selectBusiness.code)

                // 跳转到登录, 选择One-Key Login/Kakao Login
                val loginConfig = SiteLoginConfig.INSTANCE
                // The first enabled option wins: one-key login comes before Kakao login, and the
                // plain login route is used when neither is enabled.
                val actionPath = when {
                    loginConfig.isOneKeyLoginEnabled() -> "/user/oneKeyLogin"
                    loginConfig.isKakaoLoginEnabled() -> "/user/kakaoLogin"
                    else -> "/user/login"
                }
                // This activity stays open behind the login route until a sign-in or sign-up
                // broadcast finishes it.
                RouteNavigator.getInstance().build(actionPath)
                        .withBoolean("showClose", true)
                        .navigation(mActivity)
            }
        })
    }

    /**
     * A prompt failure only clears the prompt data and leaves the error panel alone, so the
     * business list can still show.
     */
    override fun onGetUserPromptDataFailed(msg: String?) {
        businessSelectView.setUserPromptData(null)
    }

    override fun onGetUserPromptDataSuccess(updateModel: UserPromptModel?) {
        businessSelectView.setUserPromptData(updateModel)
    }

    override fun createPresenter(): BusinessPresenter {
        return BusinessPresenter()
    }

    /**
     * Every finish, including those from initData and the receiver, also reports the activity's
     * end to ActivityInfo.
     */
    override fun finish() {
        super.finish()
        ActivityInfo.finishActivity(ChooseBusinessActivity::class.java.name)
    }

    /**
     * The trace start and end calls bracket super.onCreate, so the traced span covers the base
     * class's creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(ChooseBusinessActivity::class.java.name)
        super.onCreate(savedInstanceState)
        ActivityInfo.endTraceActivity(ChooseBusinessActivity::class.java.name)
    }

    override fun onStart() {
        ActivityInfo.onStartTrace(ChooseBusinessActivity::class.java.name)
        super.onStart()
        ActivityInfo.endStartTrace(ChooseBusinessActivity::class.java.name)
    }

    /**
     * Unlike the other overrides, stop is reported after super.onStop returns.
     */
    override fun onStop() {
        super.onStop()
        ActivityInfo.stopActivity()
    }

    override fun onRestart() {
        ActivityInfo.onReStartTrace(ChooseBusinessActivity::class.java.name)
        super.onRestart()
        ActivityInfo.endReStartTrace(ChooseBusinessActivity::class.java.name)
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(ChooseBusinessActivity::class.java.name)
        super.onResume()
        ActivityInfo.endResumeTrace(ChooseBusinessActivity::class.java.name)
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(ChooseBusinessActivity::class.java.name)
        super.onPause()
        ActivityInfo.endPauseActivity(ChooseBusinessActivity::class.java.name)
    }

    /**
     * Unregisters the receiver from initData, so a broadcast arriving after destruction cannot
     * call finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginResultReceiver)
    }
}
