/*
 * Shows a one-time full-screen guide over the course detail page that dims everything except a
 * highlighted card area, with an info panel beside it. The caller must assign transparentRect
 * before show(), because onCreate reads it to place both the GuideDrawable hole and the info
 * layout. show() checks a stored boolean and returns early once it is true. Any dismissal writes
 * that flag, so after the first dismissal later show() calls do nothing.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.app.Dialog
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.melderio.cyvonex.engine.commonui.utils.RTLHelper
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog

/**
 * desc   : Course Detail 页面课程卡片的引导 Dialog，只展示一次
 */
class CourseCardViewGuideDialog(private val context: Context) :
    Dialog(context, R.style.Theme_CourseCardGuideDialog) {
    companion object {
        const val TAG = "CourseCardViewGuideDialog"
        const val KEY_SHOW_COURSE_CARD_GUIDE = "showCourseCardGuide"
    }

    /**
     * Screen coordinates of the highlighted card; reading it while still unassigned throws, so set
     * it before show().
     */
    lateinit var transparentRect: RectF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            // Lets content draw under the system bars so the dimmed overlay and the hole line up
            // with full-screen coordinates.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowCompat.getInsetsController(this, decorView)
                .hide(WindowInsetsCompat.Type.systemBars())
        }

        val rootLayout = findViewById<ViewGroup>(android.R.id.content)

        val guideView = View(context)
        guideView.background = GuideDrawable(
            transparentRect,
            DisplayUtil.dip2px(context, 30f).toFloat()
        )
        rootLayout.addView(
            guideView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        val guideInfoView = LayoutInflater.from(context).inflate(
            R.layout.course_detail_course_card_guide_layout, null
        )
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Lines the top of the info panel up with the top of the highlighted rect.
        lp.topMargin = transparentRect.top.toInt()

        if (RTLHelper.isRTL(context)) {
            // In RTL the start margin is measured from the right edge, so with a 1080px screen and
            // rect.left 200 the margin is 880, leaving a 200px panel to the left of the rect.
            lp.marginStart = DisplayUtil.getScreenWidth(context) - transparentRect.left.toInt()
        } else {
            lp.marginStart = transparentRect.right.toInt()
        }
        rootLayout.addView(guideInfoView, lp)

        // The done button lives in the inflated guide layout added to the content view above, so
        // it can be found through the dialog.
        findViewById<View>(R.id.btn_guide_done).setOnClickListener {
            VLog.d(TAG, "Dismiss Button Click")
            dismiss()
        }

        // Runs on every dismissal, including back-press, so the guide is marked as seen however it
        // closes.
        setOnDismissListener {
            SharePreUtil.saveBooleanData(context, KEY_SHOW_COURSE_CARD_GUIDE, true)
        }
    }

    override fun show() {
        val alreadyShow = SharePreUtil.getBooleanData(context, KEY_SHOW_COURSE_CARD_GUIDE, false)
        VLog.d(TAG, "alreadyShow: $alreadyShow")
        if (alreadyShow) {
            return
        }

        super.show()
    }
}
