/*
 * Holds the views of one learning-info card and caches the measurements the adapter uses while
 * binding: screen width, a 16dp margin and a 24sp text size in pixels, and the corner radii for
 * the header background. All of these are computed once in init, so each bind reuses them without
 * recomputing.
 */
package com.melderio.cyvonex.engine.home.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bun.miitmdid.content.ContextKeeper
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.utils.DisplayUtil

class LearningInfoVH(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView: ConstraintLayout
    /**
     * Holds eight values, in the x/y pair order that GradientDrawable.cornerRadii expects. It
     * starts empty and is replaced at the end of init.
     */
    var radii: FloatArray

    val cardView: ConstraintLayout
    val learningView: View
    val ivHeader: AppCompatImageView
    val studentName: TextView
    val studyDays: TextView
    val studyTime: TextView
    val tvLevel: TextView
    val screenWidth: Int
    val margin: Int
    val timeTextSize: Int

    init {
        rootView = view.findViewById(R.id.learning_root_view)
        radii = FloatArray(0)
        cardView = view.findViewById(R.id.learning_info_card)
        learningView = view.findViewById(R.id.learning_view_top)
        ivHeader = view.findViewById(R.id.iv_header)
        studentName = view.findViewById(R.id.tv_student_name)
        studyDays = view.findViewById(R.id.tv_study_day)
        studyTime = view.findViewById(R.id.tv_study_time)
        tvLevel = view.findViewById(R.id.learning_tv_level)

        // The adapter uses screenWidth to size each card, either as the full width minus two
        // margins or as 77% of it.
        screenWidth = DisplayUtil.getScreenWidth(rootView.context)
        margin = DisplayUtil.dip2px(rootView.context, 16f)
        timeTextSize = DisplayUtil.sp2px(view.context, 24f)

        // Only the top corners are rounded
        val cornerRadius = DisplayUtil.dip2px(ContextKeeper.mContext, 16f).toFloat()
        // The four radius values cover the x and y of top-left and top-right, and the four zeros
        // cover bottom-right and bottom-left.
        radii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )
    }
}
