package com.melderio.cyvonex.engine.home.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.databinding.ViewholderOperationListItemBinding
import com.melderio.cyvonex.engine.home.model.BannerOperationModel
import com.melderio.cyvonex.engine.home.model.ParentHomeModel

/**
 * The operation row of the paid feed: its title over one [OperationViewHolder] per operation.
 */
class OperationListViewHolder(view: View) : BaseViewHolder<ParentHomeModel>(view) {
    private val binding = ViewholderOperationListItemBinding.bind(view)
    private val operationAdapter = OperationAdapter(view.context)

    init {
        binding.operationRecyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.operationRecyclerView.adapter = operationAdapter
    }

    override fun updateData(model: ParentHomeModel?, position: Int) {
        super.updateData(model, position)
        val operation = model?.operation
        binding.operationTitle.text = operation?.title
        operationAdapter.clearData()
        operationAdapter.updateData(operation?.operationList)
    }

    private class OperationAdapter(context: Context) : BaseRecyclerAdapter<BannerOperationModel, OperationViewHolder>(context) {
        override fun createViewHolder(itemView: View, viewType: Int) = OperationViewHolder(itemView)

        override fun getContentLayoutId(viewType: Int) = R.layout.viewholder_operation_item
    }
}
