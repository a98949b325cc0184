/*
 * Shows study video items as cards in a two-column staggered grid. Each cover's height comes from
 * a column width computed once and the item's image direction. Lists pass through submitList,
 * which copies them before diffing. onBindViewHolder fills the title, subtitle, cover and level
 * badge. Its click handler either sends a signed-out user to login or opens the vlog screen with
 * the rest of the list and a page number. sectionType is read only when that screen is opened, so
 * setSectionType must be called before taps to take effect.
 */
package com.melderio.cyvonex.engine.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import router.RouteNavigator

class StudyVideoListAdapter(val context: Context, private val isPaid: Boolean) :
    ListAdapter<StudyVideoItem, StudyVideoListAdapter.VLogVH>(DiffCallback()) {

    /**
     * The column width is the screen width minus 36dp of spacing, halved. For example, a 1080px
     * screen with dip2px returning 108 gives 486px.
     */
    private val spanWidth: Int = (DisplayUtil.getScreenWidth(context) -
        DisplayUtil.dip2px(context, 36f)).div(2)
    private var sectionType: String? = ""

    fun setSectionType(sectionType: String? = "") {
        this.sectionType = sectionType
    }

    /**
     * Copying into a new ArrayList gives ListAdapter a new list instance every time. Resubmitting
     * the same, mutated list is therefore still diffed rather than skipped as identical.
     */
    override fun submitList(list: MutableList<StudyVideoItem>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onBindViewHolder(holder: VLogVH, position: Int) {
        val item = getItem(position)

        // An empty englishName hides the title row. Otherwise englishName is the title and
        // defaultName is the subtitle, each hidden separately when StringUtil reports it empty.
        if (StringUtil.isEmpty(item.englishName)) {
            holder.titleView.visibility = View.GONE
        } else {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = item.englishName
        }

        if (StringUtil.isEmpty(item.defaultName)) {
            holder.subTitleView.visibility = View.GONE
        } else {
            holder.subTitleView.visibility = View.VISIBLE
            holder.subTitleView.text = item.defaultName
        }

        val mContext = holder.coverView.context
        val layoutParams = holder.coverView.layoutParams
        val picLevel = item.picUrlDirection
        // A picUrlDirection of 1 uses the landscape ratio; any other value uses the portrait one.
        // With spanWidth 486, this gives 486 × 0.53614455 ≈ 260.57, rounded to 261px, or 486 × 1.5
        // = 729px.
        if (picLevel == 1) {
            layoutParams.height = (spanWidth * LANDSCAPE_IMAGE_RATIO).roundToInt()
        } else {
            layoutParams.height = (spanWidth * PORTRAIT_IMAGE_RATIO).roundToInt()
        }
        // The corner radius is converted from 12dp on each bind, and CenterCrop runs first so the
        // rounding applies to the cropped image.
        Glide.with(mContext)
            .load(item.picUrl).placeholder(R.drawable.vkg_phone_home_vlog_image_icon_place_bg)
            .transform(CenterCrop(), RoundedCorners(
                DisplayUtil.dip2px(mContext, 12f))
            )
            .into(holder.coverView)

        // The listener captures the item and position from this bind and sends the paid flag with
        // the trace event.
        holder.itemView.setOnClickListener {
            PhoneHomeTrace.getInstance().eventVideoPlayClick(isPaid, item.sectionId.toString(), item.englishName)
            val token = AccountManager.getInstance().token
            // A null or empty token counts as signed out and leads to the login route instead of
            // playback.
            if (token.isNullOrEmpty()) {
                RouteNavigator
                    .getInstance()
                    .build("/user/login")
                    .navigation(mContext)
            } else {
                // The vlog screen receives the tapped item and every item after it. The page comes
                // from grouping positions by 20: position 45 gives page 2, sent as currentPageNo
                // 3.
                val list = currentList.subList(position, currentList.size)
                val page = position / 20
                RouteNavigator
                    .getInstance()
                    .build("/media/vlog")
                    .withObject("extra_vlog_data", list)
                    .withString("sectionType", sectionType)
                    .withInt("currentPageNo", page + 1)
                    .navigation()
            }
        }
        val tagName = item.tagName
        val tagDefaultName = item.tagDefaultName
        // The badge shows when either name exists. Only the default name shows the default name,
        // only tagName shows tagName, and both show "default(tag)".
        if (!tagName.isNullOrEmpty() || !tagDefaultName.isNullOrEmpty()) {
            holder.levelView.visibility = View.VISIBLE
            holder.levelView.text = if (tagName.isNullOrEmpty()) {
                "%s".format(tagDefaultName ?: "")
            } else if (tagDefaultName.isNullOrEmpty()) {
                "%s".format(tagName)
            } else {
                "%s(%s)".format(tagDefaultName, tagName)
            }
            // The background is chosen from tagName. "C1" gives orange, "B1" or "B2" gives green,
            // and anything else, including an empty tagName, gives blue. C1 is checked first, so a
            // name containing both C1 and B2 is orange.
            if (tagName.isNullOrEmpty()) {
                holder.levelView.setBackgroundResource(R.drawable.vkg_phone_home_vlog_level_blue_bg)
            } else if (tagName.contains("C1")) {
                holder.levelView.setBackgroundResource(R.drawable.vkg_phone_home_vlog_level_orange_bg)
            } else if (tagName.contains("B1") || tagName.contains("B2")) {
                holder.levelView.setBackgroundResource(R.drawable.vkg_phone_home_vlog_level_green_bg)
            } else {
                holder.levelView.setBackgroundResource(R.drawable.vkg_phone_home_vlog_level_blue_bg)
            }
        } else {
            // The badge is hidden explicitly so a recycled holder does not keep an earlier item's
            // badge.
            holder.levelView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VLogVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vkg_phone_home_viewholder_video_list_item, parent, false)
        return VLogVH(view)
    }

    /**
     * isFullSpan is cleared on every attach, so each card occupies a single column of the
     * staggered grid.
     */
    override fun onViewAttachedToWindow(holder: VLogVH) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = false
        }
    }

    class VLogVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: RelativeLayout = itemView.findViewById(R.id.vlog_item_root)
        val coverView: ImageView = itemView.findViewById(R.id.vlog_image_cover)
        val levelView: TextView = itemView.findViewById(R.id.vlog_text_level)
        val titleView: TextView = itemView.findViewById(R.id.vlog_text_title)
        val subTitleView: TextView = itemView.findViewById(R.id.vlog_text_sub_title)
    }

    /**
     * Items match only when the whole objects are equal, and their contents are then compared by
     * sectionId alone.
     */
    class DiffCallback : DiffUtil.ItemCallback<StudyVideoItem>() {
        override fun areItemsTheSame(oldItem: StudyVideoItem, newItem: StudyVideoItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StudyVideoItem, newItem: StudyVideoItem): Boolean {
            return oldItem.sectionId == newItem.sectionId
        }
    }

    companion object {
        const val TAG = "VLogAdapter"
        const val PORTRAIT_IMAGE_RATIO = 1.5f // 长图
        const val LANDSCAPE_IMAGE_RATIO = 0.53614455f // 宽图
    }
}
