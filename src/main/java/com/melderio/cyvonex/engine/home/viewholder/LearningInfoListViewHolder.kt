/*
 * Hosts a horizontally scrolling nested list of learning info for a home model. The nested
 * RecyclerView and its adapter are wired once, when the holder is created. Each bind only pushes
 * the model's learningInfo into that same adapter, so a recycled holder keeps one adapter
 * instance.
 */
package com.melderio.cyvonex.engine.home.viewholder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.adapter.LearningInfoAdapter
import com.melderio.cyvonex.engine.home.model.HomeModel

class LearningInfoListViewHolder(view: View) : BaseViewHolder<HomeModel>(view) {

    companion object {
        const val TAG = "LearningInfoListViewHolder"
    }

    private val recyclerView: RecyclerView = view.findViewById(R.id.learning_info_recycler)
    private val learningInfoAdapter: LearningInfoAdapter

    init {
        val layoutManager = LinearLayoutManager(view.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.layoutManager = layoutManager
        learningInfoAdapter = LearningInfoAdapter()
        recyclerView.adapter = learningInfoAdapter
    }

    override fun updateData(model: HomeModel, position: Int) {
        super.updateData(model, position)
        // Replaces the adapter's contents on every bind, so a recycled holder shows the new
        // model's items.
        learningInfoAdapter.updateInfoList(model.learningInfo)
    }
}
