/*
 * Feeds a RecyclerView with a mixed list of category headers and media rows, turning each
 * MediaListItem into one of three view holders. getItemViewType picks the holder kind from the
 * item subtype and, for media rows, from the adapter-wide mediaType. onCreateViewHolder inflates
 * that holder and onBindViewHolder casts the item back and binds it. Media holders fit card
 * heights to the laid-out width, load covers through Glide and report clicks to the
 * OnItemClickListener given at construction. submitList copies each incoming list before
 * ListAdapter diffs it.
 */
package com.melderio.cyvonex.engine.study_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melderio.cyvonex.engine.study_home.R
import com.melderio.cyvonex.engine.study_home.model.CategoryGroup
import com.melderio.cyvonex.engine.study_home.model.MediaResource
import com.bumptech.glide.Glide
import java.util.Locale

class VideoRoomMediaListAdapter(
    private val onItemClickListener: OnItemClickListener,
) : ListAdapter<MediaListItem, RecyclerView.ViewHolder>(MediaListItemDiffCallback()) {

    /**
     * Callbacks receive the bound resource and whatever bind got as position, which
     * onBindViewHolder fills with the item's seriesCategoryId.
     */
    interface OnItemClickListener {
        fun onVideoClick(mediaResource: MediaResource, position: Int)
        fun onAudioClick(mediaResource: MediaResource, position: Int)
    }

    companion object {
        const val ITEM_VIEW_TYPE_CATEGORY = 0
        const val ITEM_VIEW_TYPE_VIDEO_RESOURCE = 1
        const val ITEM_VIEW_TYPE_AUDIO_RESOURCE = 2

        // Drops the fractional part and pads "mm:ss" or "hh:mm:ss" to "hh:mm:ss"
        fun formatTime(time: String): String {
            // Everything from the first dot on is dropped, so "3:7.45" becomes "3:7", splits into
            // two parts and formats as "00:03:07"; "1:02:03.9" becomes "01:02:03".
            val timeStr = time.split(".")[0]
            val splitTimeList = timeStr.split(":")
            // Parts are parsed with toInt, so a non-numeric part throws NumberFormatException; any
            // other part count, including the single empty part from an empty string, returns the
            // text unchanged.
            return when (splitTimeList.size) {
                2 -> {
                    String.format(Locale.ROOT, "00:%02d:%02d",
                        splitTimeList[0].toInt(), splitTimeList[1].toInt())
                }
                3 -> {
                    String.format(Locale.ROOT, "%02d:%02d:%02d",
                        splitTimeList[0].toInt(), splitTimeList[1].toInt(), splitTimeList[2].toInt())
                }
                else -> timeStr
            }
        }
    }

    /**
     * Zero makes every media row a video row and any other value an audio row; setting it does not
     * notify the adapter, so only view types requested afterwards follow the new value.
     */
    var mediaType: Int = 0

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MediaListItem.TypeCategory -> {
            ITEM_VIEW_TYPE_CATEGORY
        }
        is MediaListItem.TypeMediaResource -> {
            if (mediaType == 0) {
                ITEM_VIEW_TYPE_VIDEO_RESOURCE
            } else {
                ITEM_VIEW_TYPE_AUDIO_RESOURCE
            }
        }
    }

    class VideoResourceViewHolder(itemView: View, private val onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        private val cardView = itemView.findViewById<View>(R.id.video_card)
        private val coverView = itemView.findViewById<ImageView>(R.id.iv_video_cover)
        private val nameView: TextView = itemView.findViewById(R.id.tv_video_name)
        private val durationView: TextView = itemView.findViewById(R.id.tv_video_duration)

        private val roundedRadius = itemView.resources.getDimensionPixelSize(R.dimen.config_dp28)
        private val shadowHeight = itemView.resources.getDimensionPixelSize(R.dimen.config_dp12)

        // Aspect ratio: 137x93
        private val cardAspectRatio = 137f / 93f
        // Aspect ratio: 121x62
        private val coverAspectRatio = 121f / 62f

        fun bind(mediaResource: MediaResource, position: Int) {
            // Posted so it runs after layout; a zero width means the card has not been measured
            // yet, and the resize is skipped. A 274 px card gets height 274 / (137/93) = 186 px,
            // and the row becomes 186 plus shadowHeight to leave room for the shadow.
            cardView.post {
                val w = cardView.width
                if (w == 0) return@post
                val card = cardView.layoutParams
                card.height = (w / cardAspectRatio).toInt()
                cardView.layoutParams = card

                val item = itemView.layoutParams
                // Content + shadow
                item.height = card.height + shadowHeight
                itemView.layoutParams = item
            }
            // Reads measuredWidth rather than width; a 242 px wide cover gets height 242 /
            // (121/62) = 124 px.
            coverView.post {
                val w = coverView.measuredWidth
                if (w == 0) return@post
                val cover =  coverView.layoutParams
                cover.height = (w / coverAspectRatio).toInt()
                coverView.layoutParams = cover
            }

            nameView.text = mediaResource.name
            // A null duration becomes an empty string, which formatTime returns unchanged.
            durationView.text = formatTime(mediaResource.duration ?: "")
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(roundedRadius))
            // The placeholder shows while loading, after a failed load and when cover is null; the
            // loaded image is clipped to corners of roundedRadius pixels.
            Glide
                .with(itemView.context)
                .load(mediaResource.cover)
                .placeholder(R.drawable.vkg_study_home_media_video_placeholder)
                .error(R.drawable.vkg_study_home_media_video_placeholder)
                .fallback(R.drawable.vkg_study_home_media_video_placeholder)
                .apply(requestOptions)
                .into(coverView)

            // Set again on every bind so a recycled holder reports the resource it currently
            // shows.
            itemView.setOnClickListener {
                onItemClickListener.onVideoClick(mediaResource, position)
            }
        }

        companion object {
            fun from(parent: ViewGroup, onItemClickListener: OnItemClickListener): VideoResourceViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = layoutInflater.inflate(R.layout.vkg_study_home_item_media_video, parent, false)
                return VideoResourceViewHolder(view, onItemClickListener)
            }
        }
    }

    class AudioResourceViewHolder(itemView: View, private val onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        private val cardView = itemView.findViewById<View>(R.id.audio_card)
        private val coverView = itemView.findViewById<ImageView>(R.id.iv_audio_cover)
        private val nameView: TextView = itemView.findViewById(R.id.tv_audio_name)
        private val durationView: TextView =itemView.findViewById(R.id.tv_audio_duration)

        private val roundedRadius = itemView.resources.getDimensionPixelSize(R.dimen.config_dp28)
        private val shadowHeight = itemView.resources.getDimensionPixelSize(R.dimen.config_dp12)

        // Aspect ratio: 137x64
        private val cardAspectRatio = 137f / 64f

        fun bind(mediaResource: MediaResource, position: Int) {
            // Same post-layout sizing as the video card with a flatter 137:64 ratio: a 274 px card
            // becomes 128 px high plus shadowHeight. The audio cover keeps its layout height.
            cardView.post {
                val w = cardView.width
                if (w == 0) return@post
                val card = cardView.layoutParams
                card.height = (w / cardAspectRatio).toInt()
                cardView.layoutParams = card

                val item = itemView.layoutParams
                // Content + shadow
                item.height = card.height + shadowHeight
                itemView.layoutParams = item
            }

            nameView.text = mediaResource.name
            durationView.text = formatTime(mediaResource.duration ?: "")
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(roundedRadius))
            Glide
                .with(itemView.context)
                .load(mediaResource.cover)
                .placeholder(R.drawable.vkg_study_home_media_audio_placeholder)
                .error(R.drawable.vkg_study_home_media_audio_placeholder)
                .fallback(R.drawable.vkg_study_home_media_audio_placeholder)
                .apply(requestOptions)
                .into(coverView)

            itemView.setOnClickListener {
                onItemClickListener.onAudioClick(mediaResource, position)
            }
        }

        companion object {
            fun from(parent: ViewGroup, onItemClickListener: OnItemClickListener): AudioResourceViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.vkg_study_home_item_media_audio, parent, false)
                return AudioResourceViewHolder(view, onItemClickListener)
            }
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_category_name)

        fun bind(category: CategoryGroup) {
            // Shows the category name followed by its count in parentheses, for example "Math
            // (12)".
            nameView.text = String.format(Locale.ROOT, "%s (%d)",
                category.categoryName, category.count)
        }

        companion object {
            fun from(parent: ViewGroup): CategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.vkg_study_home_item_media_section_category, parent, false)
                return CategoryViewHolder(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so the else branch is reached only for a value that
        // method never returns.
        return when (viewType) {
            ITEM_VIEW_TYPE_CATEGORY -> {
                CategoryViewHolder.from(parent)
            }
            ITEM_VIEW_TYPE_VIDEO_RESOURCE -> {
                VideoResourceViewHolder.from(parent, onItemClickListener)
            }
            ITEM_VIEW_TYPE_AUDIO_RESOURCE -> {
                AudioResourceViewHolder.from(parent, onItemClickListener)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // The cast holds because getItemViewType mapped this position to the category
                // type; a mismatch between holder and item would throw ClassCastException.
                val category = (getItem(position) as MediaListItem.TypeCategory)
                holder.bind(category.category)
            }
            is VideoResourceViewHolder -> {
                val mediaResourceInfo = (getItem(position) as MediaListItem.TypeMediaResource)
                // seriesCategoryId, not the adapter position, is passed as bind's position
                // argument and reaches the click callback.
                holder.bind(mediaResourceInfo.mediaResource, mediaResourceInfo.seriesCategoryId)
            }
            is AudioResourceViewHolder -> {
                val mediaResourceInfo = (getItem(position) as MediaListItem.TypeMediaResource)
                holder.bind(mediaResourceInfo.mediaResource, mediaResourceInfo.seriesCategoryId)
            }
        }
    }

    override fun submitList(list: MutableList<MediaListItem>?) {
        // ListAdapter skips diffing when handed the list instance it already holds, so copying
        // makes every call a new instance and keeps later changes to the caller's list out of the
        // adapter; null clears the list.
        super.submitList(if (list != null) ArrayList(list) else null)
    }
}
