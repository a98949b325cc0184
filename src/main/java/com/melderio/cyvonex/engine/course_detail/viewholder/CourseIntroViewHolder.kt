/*
 * Fills the lesson-introduction row with the objective, vocabulary, sentence patterns and grammar
 * from the model's lesson detail, using views resolved once at creation.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel

class CourseIntroViewHolder(val context: Context, val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val goalDetail: TextView
    private val vacDetail:TextView
    private val senDetail: TextView
    private val graDetail: TextView

    init {
        goalDetail = itemView.findViewById(R.id.goal_detail)
        vacDetail = itemView.findViewById(R.id.vac_detail)
        senDetail = itemView.findViewById(R.id.sen_detail)
        graDetail = itemView.findViewById(R.id.gra_detail)
    }

    fun bindData(data: PhoneCourseDetailModel) {
        // When there is no lesson detail, none of the four views is set, so they keep whatever
        // text they already had.
        data.curriculumLessonDetail?.let {
            detail->
            goalDetail.text = detail.objective
            vacDetail.text = detail.vocabularies
            senDetail.text = detail.sentencePatterns
            // A null or empty grammar value shows the literal "N/A"; the other three fields are
            // shown exactly as given, even when null.
            graDetail.text =  if (detail.grammar.isNullOrEmpty()) "N/A" else detail.grammar
        }
    }
}
