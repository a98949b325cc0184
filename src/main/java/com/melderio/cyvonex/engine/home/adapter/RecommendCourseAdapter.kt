/*
 * Turns CMS config nodes into recommended-course cards in a RecyclerView. Each card has a rounded
 * cover image, an optional tinted tag, a title, a description and an action button. The
 * ListAdapter diffs each submitted list through DIFF_CALLBACK. onCreateViewHolder inflates a card
 * and caches its views in the holder. onBindViewHolder fills those views and sets up two click
 * paths: the button routes to the item's URL after a login check, and the cover opens a video
 * player.
 */
package com.melderio.cyvonex.engine.home.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.bean.CMSConfigNodeData
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.activity.RecommendVideoPlayerAct
import com.bumptech.glide.Glide
import router.RouteNavigator

/**
 * Rows are matched by DIFF_CALLBACK, so two nodes with the same title count as the same row and
 * are rebound only when their contents differ.
 */
class RecommendCourseAdapter : ListAdapter<CMSConfigNodeData, RecommendCourseAdapter.RecommendCourseViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecommendCourseViewHolder, position: Int) {
        val item = getItem(position)
        // The radius is read from the dimension resource, so RoundedCorners follows the dp8 value
        // on any screen density.
        val cornerRadius = holder.coverView.context.resources.getDimensionPixelSize(R.dimen.config_dp8)
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
        // The default cover shows while the image loads and again after a failed load.
        Glide.with(holder.coverView.context)
            .load(item.image)
            .placeholder(R.drawable.vkg_phone_home_rcmd_cover_default)
            .error(R.drawable.vkg_phone_home_rcmd_cover_default)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(holder.coverView)
        // mutate() gives this view its own drawable state, so tinting one card's tag does not
        // recolor other tags loaded from the same resource.
        ViewCompat.setBackground(holder.tagView, ResourcesCompat.getDrawable(holder.tagView.resources, R.drawable.vkg_phone_home_shape_rcmd_tag_bg, null)?.mutate()?.apply {
            try {
                // tabColor is trimmed before parsing, so a value such as " #FF8800 " still parses.
                // A null tabColor leaves the drawable untinted.
                val color = item.tabColor?.trim()?.let { Color.parseColor(it) }
                color?.let {
                    setTint(it)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
        // The text is cleared as well as hidden, so a recycled holder does not carry over a
        // previous card's tag.
        if (item.tabTitle.isNullOrEmpty()) {
            holder.tagView.visibility = View.GONE
            holder.tagView.text = ""
        } else {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = item.tabTitle
        }
        holder.titleView.text = item.title
        holder.descView.text = item.content
        holder.actionView.text = item.buttonTitle
        holder.actionView.setOnClickListener {
            // The click is traced before the URL check, so taps on cards without a URL are still
            // recorded.
            PhoneHomeTrace.getInstance().clickRCMDCourseBook(item.title, item.buttonUrl)
            if (item.buttonUrl.isNullOrEmpty()) return@setOnClickListener
            // A signed-out user is sent to login with the showClose and fromMain flags, and the
            // target route is not opened on this tap.
            if (!AccountManager.getInstance().isLoggedIn) {
                RouteNavigator.getInstance()
                    .build("/user/login")
                    .withBoolean("showClose", true)
                    .withBoolean("fromMain", true)
                    .navigation(it.context)
                return@setOnClickListener
            }
            RouteNavigator.getInstance().build(item.buttonUrl).navigation(it.context)
        }
        holder.coverContainer.setOnClickListener {
            PhoneHomeTrace.getInstance().clickRCMDCourseVideo(item.title, item.video)
            // Cards without a video only record the trace. Otherwise the player receives the
            // title, video and cover, plus the button's URL and text.
            if (item.video.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(it.context, RecommendVideoPlayerAct::class.java)
            intent.putExtra("title", item.title)
            intent.putExtra("videoUrl", item.video)
            intent.putExtra("coverUrl", item.image)
            intent.putExtra("actionUrl", item.buttonUrl)
            intent.putExtra("actionText", item.buttonTitle)
            it.context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendCourseViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout root's params are applied.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.vkg_phone_home_viewholder_recommend_child_item, parent, false
        )

        return RecommendCourseViewHolder(view)
    }

    inner class RecommendCourseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val coverContainer: ViewGroup = rootView.findViewById(R.id.cover_container)
        val coverView: ImageView = rootView.findViewById(R.id.iv_cover)
        val tagView: TextView = rootView.findViewById(R.id.tv_tag)
        val titleView: TextView = rootView.findViewById(R.id.tv_title)
        val descView: TextView = rootView.findViewById(R.id.tv_desc)
        val actionView: TextView = rootView.findViewById(R.id.btn_action)
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<CMSConfigNodeData> = object : DiffUtil.ItemCallback<CMSConfigNodeData>() {
            override fun areItemsTheSame(oldItem: CMSConfigNodeData, newItem: CMSConfigNodeData): Boolean {
                // Row identity rests on the title alone.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: CMSConfigNodeData, newItem: CMSConfigNodeData): Boolean {
                // Content comparison relies on CMSConfigNodeData's own equality.
                return oldItem == newItem
            }
        }
    }
}
