/*
 * Shows each CourseResourceModel as a text button, enabled unless its status is LOCK, and passes
 * taps to an optional listener. Each bind sets the text, the enabled state, the click handler and
 * a medium ROBOTO font on the holder's single TextView. List updates are diffed through
 * DiffCallback.
 */
package com.melderio.cyvonex.engine.course_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil
import com.melderio.cyvonex.engine.utils.font.FontType
import com.openrum.sdk.agent.engine.external.Instrumented

@Instrumented
class CourseDetailButtonAdapter : ListAdapter<CourseResourceModel, CourseDetailButtonAdapter.ButtonViewHolder>(DiffCallback()) {
    /**
     * Null until setOnItemClickListener is called; it can be replaced at any time.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = getItem(position)
        // Only the exact status "LOCK" disables the row and its text; any other value, null
        // included, leaves both enabled.
        holder.itemView.isEnabled = item.status != "LOCK"
        val textView = holder.textView
        textView.text = item.name
        textView.isEnabled = item.status != "LOCK"
        // The handler sits on the text view, not the row, and reads listener only at tap time, so
        // a listener set after binding still receives taps; with none set, taps do nothing.
        textView.setOnClickListener {
            listener?.onItemClick(item)
        }
        ChangeFontUtil.getInstance()
            .setViewFont(
                holder.textView,
                FontType.ROBOTO.typeName,
                ChangeFontUtil.getInstance().mediumType
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_detail_button_layout, parent, false)
        return ButtonViewHolder(itemView)
    }

    class ButtonViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: TextView = itemView.findViewById(R.id.tv_title)
    }

    interface OnItemClickListener {
        fun onItemClick(item: CourseResourceModel)
    }

    class DiffCallback : DiffUtil.ItemCallback<CourseResourceModel>() {
        /**
         * Entries count as the same item only when oldItem == newItem, so a change in any compared
         * field is diffed as a removal plus an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Reached only after areItemsTheSame returned true; only name is compared here.
         */
        override fun areContentsTheSame(oldItem: CourseResourceModel, newItem: CourseResourceModel): Boolean {
            return oldItem.name == newItem.name
        }

    }
}
