/*
 * Hosts the navigation graph for binding a phone number and is reached through the
 * /user/kakaoBindTel route. The launching intent's extras become the start destination's
 * arguments. The toolbar back arrow moves back through the graph's destinations and closes the
 * activity only from the first one.
 */
package com.melderio.cyvonex.engine.login.kakao

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.login.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/kakaoBindTel")
class KakaoBindTelActivity : Hilt_KakaoBindTelActivity() {

    companion object {
        const val TAG = "KakaoBindTelActivity"
    }

    private lateinit var navController: NavController

    override fun getLayoutContentId(): Int = R.layout.vkg_kakao_activity_bind_tel

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            // Finishes when no earlier destination exists, because at the start destination there
            // is nothing left to pop.
            if (navController.previousBackStackEntry == null) finish() else navController.popBackStack()
        }
    }

    override fun initData() {

    }

    /**
     * The graph is set here from the NavHostFragment; the back button set up in initView pops it
     * when tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Passing intent.extras hands route arguments to the first fragment.
        navController.setGraph(R.navigation.vkg_kakao_bind_tel_graph, intent.extras)
    }
}
