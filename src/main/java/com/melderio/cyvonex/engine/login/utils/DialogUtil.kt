/*
 * Builds the login module's consent dialogs: an alert and a full-screen variant that ask to
 * confirm automatic sign-up, and a privacy agreement dialog. Both sign-up dialogs share one
 * message builder that highlights the privacy title and makes it open the browser route. The
 * privacy dialog is kept in a single shared field, so repeated calls while it is showing do
 * nothing. That field is cleared on dismiss or when the hosting activity has been destroyed. Theme
 * colours and titles come from LoginModule.theme when it is set, with built-in resources
 * otherwise.
 */
package com.melderio.cyvonex.engine.login.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented

import router.RouteNavigator

@Instrumented
object DialogUtil {

    /**
     * Holds the privacy dialog while it exists; its dismiss listener sets this to null, and so
     * does showPrivacyDialog when the host activity is destroyed.
     */
    private var _privacyDialog: Dialog? = null

    /**
     * Unwraps the dialog's context chain until it reaches an Activity and reports that activity's
     * destroyed state; a chain with no Activity counts as not destroyed.
     */
    private fun isHostDestroyed(dialog: Dialog): Boolean {
        var ctx: Context? = dialog.context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx.isDestroyed
            ctx = ctx.baseContext
        }
        return false
    }

    /**
     * Dismisses only a showing dialog whose activity is alive and not finishing; otherwise it logs
     * and leaves the dialog as it is.
     */
    private fun dismissLoadingDialog(dialog: Dialog?, activity: Activity?) {
        if (dialog != null && dialog.isShowing) {
            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                dialog.dismiss()
            } else {
                VLog.e("DialogUtil", "dialog已经销毁，不执行dismiss操作")
            }
        }
    }

    /**
     * Uses the theme's policy title when a theme is set, otherwise the default highlight string,
     * and inserts it into the sign-up message.
     */
    private fun getPrivacySpannable(context: Context) :Spannable{
        val ruleName = LoginModule.theme?.let { context.getString(it.signUpPolicyTitle) }
            ?: context.getString(R.string.login_app_register_privacy_highlight)
        val ruleDesc = context.getString(R.string.login_auto_sign_up_dialog_message, ruleName)
        // The title is located by its first occurrence, and the click and colour spans both cover
        // start to start plus the title length.
        val start = ruleDesc.indexOf(ruleName)
        val spannable = SpannableString(ruleDesc)
        val url = CMSContentHelper.getInstance().getPrivacy(LoginModule.capacity.privacyWebUrl)
        // Clicking the title opens the browser route with the CMS privacy URL and the protocol
        // title, and asks it to show a back button.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouteNavigator.getInstance().build("/app/browser")
                    .withString("url", url)
                    .withString("mTitle", context.getString(R.string.procotcal))
                    .withBoolean("needBack", true)
                    .navigation()
            }
        }, start, start + ruleName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val color = LoginModule.theme?.primaryColor ?: context.getColor(R.color.vkg_login_study_primary_color)
        spannable.setSpan(ForegroundColorSpan(color), start, start + ruleName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Shows a standard alert; cancel only dismisses, while confirm dismisses before running
     * onConfirm.
     */
    fun showAutoSignUpDialog(context: Context, onConfirm: () -> Unit) {

        val tips = getPrivacySpannable(context)

        val dialog = AlertDialog
            .Builder(context)
            .setTitle(R.string.login_auto_sign_up_dialog_title)
            .setMessage(tips)
            .setNegativeButton(R.string.vk_major_dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.vk_major_dialog_confirm) { dialog, _ ->
                dialog.dismiss()
                onConfirm.invoke()
            }
            .create()
        dialog.show()
        // The message view exists only after show, so link handling is attached afterwards;
        // without it, taps on the title span would not be handled.
        dialog.findViewById<TextView?>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Returns without showing unless the context is an Activity that is neither destroyed nor
     * finishing, because the dialog needs a live window.
     */
    fun showAutoSignUpFullDialog(context: Context, onConfirm: () -> Unit) {
        if(context !is Activity){
            return
        }
        if(context.isDestroyed || context.isFinishing){
            return
        }
        val dialog =
            Dialog(context, R.style.CommonDialogTheme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(context, R.layout.common_dialog_balloon_layout, null)
        val btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        tvTitle.setText(R.string.login_auto_sign_up_dialog_title)
        val tips = getPrivacySpannable(context)
        tvContent.text = tips
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        CommonBtnUtils.setDialogSecondaryBtn(
            context,
            btnCancel,
            Gravity.CENTER
        )
        CommonBtnUtils.setDialogMajorBtn(
            context,
            btnConfirm,
            Gravity.CENTER
        )

        // Cancel dismisses through the activity liveness check.
        btnCancel.setOnClickListener {
            dismissLoadingDialog(
                dialog,
                context
            )
        }
        // Unlike cancel, confirm runs onConfirm but does not dismiss the dialog here.
        btnConfirm.setOnClickListener {
            onConfirm.invoke()
        }
        dialog.setContentView(view)
        // With no window there is nothing to make full screen or show, so the method stops here.
        if (dialog.window == null) {
            return
        }
        DialogFullScreenUtil.setWindow(dialog)
        dialog.show()
    }



    /**
     * Shows the privacy agreement dialog, either reusing the single shared instance or building
     * it; both callbacks are optional.
     */
    fun showPrivacyDialog(
        context: Context,
        onDisagree: (() -> Unit)? = null,
        onAgree: (() -> Unit)? = null,
    ) {
        // A dialog whose activity was destroyed cannot be shown again, so it is dropped and
        // rebuilt for the new context.
        if (_privacyDialog?.let { isHostDestroyed(it) } == true) {
            _privacyDialog = null
        }
        // A second call while the dialog is up does nothing, so that call's callbacks are ignored.
        if (_privacyDialog?.isShowing == true) {
            return
        }
        // Building happens only when no instance exists, and the button listeners capture the
        // callbacks passed at build time.
        if (_privacyDialog == null) {
            _privacyDialog = Dialog(context, R.style.CommonDialogTheme)
            val view: View =   View.inflate(context, R.layout.common_base_dialog, null)
            val dialogContainer = view.findViewById<ViewGroup>(R.id.dialog_container)
            val btnLeft = view.findViewById<TextView>(R.id.dialog_left_btn)
            val btnRight = view.findViewById<TextView>(R.id.dialog_right_btn)
            dialogContainer?.let {
                // The container background is cast to GradientDrawable so its corners can be
                // rounded to 8dp.
                val drawable = dialogContainer.background as GradientDrawable
                drawable.cornerRadius = DisplayUtil.dip2px(context, 8f).toFloat()
            }

            view.findViewById<View>(R.id.dialog_close).visibility = View.GONE
            val title = view.findViewById<TextView>(R.id.dialog_title).apply {
                text =
                    context.resources.getString(R.string.vk_service_agreement_and_privacy_policy)
                gravity = Gravity.START
            }

            val desc = view.findViewById<TextView>(R.id.dialog_common_desc).apply {
                gravity = Gravity.START
            }

            // Applied only when a theme is set: the left button is outlined in the primary colour,
            // the right button takes the theme's background, and the policy title is made
            // clickable.
            LoginModule.theme?.let { theme ->


                val shape = GradientDrawable()
                shape.setStroke(
                    DisplayUtil.dip2px(context, 1f),
                    theme.primaryColor
                )
                val radius = context.resources.getDimension(R.dimen.config_dp8)
                shape.cornerRadius = radius
                btnLeft.background = shape
                btnLeft.setTextColor(theme.primaryColor)

                btnRight.setBackgroundResource(theme.primaryButton)

                val privacyTitle = context.resources.getString(theme.signUpPolicyTitle)
                val privacyDesc =
                    context.resources.getString(
                        R.string.vk_please_read_and_agree_agreement,
                        privacyTitle
                    )
                // For example, a title found at index 10 with length 14 gives spans over 10 to 24.
                val start = privacyDesc.indexOf(privacyTitle)
                val end = start + privacyTitle.length

                val spanBuilder = SpannableString(privacyDesc)
                val privacyUrl =
                    CMSContentHelper.getInstance().getPrivacy(LoginModule.capacity.privacyWebUrl)
                val privacyClickSpan = PrivacyClickSpan(privacyUrl)
                spanBuilder.setSpan(
                    privacyClickSpan,
                    start,
                    end,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanBuilder.setSpan(
                    ForegroundColorSpan(theme.primaryColor),
                    start,
                    end,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                )

                desc.text = spanBuilder
                desc.movementMethod = LinkMovementMethod.getInstance()
            }

            btnLeft.text = context.resources.getString(R.string.config_disagree)
            btnRight.text = context.resources.getString(R.string.config_agree)

            // Each button dismisses first, which clears the shared field through the dismiss
            // listener, and then runs its callback if one was given.
            btnLeft.setOnClickListener {
                _privacyDialog?.dismiss()
                onDisagree?.let {
                    it()
                }
            }

            btnRight.setOnClickListener {
                _privacyDialog?.dismiss()
                onAgree?.let {
                    it()
                }
            }

            _privacyDialog?.setContentView(view)
        }
        // The dialog cannot be cancelled by back or by an outside touch, so the user must pick a
        // button.
        _privacyDialog?.let {
            var dialog = _privacyDialog
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            // Clearing the field on dismiss makes the next call build a fresh dialog with that
            // call's callbacks.
            dialog?.setOnDismissListener {
                _privacyDialog = null
            }
            // Without a window the dialog is not shown, but it stays stored in the field.
            if (dialog?.window == null) {
                return
            }
            dialog?.show()
        }
    }

}
