/*
 * Shows live course cards in a RecyclerView through a ListAdapter of CourseCardData. Each row
 * wraps a lesson payload and a card type. onBindViewHolder unpacks both and hands them to the
 * CourseCardViewV2 found by VH, together with the row position and the cover resource from
 * CourseResConfig. The same CourseCardClickListener from the constructor is set on every bound
 * card, so all click handling stays in the host.
 */
package com.melderio.cyvonex.engine.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.course.R
import com.melderio.cyvonex.engine.course.bean.CourseCardData
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

@Instrumented
class LiveCourseListAdapter(private val listener: CourseCardClickListener) :
    ListAdapter<CourseCardData, LiveCourseListAdapter.VH>(DiffCallBack()) {
    private var hasDinoRights = false

    fun setHasDinoRights(hasDinoRights: Boolean) {
        this.hasDinoRights = hasDinoRights
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            XMLParseInstrumentation.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.vkg_course_ai_card_item,
                parent,
                false
            )
        )
    }

    public override fun onBindViewHolder(holder: VH, position: Int) {
        val courseCardData = getItem(position)
        val courseCardView = holder.cardView
        val data = courseCardData.data
        val cardType = courseCardData.cardType
        // The cover resource is read from CourseResConfig on every bind rather than cached in the
        // adapter.
        courseCardView.bindData(data, position, cardType, CourseResConfig.getCourseCardCoverRes())
        // The listener is set again on each bind because holders are reused across rows.
        holder.cardView.setOnCardClickListener(listener)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CourseCardViewV2

        init {
            // The lookup runs once per holder, and the cast fails when the holder is created if
            // the inflated layout has no course_cardViewV2 of this type.
            cardView = itemView.findViewById<CourseCardViewV2>(R.id.course_cardViewV2) as CourseCardViewV2
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<CourseCardData>() {
        public override fun areItemsTheSame(oldItem: CourseCardData, newItem: CourseCardData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CourseCardData, newItem: CourseCardData): Boolean {
            return oldItem.data.lessonId == newItem.data.lessonId
        }
    }

    companion object {
        const val TAG: String = "LiveCourseListAdapter"
    }
}
