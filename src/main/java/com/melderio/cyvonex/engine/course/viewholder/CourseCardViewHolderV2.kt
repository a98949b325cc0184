/*
 * Binds one CourseCardData row into a CourseCardViewV2 for lists built on BaseViewHolder. The card
 * type and click listener are fixed per holder at construction. Each updateData call supplies the
 * lesson payload and position, and fetches the cover resource from CourseResConfig. The
 * three-argument overload also sets the card's hasDinoRights flag after binding.
 */
package com.melderio.cyvonex.engine.course.viewholder

import android.view.View

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.course.R
import com.melderio.cyvonex.engine.course.bean.CourseCardData
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2

class CourseCardViewHolderV2(
    itemView: View,
    private val listener: CourseCardClickListener,
    private val cardType: CourseCardViewV2.CourseCardType
) :
    BaseViewHolder<CourseCardData>(itemView) {
    private val courseCardView: CourseCardViewV2

    init {
        this.courseCardView = itemView.findViewById(R.id.course_cardViewV2)
    }

    /**
     * Calls the base updateData first, then binds the card and attaches the listener again.
     */
    override fun updateData(data: CourseCardData, position: Int) {
        super.updateData(data, position)
        courseCardView.bindData(
            data.data,
            position,
            cardType,
            CourseResConfig.getCourseCardCoverRes()
        )
        courseCardView.setOnCardClickListener(listener)
    }

    /**
     * An entry point for callers that know the dino-rights state; the flag is written to the card
     * after bindData and before the listener is attached.
     */
    fun updateData(data: CourseCardData, position: Int, hasDinoRights: Boolean) {
        courseCardView.bindData(
            data.data,
            position,
            cardType,
            CourseResConfig.getCourseCardCoverRes()
        )
        courseCardView.hasDinoRights = hasDinoRights
        courseCardView.setOnCardClickListener(listener)
    }
}
