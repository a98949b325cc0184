/*
 * Wraps the XXPermissions library in a chained request. Callers set the permissions and an
 * optional explanation, then call start(), which reports success at once when nothing needs
 * asking. Otherwise it shows an explanation dialog and runs the system request only if the user
 * confirms. On denial it shows a second dialog that offers the settings page, and that outcome
 * goes through the same callback. Both dialogs choose a phone or a balloon layout per device and
 * cannot be cancelled, so only their buttons move the flow on; requestPermission must run before
 * start.
 */
package com.melderio.cyvonex.engine.business.permisson

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils
import com.melderio.cyvonex.engine.commonui.view.MaxHeightScrollView
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

@Instrumented
class VKPermissionRequest {

    /**
     * Set only by requestPermission. Because it is lateinit, reading it in start before that call
     * throws instead of reaching the empty check.
     */
    private lateinit var permissions: Array<String>
    /**
     * Used for grant checks, string lookup and XXPermissions.with. The Fragment constructor stores
     * the fragment's host activity here, not the fragment.
     */
    private val delegate: Context
    /**
     * Shown in the explanation dialog and in the phone layout of the denied dialog. It stays empty
     * unless a setDescription overload runs.
     */
    private var description: String = ""

    companion object {
        const val TAG = "VKPermissionRequest"
    }

    constructor(delegate: Context){
        this.delegate = delegate
    }

    constructor(fragment: Fragment){
        // requireActivity throws when the fragment is not attached, so this constructor can only
        // be used while it is attached.
        this.delegate = fragment.requireActivity()
    }

    /**
     * start treats a true result for the whole array as meaning no dialog or request is needed.
     */
    fun isGranted(permissions: Array<String>): Boolean {
        return XXPermissions.isGranted(this.delegate, permissions)
    }

    /**
     * Returns the same instance so setDescription and start can be chained after it.
     */
    fun requestPermission(permissions: Array<String>): VKPermissionRequest {
        this.permissions = permissions
        return this
    }

    fun setDescription(@StringRes description: Int): VKPermissionRequest{
        // The resource is resolved now with the delegate's resources, so the text follows the
        // configuration at call time, not at dialog time.
        this.description = delegate.resources.getString(description)
        return this
    }

    fun setDescription(description: String): VKPermissionRequest {
        this.description = description
        return this
    }

    /**
     * action receives (true, null) when already granted or granted from the settings page, and
     * (true, grants) on a full grant from the request. It receives (false, null) when the
     * explanation is declined or settings returns denied, and (false, denies) when the denied
     * dialog is cancelled. If the activity is finishing or destroyed when a dialog should appear,
     * action is never called.
     */
    fun start(action: (Boolean, List<String>?) -> Unit) {
        // An empty array fails here with a RuntimeException before any check or dialog.
        if (permissions.isEmpty()) {
            throw RuntimeException("request permissions is null or empty")
        }

        if (isGranted(permissions)) {
            action.invoke(true, null)
            return
        }

        // Dialogs need an Activity. An Activity delegate is used as is; any other Context falls
        // back to whatever CustomActivityManager reports as the current activity.
        val activity = when (val c = this.delegate) {
            is Activity -> c
            is Fragment -> c.requireActivity()
            else -> CustomActivityManager.getInstance().getCurrentActivity()
        }

        // explain why the permissions are needed before asking for them
        showDescriptionDialog(activity, description) {
            // The value is true only from the confirm button of the explanation dialog; the other
            // button yields false.
            when {
                // user declined
                !it -> action.invoke(false, null)
                // user agreed, start the permission request
                else -> XXPermissions.with(this.delegate).permission(permissions)
                    .request(object : OnPermissionCallback {
                        // The never flag is not consulted, so a one-time denial and a permanent
                        // one both lead to the same settings prompt.
                        override fun onDenied(denies: List<String>?, never: Boolean) {
                            // denied: offer to open the settings page
                            showDeniedNeverDialog(activity) {
                                // In the denied dialog true comes from the cancel button, the
                                // reverse of the explanation dialog's meaning.
                                if (it){
                                    action.invoke(false, denies)
                                }else{
                                    // Opens the settings page for the denied permissions only;
                                    // both page outcomes report a null list.
                                    XXPermissions.startPermissionActivity(activity, denies, object : OnPermissionPageCallback{
                                        override fun onDenied() {
                                            action.invoke(false, null)
                                        }

                                        override fun onGranted() {
                                            action.invoke(true, null)
                                        }
                                    })
                                }
                            }
                        }

                        override fun onGranted(grants: List<String>?, all: Boolean) {
                            // A partial grant reports nothing from here. For example, with 2 of 3
                            // permissions granted all is false and this method does not invoke
                            // action.
                            if (all) {
                                action.invoke(true, grants)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Requests the given permissions again and reports the result to [action].
     */
    private fun requestPermissionAgain(
        activity: Activity, ps: List<String>,
        action: (Boolean, List<String>?) -> Unit
    ) {
        // Both buttons of the follow-up dialog end in action(false, denies) because the listener's
        // argument is ignored, and no settings page is opened.
        XXPermissions.with(activity).permission(ps)
            .request(object : OnPermissionCallback {
                override fun onDenied(denies: List<String>?, never: Boolean) {
                    showDeniedNeverDialog(activity) {
                        action.invoke(false, denies)
                    }
                }

                override fun onGranted(grants: List<String>?, all: Boolean) {
                    action.invoke(true, grants)
                }
            })
    }

    /**
     * The listener gets true from the cancel button and false from the go-to-settings button. For
     * a finishing or destroyed activity it returns with no dialog and no listener call.
     */
    private fun showDeniedNeverDialog(activity: Activity, listener: (Boolean) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val permissionDialog = Dialog(activity, R.style.CommonDialogTheme)
        val resources: Resources = activity.resources
        var dialogView: View? = null

        // Phones inflate common_base_dialog with dialog_* ids; other devices inflate the balloon
        // layout with tv_* and btn_* ids.
        val isPhone = DeviceUtil.isPhone(activity)
        if (isPhone) {
            dialogView =
                XMLParseInstrumentation.inflate(activity, R.layout.common_base_dialog, null)
            val leftBtn = dialogView.findViewById<TextView>(R.id.dialog_left_btn)
            val rightBtn = dialogView.findViewById<TextView>(R.id.dialog_right_btn)
            val closeIcon = dialogView.findViewById<View>(R.id.dialog_close)
            // Hiding the close icon leaves the two buttons as the only exits, in line with the
            // dialog being non-cancelable.
            closeIcon.visibility = View.GONE

            val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
            titleView.text = resources.getString(R.string.dialog_warm_reminder)

            val dialog_common_desc_scroll =
                dialogView.findViewById<MaxHeightScrollView>(R.id.dialog_common_desc_scroll)
            val currentOrientation = activity.resources.configuration.orientation
            // In landscape the description area is capped at 120dp, converted to pixels, so long
            // text scrolls instead of growing the dialog.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                (dialog_common_desc_scroll as MaxHeightScrollView).setMaxHeight(
                    DisplayUtil.dip2px(activity, 120f)
                )
                VLog.i(TAG, "currentOrientation=LAND")
            }
            val tvContent = dialogView.findViewById<TextView>(R.id.dialog_common_desc)
            // Shows the builder's description, the same text as the explanation dialog; the
            // balloon branch uses a fixed string instead.
            tvContent.text = description


            leftBtn.text = resources.getString(R.string.business_cancel)
            rightBtn.text = resources.getString(R.string.go_to_setting)

            CommonBtnUtils.setDialogSecondaryBtn(
                activity, leftBtn,
                Gravity.CENTER
            )
            CommonBtnUtils.setDialogMajorBtn(
                activity, rightBtn,
                Gravity.CENTER
            )

            // The listener runs before dismiss, so the dialog closes only after the listener
            // returns.
            leftBtn.setOnClickListener {
                listener.invoke(true)
                permissionDialog.dismiss()
            }
            rightBtn.setOnClickListener {
                listener.invoke(false)
                permissionDialog.dismiss()
            }
        } else {
            dialogView = XMLParseInstrumentation.inflate(
                activity,
                R.layout.common_dialog_balloon_layout,
                null
            )
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = resources.getString(R.string.dialog_warm_reminder)
            val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
            // Fixed resource text, so setDescription has no effect on this dialog on non-phone
            // devices.
            tvContent.text =
                resources.getString(R.string.vkg_permission_common_scription)
            val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)

            btnCancel.text = resources.getString(R.string.business_cancel)
            btnConfirm.text = resources.getString(R.string.go_to_setting)

            CommonBtnUtils.setDialogMajorBtn(activity, btnConfirm, Gravity.CENTER)
            CommonBtnUtils.setDialogSecondaryBtn(activity, btnCancel, Gravity.CENTER)

            btnCancel.setOnClickListener {
                listener.invoke(true)
                permissionDialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                listener.invoke(false)
                permissionDialog.dismiss()
            }
        }
        // Back presses and outside touches cannot close it, so every exit goes through one of the
        // button listeners.
        permissionDialog.setCancelable(false)
        permissionDialog.setCanceledOnTouchOutside(false)
        dialogView?.let {
            permissionDialog.setContentView(it)
        }
        // Without a window the dialog is not shown and no listener runs, so the flow stops without
        // a result.
        permissionDialog.window ?: return
        permissionDialog.show()
    }

    /**
     * Mirrors showDeniedNeverDialog except that confirm yields true and cancel yields false, and
     * both layouts show desc.
     */
    private fun showDescriptionDialog(activity: Activity, desc: String?, listener: (Boolean) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val permissionDialog = Dialog(activity, R.style.CommonDialogTheme)
        val resources: Resources = activity.resources
        var dialogView: View? = null

        val isPhone = DeviceUtil.isPhone(activity)
        if (isPhone) {
            dialogView =
                XMLParseInstrumentation.inflate(activity, R.layout.common_base_dialog, null)
            val leftBtn = dialogView.findViewById<TextView>(R.id.dialog_left_btn)
            val rightBtn = dialogView.findViewById<TextView>(R.id.dialog_right_btn)
            val closeIcon = dialogView.findViewById<View>(R.id.dialog_close)
            closeIcon.visibility = View.GONE

            val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
            titleView.text = resources.getString(R.string.dialog_warm_reminder)

            val dialogCommonDescScroll =
                dialogView.findViewById<ScrollView>(R.id.dialog_common_desc_scroll)
            val currentOrientation = activity.resources.configuration.orientation
            // The type check both limits the 120dp cap to a MaxHeightScrollView and smart-casts
            // it, so setMaxHeight can be called without an explicit cast.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && dialogCommonDescScroll is MaxHeightScrollView) {
                dialogCommonDescScroll.setMaxHeight(
                    DisplayUtil.dip2px(activity, 120f)
                )
                VLog.i(TAG, "currentOrientation=LAND")
            }
            val tvContent = dialogView.findViewById<TextView>(R.id.dialog_common_desc)
            // A null desc leaves the text view empty.
            tvContent.text = desc


            leftBtn.text = resources.getString(R.string.business_cancel)
            rightBtn.text = resources.getString(R.string.go_to_setting)

            CommonBtnUtils.setDialogSecondaryBtn(
                activity, leftBtn,
                Gravity.CENTER
            )
            CommonBtnUtils.setDialogMajorBtn(
                activity, rightBtn,
                Gravity.CENTER
            )

            // Declining here makes start report (false, null) without ever asking the system.
            leftBtn.setOnClickListener {
                listener.invoke(false)
                permissionDialog.dismiss()
            }
            rightBtn.setOnClickListener {
                listener.invoke(true)
                permissionDialog.dismiss()
            }
        } else {
            dialogView = XMLParseInstrumentation.inflate(
                activity,
                R.layout.common_dialog_balloon_layout,
                null
            )
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = resources.getString(R.string.dialog_warm_reminder)
            val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
            // Unlike the denied dialog, the balloon layout also shows the caller's text.
            tvContent.text = desc
            val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)

            btnCancel.text = resources.getString(R.string.business_cancel)
            btnConfirm.text = resources.getString(R.string.go_to_setting)

            CommonBtnUtils.setDialogMajorBtn(activity, btnConfirm, Gravity.CENTER)
            CommonBtnUtils.setDialogSecondaryBtn(activity, btnCancel, Gravity.CENTER)

            btnCancel.setOnClickListener {
                listener.invoke(false)
                permissionDialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                listener.invoke(true)
                permissionDialog.dismiss()
            }
        }
        // Non-cancelable for the same reason as the denied dialog: only a button can end it.
        permissionDialog.setCancelable(false)
        permissionDialog.setCanceledOnTouchOutside(false)
        dialogView?.let {
            permissionDialog.setContentView(it)
        }
        // As in the denied dialog, a missing window ends the flow with no callback.
        permissionDialog.window ?: return
        permissionDialog.show()
    }
}
