/*
 * Shows business sites as a single-choice RecyclerView list. Items arrive through ListAdapter's
 * submitList, and DiffUtil matches them by code. The selection is kept in selectedSite and
 * selectedPosition. A tap on an unselected row updates both, rebinds the old and new rows so their
 * highlight changes, then passes the code to the listener.
 */
package com.melderio.cyvonex.engine.business.site.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.business.databinding.VkgBusinessSiteChoiceItemBinding
import com.bumptech.glide.Glide

class BusinessSiteAdapter(private val itemClickListener: SiteItemClickListener) : ListAdapter<BusinessSiteItem, BusinessSiteAdapter.VH>(
    BusinessSiteAdapter.DiffCallback()
) {

    class DiffCallback : DiffUtil.ItemCallback<BusinessSiteItem>() {
        override fun areItemsTheSame(oldItem: BusinessSiteItem, newItem: BusinessSiteItem): Boolean {
            // Rows count as the same site when their codes match, so a changed name or logo shows
            // as an update rather than a remove and insert.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: BusinessSiteItem, newItem: BusinessSiteItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            VkgBusinessSiteChoiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Code of the highlighted site, where null means no row is highlighted; setting it before rows
     * bind shows a preselected row.
     */
    var selectedSite: String? = null
    /**
     * -1 means there is no earlier row to clear on the next tap.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val isSelected = selectedSite == item.code

        val context = holder.itemView.context
        // item.textColor is a color resource id resolved against the row's context; a selected row
        // uses white instead.
        val textColor = if (isSelected) Color.WHITE else context.getColor(item.textColor)
        ViewCompat.setBackground(
            holder.binding.ivBackground,
            AppCompatResources.getDrawable(context, item.background)
        )
        holder.binding.root.isSelected = isSelected
        holder.binding.tvSiteName.text = item.name
        holder.binding.tvSiteDesc.text = item.description ?: ""
        holder.binding.tvSiteName.setTextColor(textColor)
        holder.binding.tvSiteDesc.setTextColor(textColor)
        Glide.with(holder.binding.ivSiteLogo.context).load(item.logo).into(holder.binding.ivSiteLogo)
        holder.binding.root.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the listener fires only
            // when the selection changes.
            if (selectedSite == item.code) return@setOnClickListener
            // Refresh the previously selected row and the newly selected one
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
            selectedSite = item.code
            // Example: with row 2 selected, tapping row 5 queues rebinds for rows 2 and 5. When
            // they rebind, row 2's code no longer equals selectedSite, so only row 5 draws as
            // selected.
            selectedPosition = position
            notifyItemChanged(position)
            itemClickListener.onSiteItemClick(selectedSite.toString())
        }
    }

    class VH(val binding: VkgBusinessSiteChoiceItemBinding) : RecyclerView.ViewHolder(binding.root)


    interface SiteItemClickListener {
        fun onSiteItemClick(siteCode: String)
    }
}
