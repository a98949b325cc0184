/*
 * Shows the add-child entry of the children list. create inflates the layout without attaching it
 * to the parent, and bind sets a tap on the whole row that opens the child creation route; bind
 * must run before taps do anything.
 */
package com.melderio.cyvonex.engine.children.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.children.databinding.VkgChildrenLayoutChildlistItemAddBinding
import router.RouteNavigator

class ChildrenAddViewHolder(private val binding: VkgChildrenLayoutChildlistItemAddBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setOnClickListener {
            // No extras are sent, unlike the edit button in ChildrenInfoViewHolder, which opens
            // the same route with isEdit and the child's details.
            RouteNavigator.getInstance().build("/addchild/create").navigation(it.context)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ChildrenAddViewHolder {
            val inflate = VkgChildrenLayoutChildlistItemAddBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChildrenAddViewHolder(inflate)
        }
    }

}
