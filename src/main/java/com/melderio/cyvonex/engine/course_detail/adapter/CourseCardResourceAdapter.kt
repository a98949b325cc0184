/*
 * Renders a course card's resource list as a vertical timeline of rows, each with an icon, a
 * title, a status mark and connector lines above and below. Status strings drive the UI: "LOCK"
 * disables the title and suppresses the click callback, and "UNDONE", "DONE" and "LOCK" each
 * choose a status drawable. The host sets one click callback through setItemClickListener, and
 * that callback is read when a row is clicked. TaskDiff compares rows by plain equality.
 */
package com.melderio.cyvonex.engine.course_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide

@Instrumented
class CourseCardResourceAdapter
    : ListAdapter<CourseResourceModel, CourseCardResourceAdapter.VH>(TaskDiff()) {
    // Nullable, so a click before any listener is set does nothing except the tracking call.
    private var itemClickListener: ((CourseResourceModel) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((CourseResourceModel) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // The same teacher-materials drawable serves as the placeholder while loading and as the
        // fallback on error.
        Glide.with(holder.iconView).load(item.icon).error(R.drawable.course_detail_icon_teacher_materials).placeholder(R.drawable.course_detail_icon_teacher_materials).into(holder.iconView)
        holder.titleView.text = item.name
        holder.titleView.isEnabled = item.status != "LOCK"
        // Any other status leaves the icon as it was, which on a recycled holder is whatever an
        // earlier row showed.
        when(item.status) {
            "UNDONE" -> { holder.statusView.setImageResource(R.drawable.course_detail_ic_task_uncompleted) }
            "DONE" -> { holder.statusView.setImageResource(R.drawable.course_detail_ic_task_completed) }
            "LOCK" -> { holder.statusView.setImageResource(R.drawable.course_detail_ic_task_lock) }
            else -> {}
        }
        // Connectors join neighbouring rows: the first row has no up line and the last row no down
        // line. With three items, row 0 shows only the down line, row 1 shows both and row 2 shows
        // only the up line. A single item shows neither line.
        if (position == 0) {
            holder.upLineView.visibility = View.GONE
            if (itemCount == 1) {
                holder.downLineView.visibility = View.GONE
            } else {
                holder.downLineView.visibility = View.VISIBLE
            }
        } else if (position == itemCount - 1) {
            holder.upLineView.visibility = View.VISIBLE
            holder.downLineView.visibility = View.GONE
        } else {
            holder.upLineView.visibility = View.VISIBLE
            holder.downLineView.visibility = View.VISIBLE
        }
        // The handler captures the item bound here, so a click reports that item's data.
        holder.itemView.setOnClickListener {
            if(item.status != "LOCK") {
                itemClickListener?.invoke(item)
            }
            // Tracking runs on every click, including clicks on locked rows.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            XMLParseInstrumentation.inflate(
                LayoutInflater.from(parent.context),
                R.layout.course_detail_card_task_item,
                parent,
                false
            )
        )
    }

    class VH(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_item_icon)
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_item_title)
        val statusView: ImageView = itemView.findViewById<ImageView>(R.id.iv_item_select)
        val upLineView: View = itemView.findViewById<View>(R.id.iv_item_right_up_line)
        val downLineView: View = itemView.findViewById<View>(R.id.iv_item_right_down_line)
    }

    class TaskDiff : DiffUtil.ItemCallback<CourseResourceModel>() {
        override fun areItemsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Both checks use equals, so if any field changes, DiffUtil treats the row as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areContentsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
            return oldItem == newItem
        }
    }
}
