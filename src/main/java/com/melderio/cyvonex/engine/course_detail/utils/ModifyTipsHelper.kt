/*
 * Decides whether to ask the signed-in user to change their phone number before the caller's
 * action goes ahead, and then either shows a blocking dialog or runs the continuation at once.
 * showModifyStatus reads the account flag and two per-user SharedPreferences values: a skip count
 * and the time the user last skipped. It hands off to showModifyTip only when those values call
 * for the prompt. Skipping in the dialog bumps both values and then runs the listener. Confirming
 * routes to the change-phone page and does not run the listener, so the caller's action stops
 * there.
 */
package com.melderio.cyvonex.engine.course_detail.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.router.RouterProxy
import com.melderio.cyvonex.engine.utils.DateUtil
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Instrumented
object ModifyTipsHelper {
    /**
     * Builds and shows the prompt for a given skip count; the listener is run only from the cancel
     * path.
     */
    private fun showModifyTip(context: Context, jumpCount: Int, listener: () -> Unit) {
        // Prefs keys are this id plus a fixed suffix, so counts are kept per user; a failed lookup
        // falls back to an empty id.
        val id: String = try {
            AccountManager.getInstance().userIdPreference
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
        val dialog = Dialog(context, R.style.CommonDialogTheme)
        // Both flags stop back-press and outside taps from closing it, so the user must choose one
        // of the two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val view = XMLParseInstrumentation.inflate(context, R.layout.course_detail_modify_tip_layout, null)
        val tipContainer = view.findViewById<View>(R.id.fl_tip_container)
        val gd = GradientDrawable()
        gd.setColor(CommonUIConfig.getAppPrimaryColor())
        gd.cornerRadius = DisplayUtil.dip2px(context, 100f).toFloat()
        tipContainer.background = gd
        val btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
        CommonBtnUtils.setDialogSecondaryBtn(context, btnCancel, 17)
        CommonBtnUtils.setDialogMajorBtn(context, btnConfirm, 17)
        // From the third showing on, skipping is no longer offered and only confirm remains.
        if(jumpCount>=2){
            btnCancel.visibility = View.GONE
        }else{
            btnCancel.visibility = View.VISIBLE
        }
        // Shows how many skips remain: jumpCount 0 gives 2, jumpCount 1 gives 1.
        btnCancel.text = String.format(context.resources.getString(R.string.change_phone_later), (2 - jumpCount))
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            RouterProxy.navigation("/user/changeUserPhoneNumber")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
            // The time is saved before the count, and both are saved before listener(), so a later
            // showModifyStatus call sees this skip.
            SharePreUtil.saveLongData(context , id+"modifyLastShowTime", System.currentTimeMillis())
            SharePreUtil.saveIntData(context , id+"modifyJumpCount", jumpCount+1)
            listener()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        dialog.setContentView(view)
        // With no window, the method returns before show(), so neither the dialog appears nor the
        // listener runs.
        if (dialog.window == null) {
            return
        }
        DialogFullScreenUtil.setWindow(dialog)
        dialog.show()
    }

    /**
     * Runs listener directly unless the account says to show the tip; otherwise chooses by skip
     * count and last skip time.
     */
    fun showModifyStatus(context: Context, listener: () -> Unit) {
        var showTip = false
        val id: String = try {
            // Set inside the try, so if AccountManager throws, showTip stays false and the caller
            // just proceeds.
            showTip = AccountManager.getInstance().showModifyTip
            AccountManager.getInstance().userIdPreference
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
        if(!showTip){
            listener()
            return
        }
        val jumpCount = SharePreUtil.getIntData(context, id+"modifyJumpCount", 0)
        val lastShowTime = SharePreUtil.getLongData(context, id+"modifyLastShowTime", 0)
        VLog.i("elank","id=$id,modifyJumpCount=$jumpCount,lastShowTime=$lastShowTime")
        // Under two skips, the prompt reappears only when DateUtil.isMoreThanOneDay is true for
        // the last skip time; otherwise control falls to the final listener() call.
        if (jumpCount < 2) {
            if (DateUtil.isMoreThanOneDay(lastShowTime)) {
                showModifyTip(context, jumpCount, listener)
                return
            }
        } else {
            // At two or more skips, DateUtil.isData(lastShowTime) true lets the user through;
            // otherwise the dialog, now without a skip button, is shown.
            if (DateUtil.isData(lastShowTime)) {
                listener()
                return
            }
            showModifyTip(context, jumpCount, listener)
            return
        }
        listener()
    }
}
