/*
 * Shows AI course cards in a RecyclerView list that ListAdapter diffs. onCreateViewHolder inflates
 * the card item layout through the XMLParseInstrumentation wrapper, and VH looks up the
 * AICourseCardViewV2 once per holder. onBindViewHolder then passes the bean and traceFrom to that
 * card along with two callbacks. The callbacks forward enter-room and resource taps to the
 * OnAICardClickListener given at construction, always paired with the bean of the bound row.
 */
package com.melderio.cyvonex.engine.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course.R
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.course_detail.widget.AICourseCardViewV2
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

@Instrumented
class AICourseListAdapter(private val listener: OnAICardClickListener, private val traceFrom: String) :
    ListAdapter<AICourseBean, AICourseListAdapter.VH>(
        DiffCallBack()
    ) {
    /**
     * The host implements these callbacks; the resource callback receives both the course and the
     * tapped resource, so the host does not need to look the course up itself.
     */
    interface OnAICardClickListener {
        fun onAICardEnterRoomClick(bean: AICourseBean)
        fun onAICardResourceClick(course: AICourseBean, resource: CourseResourceModel)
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
        val bean = getItem(position)
        val cardView = holder.cardView
        // Both lambdas capture the bean from this bind, so a recycled holder reports the item it
        // was most recently bound to, not an earlier one.
        cardView.bindData(bean, traceFrom, { listener.onAICardEnterRoomClick(bean) },
            { data -> listener.onAICardResourceClick(bean, data) })
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: AICourseCardViewV2

        init {
            // The lookup runs once per holder, and the cast fails when the holder is created if
            // the inflated layout has no course_cardView of this type.
            cardView = itemView.findViewById<AICourseCardViewV2>(R.id.course_cardView) as AICourseCardViewV2
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<AICourseBean>() {
        public override fun areItemsTheSame(oldItem: AICourseBean, newItem: AICourseBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AICourseBean, newItem: AICourseBean): Boolean {
            return oldItem.lessonId == newItem.lessonId
        }
    }

    companion object {
        const val TAG: String = "AICourseListAdapter"
    }
}
