/*
 * Shows ad cards in a RecyclerView, sizing each card to the full row when there is one ad and to
 * half the row otherwise. The card width is worked out in getItemCount, which RecyclerView asks
 * before binding, and is stored in a field that onBindViewHolder then applies to every card. A tap
 * first records a trace event for known keys and then opens the link in the browser route when it
 * is a valid URL.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.Target
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.AdInfo
import com.melderio.cyvonex.engine.mine.trace.MineTrace
import com.melderio.cyvonex.engine.utils.DisplayUtil

import router.RouteNavigator

import com.bumptech.glide.Glide

class AdAdapter(context: Context) : ListAdapter<AdInfo, AdAdapter.VH>(AdDiff()) {

    private val screenWidth = DisplayUtil.getScreenWidth(context)
    /**
     * Row width minus 16dp of padding on each side.
     */
    private val availableWidth = screenWidth - 2 * DisplayUtil.dip2px(context, 16f)
    private val divisionWidth = DisplayUtil.dip2px(context, 12f)
    private var minHeight = 0
    private var minWidth = 0
    override fun getItemCount(): Int {
        val count: Int = super.getItemCount()
        minWidth = if (count == 1) {
            availableWidth
        } else {
            // Two or more ads split the row with a 12dp gap; if 16dp were 48px and 12dp were 36px
            // on a 1080px screen, availableWidth is 984 and each card is 984/2 - 36/2 = 474px.
            availableWidth / 2 - divisionWidth / 2
        }
        return count
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.itemView.layoutParams.width = minWidth
        holder.titleView.text = item.title
        holder.subTitleView.text = item.subTitle
        if (item.image.isNotEmpty()) {
            Glide.with(holder.backgroundView.context)
                .load(item.image)
                .override(Target.SIZE_ORIGINAL)
                .into(holder.backgroundView)
        } else {
            // Clears the image so a recycled holder does not keep the previous ad's picture when
            // this ad has none.
            holder.backgroundView.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener {
            when (item.key) {
                "inviteFriends" -> {
                    MineTrace.eventInviteFriends()
                }
                "sharePosters" -> {
                    MineTrace.eventSharePosters()
                }
                else -> {
                    // ignore
                }
            }
            // Links that are empty or not valid URLs still get the trace event above but open
            // nothing.
            if (item.link.isNotEmpty() && URLUtil.isValidUrl(item.link)) {
                RouteNavigator.getInstance()
                    .build("/app/browser")
                    .withString("url", item.link)
                    .withBoolean("needBack", true)
                    .navigation(it.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vkg_parent_mine_ad_card_item_layout, parent, false)
        return VH(view)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val subTitleView: TextView = itemView.findViewById(R.id.tv_sub_title)
        val backgroundView: ImageView = itemView.findViewById(R.id.image_bg)
    }

    companion object {
        private const val SHORT_ASPECT_RATIO = 0.5421686746987951
        private const val LONG_ASPECT_RATIO = 0.26239067055393583
    }
}
