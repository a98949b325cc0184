/*
 * Dialog with a title, a message and one confirm button, inflated from its own layout under the
 * common dialog theme. Callers set text through setTitle and setContentText and wire the button
 * through setPositiveButton.
 */
package com.melderio.cyvonex.engine.login.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil

class VKStudyDialog (context: Context) : Dialog(context, R.style.CommonDialogTheme) {
    private val titleView: TextView
    private val contentView: TextView
    private val confirmBtn: TextView

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.vkg_login_study_china_region_dialog, null)
        titleView = content.findViewById(R.id.tv_title)
        contentView = content.findViewById(R.id.tv_content)
        confirmBtn = content.findViewById(R.id.btn_confirm)
        CommonBtnUtils.setDialogMajorBtn(context, confirmBtn, Gravity.CENTER)
        setContentView(content)
        DialogFullScreenUtil.setWindow(this)
    }

    fun setContentText(text: CharSequence) {
        contentView.text = text
    }

    /**
     * 设置确认按钮点击事件监听器
     *
     * @param text         按钮的文本内容
     * @param listener     确认按钮点击事件处理
     */
    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) {
        confirmBtn.text = text
        // Each call replaces the button's click handler; the listener runs first with
        // BUTTON_POSITIVE, then the dialog is dismissed, so the listener sees it still showing.
        confirmBtn.setOnClickListener{
            listener.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Updates both the window title through super and the inflated title view; a null title
        // leaves the view empty.
        super.setTitle(title)
        titleView.text = title
    }
}
