/*
 * Lists cancel-class reasons and keeps at most one of them selected. The selection is held as a
 * reason value in selectedReasonId, not in the holders. Each holder reports check changes back
 * through onCheckedChanged, which writes that field. The field's setter then rebinds every row,
 * and each row compares its own value against the stored one.
 */
package com.melderio.cyvonex.engine.course_detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.viewholder.CancelReasonViewHolder

class ClassCancelReasonAdapter : ListAdapter<CancelClassReason, CancelReasonViewHolder>(DIFF_CALLBACK), CancelReasonViewHolder.OnCheckedChangeListener {
    /**
     * 获取选中的原因的reason的value值
     */
    var selectedReasonId: Long? = null
        /**
         * item 选中的值改变的时候通知刷新列表
         */
        set(value) {
            // Storing the value before notifying matters, because the rebinding rows read the new
            // id.
            field = value
            // Notifying the full range makes every bound row recompute isSelected, so the
            // previously checked row becomes unchecked. For example, with reason 5 checked,
            // checking reason 3 sets the id to 3, and row 5 rebinds as unchecked.
            notifyItemRangeChanged(0, itemCount)
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        return CancelReasonViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        val data = getItem(position)
        // Rows that share one value would all show as selected.
        val isSelected = data.value == selectedReasonId
        holder.bind(data, isSelected)
    }

    override fun onCheckedChanged(isChecked: Boolean, data: CancelClassReason) {
        // 这里需要刷新列表
        selectedReasonId = if (isChecked) data.value else null
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CancelClassReason> = object : DiffUtil.ItemCallback<CancelClassReason>() {

            override fun areItemsTheSame(old: CancelClassReason, new: CancelClassReason): Boolean {
                // Rows are matched by their value and then compared in full by equals.
                return old.value == new.value
            }

            override fun areContentsTheSame(old: CancelClassReason, new: CancelClassReason): Boolean {
                // Id is the same, check full content in case the item content changed:
                return old == new
            }
        }
    }
}
