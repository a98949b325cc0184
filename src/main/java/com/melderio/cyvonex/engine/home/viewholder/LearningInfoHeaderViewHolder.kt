/*
 * Binds a header row for parent home models; it adds no behaviour of its own, and binding defers
 * entirely to the base view holder.
 */
package com.melderio.cyvonex.engine.home.viewholder

import android.view.View

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.model.ParentHomeModel

class LearningInfoHeaderViewHolder(view: View) : BaseViewHolder<ParentHomeModel>(view) {

    companion object {
        const val TAG = "LearningInfoHeaderViewHolder"
    }

    override fun updateData(t: ParentHomeModel, position: Int) {
        super.updateData(t, position)
    }
}
