/*
 * Hosts the login flow as a navigation graph inside one activity. It picks the start screen from
 * the temp-password flag, or from the email and phone login capability, and shows or hides the
 * back button on each destination change. It also reapplies themed drawables when the site
 * changes, pads the navigation host by the system-bar insets, and lifts it while the soft keyboard
 * is open. backView and navController are lateinit, so initView and initNavRouter must have run
 * before back clicks, destination callbacks, switchBackView or site changes touch them.
 */
package com.melderio.cyvonex.engine.login

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.res.ResourcesManager
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/user/login")
class StudyAccountActivity : Hilt_StudyAccountActivity(), StudyAccountPage, BusinessSiteManager.ObserverSiteChange,
    NavController.OnDestinationChangedListener {
    companion object {
        const val TAG = "StudyAccountActivity"
    }

    private lateinit var logoView: ImageView
    private lateinit var insetImageView: ImageView
    private lateinit var backView: ImageView
    private lateinit var navController: NavController

    /**
     * Remembers the last keyboard state seen by the layout listener, so each show or hide starts
     * only one animation instead of one per layout pass.
     */
    private var isKeyboardVisible = false

    /**
     * When true, the back button stays visible even on destinations listed in ignoreBackRouteIds,
     * because disableBack returns early.
     */
    @Autowired
    @JvmField
    var showClose: Boolean = false

    /**
     * Filled from the "isResetTempPassword" extra; when true, the graph starts on the set-password
     * screen.
     */
    @Autowired(name = "isResetTempPassword")
    @JvmField
    var tempPasswordReset: Boolean = false

    // Destinations on which the back button is hidden
    private val ignoreBackRouteIds = arrayListOf(
        R.id.vkg_login_phone_fragment,
        R.id.vkg_login_mail_fragment,
        R.id.vkg_login_register_phone_fragment,
        R.id.vkg_login_register_mail_fragment,
    )

    /**
     * Created disabled, and its handler only logs.
     */
    private val onBackPressedImpl = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            VLog.d(TAG, "handleOnBackPressed")
        }
    }


    /**
     * A no-op while showClose is set, so a close-style button is never hidden by destination
     * changes.
     */
    private fun disableBack() {
        if (showClose) {
            return
        }
        backView.isVisible = false
        VLog.d(TAG, "disableBack")
    }

    private fun enableBack() {
        backView.isVisible = true
        VLog.d(TAG, "enableBack")
    }

    private fun initNavRouter() {
        val fragment: Fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        navController = NavHostFragment.findNavController(fragment)
        val navGraph =
            navController.navInflater.inflate(R.navigation.vkg_login_study_nav_graph)
        // In the reset branch the intent extras become the start destination's arguments; the
        // other branch sets the graph without arguments.
        if (tempPasswordReset) {
            navGraph.setStartDestination(R.id.vkg_login_set_password_fragment)
            navController.setGraph(navGraph, intent.extras)
        } else {
            // Email is the start screen only if it is both the default and supported; otherwise
            // phone is, so an unsupported email default falls back to phone.
            navGraph.setStartDestination(if (LoginModule.capacity.isEmailSignInDefault && LoginModule.capacity.isSupportEmailLogin()) R.id.vkg_login_mail_fragment else R.id.vkg_login_phone_fragment)
            navController.graph = navGraph
        }
        // Removing before adding keeps a repeated initNavRouter call from registering this
        // listener twice.
        navController.removeOnDestinationChangedListener(this)
        navController.addOnDestinationChangedListener(this)
    }

    override fun getLayoutContentId(): Int = R.layout.vkg_login_study_main_activity

    override fun hideNavigationBar(): Boolean = true

    override fun initData() {
        initNavRouter()
    }

    override fun initView() {
        logoView = findViewById(R.id.iv_logo)
        insetImageView = findViewById(R.id.iv_inset)
        backView = findViewById(R.id.iv_back)
        backView.setOnClickListener {
            navController.popBackStack()
        }
        // Sets the initial visibility only; each later destination change overrides it through
        // enableBack or disableBack.
        backView.visibility = if (showClose) View.VISIBLE else View.GONE

        LoginModule.theme?.let {
            logoView.setImageDrawable(
                ResourcesManager.getResources(this).getDrawable(it.logo, null)
            )
            insetImageView.setImageDrawable(
                ResourcesManager.getResources(this).getDrawable(it.backgroundInset, null)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme comes before super.onCreate so the theme is in place before the content view is
        // inflated.
        LoginModule.theme?.let {
            setTheme(it.themeId)
        }

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val nav = v.findViewById<ViewGroup>(R.id.nav_host_fragment)
            nav.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Return CONSUMED so the window insets don't keep passing
            // down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
        super.onCreate(savedInstanceState)
        VLog.d(
            TAG, "onCreate ${BusinessSiteManager.getCurrentSite(this)}"
                    + " showClose: $showClose " + this
        )
        BusinessSiteManager.addObserver(this)

        val navView = findViewById<FragmentContainerView>(R.id.nav_host_fragment)

        // Shift the navigation host up while the soft keyboard is shown
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {

            val rectangle = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            VLog.d(TAG, "onGlobalLayoutListener rect: $rectangle")
            val screenHeight = window.decorView.rootView.height
            val keypadHeight = screenHeight - rectangle.bottom
            VLog.d(TAG, "onGlobalLayoutListener keypadHeight: $keypadHeight screenHeight: $screenHeight")
            // A hidden area over 15% of the root height counts as a keyboard: with a 2000 px root
            // and a frame bottom of 1200, keypadHeight is 800, which is above 300, so the host
            // moves up by 800 / 3 ≈ 266.7 px.
            if (keypadHeight > screenHeight * 0.15) {
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true
                    navView
                        .animate()
                        .translationY(-keypadHeight / 3.0f)
                        .setDuration(200)
                        .start()
                }
            } else {
                // Once the hidden area drops to 15% or less, the host animates back to its resting
                // position.
                if (isKeyboardVisible) {
                    isKeyboardVisible = false
                    navView
                        .animate()
                        .translationY(0f)
                        .setDuration(200)
                        .start()
                }
            }
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )

    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        VLog.e(TAG, "destination changed: $destination " + controller.currentBackStack.value.size)
        // Destinations in the list hide the back button, unless showClose is set; every other
        // destination shows it.
        if (ignoreBackRouteIds.contains(destination.id)) {
            disableBack()
        } else {
            enableBack()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate, so site changes stop reaching this destroyed
        // activity.
        BusinessSiteManager.removeObserver(this)
    }

    /**
     * The site value is not read; the drawables are reloaded from the current theme through
     * ResourcesManager, which keeps the previous images when no theme is set.
     */
    override fun onSiteChanged(site: String) {
        LoginModule.theme?.let {
            logoView.setImageDrawable(
                ResourcesManager.getResources(this).getDrawable(it.logo, null)
            )
            insetImageView.setImageDrawable(
                ResourcesManager.getResources(this).getDrawable(it.backgroundInset, null)
            )
        }
    }

    override fun switchBackView(show: Boolean) {
        if (show) {
            enableBack()
        } else {
            disableBack()
        }
    }
}
