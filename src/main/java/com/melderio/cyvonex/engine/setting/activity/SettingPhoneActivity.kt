/*
 * Builds the settings screen reached at route "/app/setting": rows for notification and mic/camera
 * permissions, cache clearing, logout, language, account management and a privacy link. Both
 * permission toggles either request the permission through an Activity Result launcher or open
 * system settings, and every path ends by re-reading the real permission state into the toggle.
 * Launcher callbacks and onResume feed that refresh. The lateinit toggle views must be assigned in
 * initView before any of these checks run, or reading them throws. Whether a login token exists
 * decides the logout behaviour and whether the language and account rows are shown.
 */
package com.melderio.cyvonex.engine.setting.activity

import android.Manifest
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.business.utils.AppCacheUtil
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.router.RouterFactory
import com.melderio.cyvonex.engine.router.RouterProxy
import com.melderio.cyvonex.engine.setting.R
import com.melderio.cyvonex.engine.setting.theme.SettingsModule
import com.melderio.cyvonex.engine.setting.utils.PermissionUtil
import com.melderio.cyvonex.engine.setting.widget.SettingItemView
import com.melderio.cyvonex.engine.utils.NotificationUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog
import kotlin.jvm.JvmField
import router.RouteNavigator

@Route(path = "/app/setting")
class SettingPhoneActivity : BaseActivity() {

    /**
     * Read by checkMicCameraState, which runs from the launcher callback, the toggle listener and
     * onResume.
     */
    private lateinit var micCameraView: SettingItemView
    private lateinit var pushItemView: SettingItemView

    @JvmField
    @Autowired(name = "isFree")
    var isFree: Boolean = false

    // 麦克风和摄像头权限请求
    private val micCameraPermissionLaunch: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            VLog.d(TAG, "Mic and camera permission result: $result")
            // 无论权限请求结果如何，都需要更新UI状态
            checkMicCameraState()
            // 如果有任一权限被拒绝，显示引导对话框
            var hasDenied = false
            // return@forEach only skips to the next entry, so every entry is still visited. The
            // flag ends true if any permission came back false, e.g. {audio=true, camera=false}.
            result.values.forEach { granted ->
                if (!granted) {
                    hasDenied = true
                    return@forEach
                }
            }
            // After a real request was denied, the dialog is opened with false, so confirming goes
            // to system settings instead of asking again.
            if (hasDenied) {
                showMicCameraPermissionDialog(false)
            }
        }

    // 通知权限请求
    private val notifyPermissionLaunch: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // 权限请求完成后，更新通知状态UI
            VLog.d(TAG, "Notification permission result: $isGranted")
            // Only refreshes the toggle; a denial here shows no follow-up dialog.
            checkNotificationState()
        }

    /**
     * 更新麦克风和摄像头权限UI显示
     */
    private fun checkMicCameraState(): Boolean {
        // Returns the combined mic and camera result as well as showing it, so the click listener
        // uses the same value both to refresh the toggle and to choose its branch.
        val micCameraGranted = PermissionUtil.checkAudioAndCamera(this)
        VLog.d(TAG, "checkMicCameraState result: $micCameraGranted")
        micCameraView.setChecked(micCameraGranted)
        return micCameraGranted
    }

    /**
     * 更新通知权限UI显示
     */
    private fun checkNotificationState() {
        val openState = NotificationUtil.isPermissionOpen(applicationContext)
        pushItemView.setChecked(openState)
    }

    /**
     * The confirm action re-reads the token and navigates to "/user/logout" only when one exists.
     * Exceptions are printed and swallowed, so the dialog closes either way; cancel does nothing
     * beyond the default dismiss.
     */
    private fun loginOutDialog(): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.config_logout_tips))
        builder.setPositiveButton(getString(R.string.config_logout_sure)) { dialog: DialogInterface?, id: Int ->
            try {
                val tokenPreference = AccountManager.getInstance(applicationContext).tokenPreference
                if (StringUtil.isNotEmpty(tokenPreference)) {
                    val exitRouter = RouterFactory.createRouter("/user/logout", null)
                    RouterProxy.navigation(exitRouter, mContext)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.setNegativeButton(getString(R.string.config_logout_cancel)) { dialog: DialogInterface?, id: Int -> }
        return builder.create()
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_settings_activity_phone
    }

    override fun initView() {
        val titleTextView = findViewById<TextView>(R.id.tv_title)
        titleTextView.text = getText(R.string.config_VKSetting_Title)
        findViewById<View>(R.id.iv_back).setOnClickListener { v: View? ->
            finish()
        }

        // 获取通知权限视图并设置点击事件
        pushItemView = findViewById(R.id.msg_push_layer)
        // An app cannot revoke a granted permission, so an enabled state opens settings. When
        // disabled, API 33+ requests POST_NOTIFICATIONS at runtime, while older versions only
        // offer the settings screen.
        pushItemView.setToggleClickListener { v: View? ->
            if (NotificationUtil.isPermissionOpen(this)) {
                NotificationUtil.openPermissionSetting(applicationContext)
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    notifyPermissionLaunch.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    NotificationUtil.openPermissionSetting(applicationContext)
                }
            }
        }

        // 麦克风和相机权限设置
        micCameraView = findViewById(R.id.mic_camera_layer)
        // If a rationale is due, the user has denied before, so the explanation dialog is shown
        // with true and confirming requests again. Otherwise the request is launched directly; a
        // permanent denial then returns at once and the launcher callback offers settings.
        micCameraView.setToggleClickListener { v: View? ->
            if (checkMicCameraState()) {
                // 当权限已经授予时，点击跳转到系统设置
                PermissionUtil.gotoSysPermissionSettings(this)
            } else {
                // 权限未授予，申请权限
                val permissions = PermissionUtil.MIC_CAMERA_PERMISSIONS
                if (PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
                    // 用户之前拒绝过，先显示权限说明对话框
                    showMicCameraPermissionDialog(true)
                } else {
                    // 直接请求权限
                    micCameraPermissionLaunch.launch(permissions)
                }
            }
        }

        micCameraView.setVisibility(if (isFree) View.GONE else View.VISIBLE)

        val clearCacheLayer = findViewById<SettingItemView>(R.id.clear_cache_layer)
        // The cache-size string becomes the subtitle, and the clear callback hands back the new
        // size string to replace it.
        val cacheSize = AppCacheUtil.getCacheSize(this)
        clearCacheLayer.setSubTitle(cacheSize)
        clearCacheLayer.setOnClickListener { v: View? ->
            AppCacheUtil.clearAllCache(this) { it ->
                clearCacheLayer.setSubTitle(it)
                Toast.makeText(this, R.string.config_VKSetting_Toast_CleanSuccess, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // With an empty token the user gets a toast and no dialog. If reading the token throws,
        // the error is only printed and the dialog still opens.
        findViewById<View>(R.id.b_logout).setOnClickListener { view: View? ->
            try {
                val tokenPreference = AccountManager.getInstance(applicationContext).tokenPreference
                if (StringUtil.isEmpty(tokenPreference)) {
                    ShowUtils.showToast(
                        applicationContext,
                        getString(R.string.please_login_first)
                    )
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val dialog = loginOutDialog()
            dialog.show()
        }
        val languageLayer = findViewById<SettingItemView>(R.id.language_layer)
        languageLayer.setOnClickListener { v: View? ->
            //跳转语言市场选择
            RouteNavigator.getInstance().build("/app/languageChange").navigation(this)
        }
        // The language row is hidden for users who are not logged in.
        if (TextUtils.isEmpty(AccountManager.getInstance(this).tokenPreference)) {
            languageLayer.setVisibility(View.GONE)
        }

        //账号管理
        val accountManager = findViewById<SettingItemView>(R.id.account_manager_layer)
        // Shown only when the theme allows account removal and a token exists; the click listener
        // is attached in both cases.
        if (SettingsModule.theme.supportAccountRemove && !TextUtils.isEmpty(AccountManager.getInstance(this).tokenPreference)) {
            accountManager.setVisibility( View.VISIBLE)
        }else {
            accountManager.setVisibility( View.GONE)
        }
        accountManager.setOnClickListener { v: View? ->
            //注销账号
            RouteNavigator.getInstance().build("/user/accountManager").navigation(this)
        }

        // The privacy URL comes from the CMS helper, keyed by the theme's privacyURL. A null or
        // empty result hides the row, and the same value is passed as "url" to the browser route.
        val privacy: String? = CMSContentHelper.getInstance().getPrivacy(SettingsModule.theme.privacyURL)
        //隐私协议
        val privacyLayout = findViewById<View>(R.id.privacy_layout)
        if (privacy.isNullOrEmpty()) {
            privacyLayout.setVisibility(View.GONE)
        } else {
            privacyLayout.setVisibility(View.VISIBLE)
        }
        privacyLayout.setOnClickListener{ view: View? ->
            RouteNavigator.getInstance()
                .build("/app/browser")
                .withString("url", privacy)
                .withBoolean("needBack", true)
                .navigation()
        }
    }

    override fun initData() {}

    /**
     * Re-checking here picks up changes the user made in system settings while the app was in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationState()
        // 在onResume时检查权限状态，如果用户已经在系统设置中修改了权限，恢复到APP时会自动更新UI
        checkMicCameraState()
    }

    /**
     * 显示麦克风和摄像头权限引导对话框
     * @param firstRequest 为true时确认后重新申请权限，否则跳转系统设置
     */
    private fun showMicCameraPermissionDialog(firstRequest: Boolean) {
        // firstRequest is true only from the rationale path, where confirming requests the
        // permissions again; false comes from the denial callback and leads to system settings.
        VLog.d(TAG, "showMicCameraPermissionDialog showRational: $firstRequest")
        AlertDialog.Builder(this@SettingPhoneActivity)
            .setTitle(R.string.vk_major_dialog_notice_title)
            .setMessage(R.string.settings_mic_camera_explain_text)
            .setPositiveButton(R.string.go_to_setting) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                if (firstRequest) {
                    // 重新申请权限
                    micCameraPermissionLaunch.launch(PermissionUtil.MIC_CAMERA_PERMISSIONS)
                } else {
                    // 否则，引导用户去系统设置页面
                    PermissionUtil.gotoSysPermissionSettings(this@SettingPhoneActivity)
                }
            }
            .setNegativeButton(R.string.vk_major_dialog_cancel) { dialog, which -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * Log tag shared by the permission-related VLog calls.
         */
        const val TAG = "SettingPhoneActivity"
    }
}
