/*
 * Shows either the teacher's evaluation of a course or an empty-state layout, based on whether
 * teacherEvaluation is empty. When there is text, a tap on the feedback label opens classReportUrl
 * through the router, or shows a toast when no URL is set. Views are looked up once in init and
 * reused on every bindData.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.ExpandTextView
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import router.RouteNavigator

class CommentViewHolder(val context: Context, val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val translate: Button
    private val expandMore: ImageButton
    private val commentDetail: TextView
    private val commentTitle: TextView
    private val tvCF: TextView
    private val hasComment: LinearLayout
    private val noComment: LinearLayout
    private val textView: ExpandTextView
    /**
     * Holds the evaluation text from the latest bindData call.
     */
    private var localString: String? = null
    fun bindData(data: PhoneCourseDetailModel) {
        localString = data.teacherEvaluation
        // The two layouts are toggled in pairs, so exactly one of them is visible after each bind.
        if (StringUtil.isEmpty(localString)) {
            hasComment.visibility = View.GONE
            noComment.visibility = View.VISIBLE
        } else {
            hasComment.visibility = View.VISIBLE
            noComment.visibility = View.GONE
            textView.setText(localString)
            // The URL is read at click time from the model captured by this bind.
            tvCF.setOnClickListener {
                val url =data.classReportUrl
                // Both null and "" count as no report and lead to the toast.
                if(url==null||url.isEmpty()){
                    ShowUtils.showToast(context,R.string.no_class_feedback)
                }else{
                    RouteNavigator.getInstance().build(url).navigation(it.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Runs once per holder, so each findViewById happens at creation rather than on every bind.
     */
    init {
        translate = itemView.findViewById(R.id.translate_button)
        expandMore = itemView.findViewById(R.id.expand_collapse)
        commentDetail = itemView.findViewById(R.id.expandable_text)
        commentTitle = itemView.findViewById(R.id.comment_title)
        tvCF = itemView.findViewById(R.id.tv_cf)
        hasComment = itemView.findViewById(R.id.has_comment)
        noComment = itemView.findViewById(R.id.no_comment)
        textView = itemView.findViewById(R.id.expand_text_view)
    }
}
