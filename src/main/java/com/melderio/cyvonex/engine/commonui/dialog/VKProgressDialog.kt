/*
 * A modal loading dialog that shows a layout with a rotating icon. The rotation runs from each
 * onStart and is cleared in onStop, so it only spins while the dialog is started. On non-phone
 * devices each start also hides the system bars.
 */
package com.melderio.cyvonex.engine.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.melderio.cyvonex.engine.commonui.R
import com.melderio.cyvonex.engine.utils.DeviceUtil

/**
 * 自定义 Loading Dialog
 */
class VKProgressDialog(context: Context)
    : Dialog(context, R.style.VKBase_Theme_Dialog_Progress) {

    /**
     * Nullable because findViewById returns null when the inflated layout has no view with that
     * id, so every use goes through ?.
     */
    private val iconView: ImageView?
    private val rotateAnimation: Animation

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_progress_dialog, null)
        iconView = view.findViewById(R.id.iv_icon)
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.common_anim_loading)
        setContentView(view)

        DeviceUtil.isPhone(context)
    }

    override fun onStart() {
        super.onStart()
        // This is restarted on every start and paired with clearAnimation in onStop.
        iconView?.startAnimation(rotateAnimation)
        if (!DeviceUtil.isPhone(context)) {
            window?.run {
                // Lets the window draw behind the system bars and then hides the status and
                // navigation bars, using the decor view's insets controller.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                WindowCompat.getInsetsController(this, this.decorView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        iconView?.clearAnimation()
    }
}
