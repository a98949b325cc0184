/*
 * Hosts the phone-binding flow that follows a Kakao login, in a navigation graph whose start
 * destination receives this activity's intent extras (the "account" and "quickLogon" strings that
 * KakaoLoginActivity.toFurtherInfo sends). The activity closes itself once a local sign-in or
 * sign-up success broadcast arrives. The receiver is registered in onCreate and unregistered in
 * onDestroy. initView runs only after navController has been assigned.
 */
package com.melderio.cyvonex.engine.kakao

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@Route(path = "/user/kakaoBindTel")
class KakaoBindTelActivity : BaseActivity() {
    /**
     * Assigned in onCreate from the NavHostFragment, and read by the back-icon listener.
     */
    private lateinit var navController: NavController
    override val layoutContentId: Int
        get() = R.layout.vkg_kakao_activity_bind_tel

    /**
     * Finishes the activity on either success action, whichever screen of the graph is showing.
     * Any other action is ignored.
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

    override fun initView() {
        // The back icon steps back inside the navigation graph, and finishes the activity from the start destination.
        findViewById<View>(R.id.iv_back).setOnClickListener { v ->
            if (navController.previousBackStackEntry == null) finish() else navController.popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val extras = this.intent.extras
        // Passing the extras as the graph's start arguments lets the first destination read them
        // without reaching back into the activity intent.
        navController.setGraph(R.navigation.vkg_kakao_bind_tel_graph, extras)

        val filter = IntentFilter()
        filter.addAction("cyvonex.intent.action.SIGN_IN_SUCCESS")
        filter.addAction("cyvonex.intent.action.SIGN_UP_SUCCESS")
        LocalBroadcastManager.getInstance(this).registerReceiver(loginResultReceiver, filter)

        initView()
        initData()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, which keeps each registration in onCreate paired
        // with exactly one removal.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginResultReceiver)
        super.onDestroy()
    }
}
