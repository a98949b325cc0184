/*
 * Shows a RecyclerView list of course cards grouped under header rows, with ListAdapter diffing
 * submitted lists through ListItemDiffCallback. Each card row is tinted from its own cardBgColor,
 * and its button label and tap routing depend on the card's classType. A tap on a card goes to one
 * of three places: the book listener, the card item listener, or a browser route built from a CMS
 * URL template. The adapter's index is handed to each card holder when it is created and decides
 * whether the arrow is shown and where a title tap goes.
 */
package com.melderio.cyvonex.engine.book.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.data.dto.CourseCard
import com.melderio.cyvonex.engine.book.data.dto.CourseCardGroup
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.StringUtil

import router.RouteNavigator

/**
 * The index is copied into each holder when onCreateViewHolder runs, so changing it later affects
 * only holders created after the change.
 */
class BookCourseCardAdapter(
    private val onBookClickListener: OnBookClickListener,
    private val onCardItemClickListener: OnCardItemClickListener,
    var index: Int
) : ListAdapter<CardListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    companion object {
        const val TAG = "BookCourseCardAdapter"
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_CARD = 1
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CardListItem.TypeHeader -> ITEM_VIEW_TYPE_HEADER
        is CardListItem.TypeCard -> ITEM_VIEW_TYPE_CARD
    }

    /**
     * The casts depend on the holder having been created for this position's view type; other
     * holder classes are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind((getItem(position) as CardListItem.TypeHeader).headerData)
            is CardViewHolder -> holder.bind((getItem(position) as CardListItem.TypeCard).card)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM_VIEW_TYPE_HEADER -> HeaderViewHolder.from(parent)
        // The current index value is passed here, at holder creation, not at bind time.
        ITEM_VIEW_TYPE_CARD -> CardViewHolder.from(parent, onBookClickListener, onCardItemClickListener, index)
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    class CardViewHolder(view: View, private val listener: OnBookClickListener, private val itemListener: OnCardItemClickListener, var index: Int) :
        RecyclerView.ViewHolder(view) {
        companion object {
            fun from(
                parent: ViewGroup,
                listener: OnBookClickListener,
                itemListener: OnCardItemClickListener,
                index: Int
            ): CardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemView =
                    layoutInflater.inflate(
                        R.layout.book_card_item,
                        parent,
                        false
                    )
                return CardViewHolder(itemView, listener, itemListener, index)
            }
        }

        private val titleView = view.findViewById<TextView>(R.id.tv_course_title)
        private val arrowView = view.findViewById<ImageView>(R.id.iv_arrow)
        private val bookBtn = view.findViewById<AppCompatTextView>(R.id.btn_book)

        /**
         * Runs on every recycle, so it resets the label, both backgrounds, arrow visibility and
         * all four click listeners for the new card.
         */
        fun bind(courseCard: CourseCard) {
            val context = AppHelper.getAppContext()

            val bg =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_solid_radius_8
                ) as GradientDrawable

            bg.setColor(CommonUIConfig.getAppPrimaryColor())
            // Only classType exactly 0 gets the AI lesson label; null, 1, 2 and any other value
            // show the book label.
            if (courseCard.classType == null || courseCard.classType != 0) {
                bookBtn.setText(R.string.book_label)
            } else {
                bookBtn.setText(R.string.ai_lesson_study_go)
            }
            bookBtn.background = bg
            titleView.text = courseCard.cardShowName

            // The fixed default stays when cardBgColor is empty, and also when parseColor throws
            // on a string it cannot read; that error is logged and binding continues.
            var cardBgColor = Color.parseColor("#0DF85415")
            try {
                if (!TextUtils.isEmpty(courseCard.cardBgColor)) {
                    cardBgColor = Color.parseColor(courseCard.cardBgColor)
                }
            } catch (e: Exception) {
                Log.e(TAG, "parseColor ${courseCard.cardBgColor} exception ${e.localizedMessage}")
            }
            // A new rounded background with an 8 dp corner radius is built for each bind, so the
            // cards do not share a drawable.
            val cardBg = GradientDrawable()
            cardBg.cornerRadius = DisplayUtil.dip2px(context, 8f).toFloat()
            cardBg.setColor(cardBgColor)
            ViewCompat.setBackground(itemView, cardBg)
            // The routing runs as follows: classType 0 opens the AI trial page; classType above 1
            // (for example 2) calls onCardItemClick; null, 1 or any value below 0 calls
            // onBookClicked.
            val click = View.OnClickListener {
                if (courseCard.classType == null || courseCard.classType != 0) {
                    if (courseCard.classType != null && courseCard.classType!! > 1) {
                        itemListener.onCardItemClick(courseCard)
                    } else {
                        listener.onBookClicked(courseCard)
                    }
                } else {
                    // The CMS value is a URL template; when it is empty the tap does nothing.
                    val url = CMSContentHelper.getInstance().aiTrialClass
                    if (StringUtil.isEmpty(url)) {
                        return@OnClickListener
                    }
                    var newUrl = url
                    // Each placeholder is replaced only when present; for example
                    // "…?id={courseid}" with courseId 42 becomes "…?id=42".
                    if (url.contains("{courseid}")) {
                        newUrl = url.replace("{courseid}", courseCard.courseId.toString())
                    }
                    if (newUrl.contains("{cardCode}")) {
                        newUrl = newUrl.replace("{cardCode}", courseCard.cardCode.toString())
                    }
                    if (newUrl.contains("{studentid}")) {
                        val studentId =
                            AccountManager.getInstance().latestStudentId
                        newUrl = newUrl.replace("{studentid}", studentId)
                    }
                    // The built URL opens in the "/app/browser" route with needBack set to true.
                    RouteNavigator.getInstance()
                        .build("/app/browser")
                        .withString("url", newUrl)
                        .withBoolean("needBack", true)
                        .navigation(context)
                }
            }
            // When index is 1, the arrow is visible and a title tap opens the card item instead of
            // following the row's routing.
            if (index == 1) {
                arrowView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.GONE
            }
            titleView.setOnClickListener {
                if (index == 1) {
                    itemListener.onCardItemClick(courseCard)
                } else {
                    click.onClick(it)
                }
            }
            // The arrow always calls onCardItemClick, whatever the classType, but it can be tapped
            // only while index is 1.
            arrowView.setOnClickListener {
                itemListener.onCardItemClick(courseCard)
            }
            // The row and the book button share one listener, so tapping either follows the same
            // classType routing.
            itemView.setOnClickListener(click)
            bookBtn.setOnClickListener(click)
        }
    }

    class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemView =
                    layoutInflater.inflate(
                        R.layout.book_card_header_item,
                        parent,
                        false
                    )
                return HeaderViewHolder(itemView)
            }
        }

        private val titleView = view.findViewById<TextView>(R.id.tv_title)

        /**
         * Only the group name is shown; header rows take no clicks.
         */
        fun bind(cardGroup: CourseCardGroup) {
            titleView.text = cardGroup.cardTypeName
        }
    }

    /**
     * Called for book taps on cards whose classType is null, 1 or below 0.
     */
    interface OnBookClickListener {
        fun onBookClicked(courseCard: CourseCard)
    }

    /**
     * Called for cards whose classType is above 1, and for arrow or title taps when index is 1.
     */
    interface OnCardItemClickListener {
        fun onCardItemClick(courseCard: CourseCard)
    }
}
