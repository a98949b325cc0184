/*
 * Renders a horizontal list of class-hour cards, choosing one of four view holders per item: an
 * empty card, a family card, a student card, or a minimum-credit-consumption card. Every holder's
 * bind method attaches a click listener that passes the item's inventory URL to
 * ClassHourClickListener, and clears the listener when there is no URL. When the list has more
 * than one card, the adapter sets each card to 80% of the screen width. It also raises a shared
 * height to the tallest measured card and rebinds every card so they all match. Replacing the list
 * resets that height, so the measuring starts again.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.icu.text.SimpleDateFormat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.InventoryInfo
import com.melderio.cyvonex.engine.mine.dto.MinimumCreditConsumption
import com.melderio.cyvonex.engine.mine.widget.ClassHourPieceView
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Locale
import java.util.concurrent.TimeUnit

class ClassHourAdapter(
    val context: Context,
    private val itemClickListener: ClassHourClickListener
) :
    ListAdapter<ClassHourListItem, RecyclerView.ViewHolder>(ClassHourDiff()) {

    /**
     * Read once at construction; used only by getItemCount to size cards when there is more than
     * one.
     */
    private val screenWidth = DisplayUtil.getScreenWidth(context)
    /**
     * Starts at -1, which is LayoutParams.MATCH_PARENT; getItemCount overwrites it on every call,
     * so it always follows the current item count.
     */
    private var maxWidth = -1
    /**
     * Starts at -2, which is LayoutParams.WRAP_CONTENT; onBindViewHolder only ever raises it, and
     * onCurrentListChanged puts it back to -2.
     */
    private var maxHeight = -2

    companion object {
        const val TAG = "ClassHourAdapter"
        const val ITEM_VIEW_TYPE_EMPTY = 0
        const val ITEM_VIEW_TYPE_FAMILY = 1
        const val ITEM_VIEW_TYPE_STUDENT = 2
        const val ITEM_VIEW_TYPE_MINIMUM_CREDIT = 3
    }

    /**
     * The when has no else branch, so these four cases must cover every ClassHourListItem subtype;
     * a new subtype needs a branch here and a matching one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ClassHourListItem.TypeEmpty -> ITEM_VIEW_TYPE_EMPTY
            is ClassHourListItem.TypeFamily -> ITEM_VIEW_TYPE_FAMILY
            is ClassHourListItem.TypeStudent -> ITEM_VIEW_TYPE_STUDENT
            is ClassHourListItem.TypeMinimumCreditConsumption -> ITEM_VIEW_TYPE_MINIMUM_CREDIT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_EMPTY -> EmptyCardViewHolder.from(parent)
            ITEM_VIEW_TYPE_FAMILY -> FamilyCardViewHolder.from(parent)
            ITEM_VIEW_TYPE_STUDENT -> StudentCardViewHolder.from(parent)
            ITEM_VIEW_TYPE_MINIMUM_CREDIT -> MinimumCreditConsumptionViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Width and height are set before binding so a recycled holder picks up the current shared
     * size and not the size from its last position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.layoutParams.width = maxWidth
        holder.itemView.layoutParams.height = maxHeight
        when (holder) {
            is EmptyCardViewHolder -> {
                // This cast cannot fail, because the holder class was chosen from this same item's
                // class through getItemViewType.
                val typeEmpty = getItem(position) as ClassHourListItem.TypeEmpty
                holder.bind(typeEmpty.inventoryUrl, itemClickListener)
            }
            is FamilyCardViewHolder -> {
                val typeFamily = getItem(position) as ClassHourListItem.TypeFamily
                holder.bind(typeFamily.data, itemClickListener)
            }
            is StudentCardViewHolder -> {
                val typeStudent = getItem(position) as ClassHourListItem.TypeStudent
                holder.bind(typeStudent.data, itemClickListener)
            }
            is MinimumCreditConsumptionViewHolder -> {
                val bean = getItem(position) as ClassHourListItem.TypeMinimumCreditConsumption
                holder.bind(bean.data, itemClickListener)
            }
        }
        // With several cards, align all of them to the tallest measured card height
        if (maxWidth != -1) {
            // The posted block runs after layout, so measuredHeight reflects the text just bound.
            // For example, with maxHeight -2, a card measuring 300 gives max(-2, 300) = 300; a
            // later card measuring 340 raises it to 340.
            holder.itemView.post {
                val maxHeightTemp = Math.max(maxHeight, holder.itemView.measuredHeight)
                VLog.d(
                    TAG,
                    "index:$position -> maxHeightTemp: $maxHeightTemp maxHeight: $maxHeight height: ${holder.itemView.height}"
                )
                if (maxHeightTemp != maxHeight) {
                    maxHeight = maxHeightTemp
                    // Rebinding every position applies the new height to all cards; this stops
                    // once no posted check finds a taller card, because the value never shrinks.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Has a side effect: it sets maxWidth, so onBindViewHolder depends on RecyclerView having
        // called this first. Example: screen width 1080 with 3 items gives (1080 * 0.8).toInt() =
        // 864; a single item gives -1 (full width).
        return super.getItemCount().also {
            maxWidth = if (it > 1) {
                (screenWidth * 0.8).toInt()
            } else {
                -1
            }
        }
    }

    /**
     * A new list may contain shorter cards, so the stored height is dropped back to WRAP_CONTENT
     * and every row is rebound to be measured again.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ClassHourListItem>,
        currentList: MutableList<ClassHourListItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        maxHeight = -2
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Family card with a blue background, showing up to two inventory entries.
     */
    class FamilyCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): FamilyCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return FamilyCardViewHolder(
                    layoutInflater.inflate(
                        R.layout.vkg_parent_mine_layout_item_class_hour_card,
                        parent,
                        false
                    )
                )
            }
        }

        private val backgroundView: ViewGroup
        private val titleView: TextView
        private val onePiece: ClassHourPieceView
        private val twoPiece: ClassHourPieceView

        init {
            backgroundView = view.findViewById(R.id.container)
            titleView = view.findViewById(R.id.tv_class_hour_title)
            onePiece = view.findViewById(R.id.class_hour_one)
            twoPiece = view.findViewById(R.id.class_hour_two)
            // The background is fixed for each holder type, so it is set once here and not on
            // every bind.
            backgroundView.setBackgroundResource(R.drawable.vkg_parent_mine_class_card_blue_bg)
        }

        fun bind(data: InventoryInfo, classHourClickListener: ClassHourClickListener) {
            val inventoryUrl = data.inventoryUrl
            // When the URL is null, the listener is cleared so a recycled view does not keep the
            // previous item's click target.
            if (inventoryUrl != null) {
                itemView.setOnClickListener {
                    classHourClickListener.onClassHourClick(inventoryUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                itemView.setOnClickListener(null)
            }
            titleView.setText(R.string.vkg_class_hour_family)
            val inventoryList = data.inventory
            // The first piece is hidden when the inventory is null or empty. The second piece is
            // hidden first and shown again below only when there are at least two entries.
            onePiece.visibility = if (inventoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            twoPiece.visibility = View.GONE
            if (inventoryList != null) {
                // getOrNull avoids an index error on short lists; any entries past the second are
                // not shown.
                inventoryList.getOrNull(0)?.let {
                    onePiece.setTitle(it.typeShowName)
                    onePiece.setCount(it.priAvailableQuantity)
                }
                inventoryList.getOrNull(1)?.let {
                    twoPiece.setTitle(it.typeShowName)
                    twoPiece.setCount(it.priAvailableQuantity)
                }
                if (inventoryList.size >= 2) {
                    twoPiece.visibility = View.VISIBLE
                } else {
                    twoPiece.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same layout and logic as FamilyCardViewHolder, except for an orange background and a title
     * formatted with the data's name.
     */
    class StudentCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): StudentCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return StudentCardViewHolder(
                    layoutInflater.inflate(
                        R.layout.vkg_parent_mine_layout_item_class_hour_card,
                        parent,
                        false
                    )
                )
            }
        }

        private val backgroundView: ViewGroup
        private val titleView: TextView
        private val onePiece: ClassHourPieceView
        private val twoPiece: ClassHourPieceView

        init {
            backgroundView = view.findViewById(R.id.container)
            titleView = view.findViewById(R.id.tv_class_hour_title)
            onePiece = view.findViewById(R.id.class_hour_one)
            twoPiece = view.findViewById(R.id.class_hour_two)
            backgroundView.setBackgroundResource(R.drawable.vkg_parent_mine_class_card_orange_bg)
        }

        fun bind(data: InventoryInfo, classHourClickListener: ClassHourClickListener) {
            val inventoryUrl = data.inventoryUrl
            if (inventoryUrl != null) {
                itemView.setOnClickListener {
                    classHourClickListener.onClassHourClick(inventoryUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                itemView.setOnClickListener(null)
            }
            // data.name fills the format argument of the student title string.
            titleView.text = titleView.resources.getString(R.string.vkg_class_hour_student, data.name)

            val inventoryList = data.inventory
            onePiece.visibility = if (inventoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            twoPiece.visibility = View.GONE
            if (inventoryList != null) {
                inventoryList.getOrNull(0)?.let {
                    onePiece.setTitle(it.typeShowName)
                    onePiece.setCount(it.priAvailableQuantity)
                }
                inventoryList.getOrNull(1)?.let {
                    twoPiece.setTitle(it.typeShowName)
                    twoPiece.setCount(it.priAvailableQuantity)
                }
                if (inventoryList.size >= 2) {
                    twoPiece.visibility = View.VISIBLE
                } else {
                    twoPiece.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Card with no data fields; binding only wires or clears the click listener for the given URL.
     */
    class EmptyCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): EmptyCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return EmptyCardViewHolder(
                    layoutInflater.inflate(
                        R.layout.vkg_parent_mine_layout_item_class_hour_empty_card,
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(inventoryUrl: String?, itemClickListener: ClassHourClickListener) {
            if (inventoryUrl != null) {
                itemView.setOnClickListener {
                    itemClickListener.onClassHourClick(inventoryUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }


    /**
     * Shows total, minimum and consumed quantities, with a subtitle that depends on the cycle
     * status.
     */
    class MinimumCreditConsumptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Two-digit month, a dot, then a two-digit day.
             */
            private const val DATE_FORMAT = "MM.dd"

            fun from(parent: ViewGroup): MinimumCreditConsumptionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return MinimumCreditConsumptionViewHolder(
                    layoutInflater.inflate(
                        R.layout.vkg_parent_mine_layout_item_class_hour_card,
                        parent,
                        false
                    )
                )
            }

            /**
             * Formats an epoch-millisecond timestamp with the device's default time zone; the
             * English locale keeps the digits ASCII.
             */
            fun formatDate(timestamp: Long): String {
                val formatter = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
                return formatter.format(timestamp)
            }

            /**
             * Counts whole days from now until the timestamp. Example: timestamp 864,000,000 ms is
             * day 10 and now 604,800,000 ms is day 7, giving 3. A timestamp in the past gives a
             * negative value, which is clamped to 0.
             */
            fun getFutureDayDifference(timestamp: Long): Int {
                val currentTime = System.currentTimeMillis()
                // toDays truncates by 86,400,000 ms, so day boundaries fall at UTC midnight and
                // not local midnight.
                val future = TimeUnit.MILLISECONDS.toDays(timestamp)
                val current = TimeUnit.MILLISECONDS.toDays(currentTime)
                return Math.max((future - current).toInt(), 0)
            }
        }

        private val backgroundView: ViewGroup
        private val titleView: TextView
        private val subTitleView: TextView
        private val onePiece: ClassHourPieceView
        private val twoPiece: ClassHourPieceView
        private val threePiece: ClassHourPieceView
        private val suspendTagView: ViewGroup
        /**
         * Cached from the view so bind can look up strings without going through a context.
         */
        private val resources: Resources

        init {
            resources = view.resources
            backgroundView = view.findViewById(R.id.container)
            titleView = view.findViewById(R.id.tv_class_hour_title)
            subTitleView = view.findViewById(R.id.tv_class_hour_subtitle)
            onePiece = view.findViewById(R.id.class_hour_one)
            twoPiece = view.findViewById(R.id.class_hour_two)
            threePiece = view.findViewById(R.id.class_hour_three)
            suspendTagView = view.findViewById(R.id.container_suspend_tag)
            backgroundView.setBackgroundResource(R.drawable.vkg_parent_mine_class_card_orange_bg)
        }

        /**
         * The titles and counts are written on every bind; only the subtitle and visibility depend
         * on status.
         */
        fun bind(
            data: MinimumCreditConsumption,
            itemClickListener: ClassHourClickListener
        ) {
            titleView.setText(R.string.vkg_class_consume_title)
            onePiece.setTitle(R.string.vkg_class_consume_total_number)
            twoPiece.setTitle(R.string.vkg_class_consume_minimum_number)
            threePiece.setTitle(R.string.vkg_class_consume_consumed_number)
            onePiece.setCount(data.sessionInventoryPackage)
            twoPiece.setCount(data.minimumConsumptionQuantity)
            threePiece.setCount(data.consumedQuantity)

            // Status 3 hides two pieces and shows the suspend tag, so all four are reset here
            // first; otherwise a recycled holder would keep that state. Status values other than
            // 0, 1 and 3 leave the subtitle as it was.
            onePiece.visibility = View.VISIBLE
            twoPiece.visibility = View.VISIBLE
            threePiece.visibility = View.VISIBLE
            suspendTagView.visibility = View.GONE

            val inventoryUrl = data.inventoryUrl
            if (inventoryUrl != null) {
                itemView.setOnClickListener {
                    itemClickListener.onClassHourClick(inventoryUrl)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                itemView.setOnClickListener(null)
            }
            when (data.status) {
                // Cycle not started yet: highlight the remaining day count
                0 -> {
                    // The day count is taken from the cycle start time, so the subtitle shows how
                    // many days remain until the cycle starts.
                    val dayDifference = getFutureDayDifference(data.cycleStartTime)
                    val message = resources.getString(R.string.vkg_class_consume_will_start)
                    val content = String.format(Locale.ENGLISH, message, dayDifference)
                    // This finds the first occurrence of the number's digits in the formatted
                    // text. For a text such as "starts in 12 days", the span covers the two
                    // characters of "12"; if the template has the same digits earlier, the span
                    // lands there.
                    val startIndex = content.indexOf(dayDifference.toString())
                    val endIndex = startIndex + dayDifference.toString().length
                    val spannable = SpannableString(content).apply {
                        // indexOf returns -1 when the digits are missing, and that case is
                        // skipped; the bold and color spans are applied only when a match is
                        // found.
                        if (startIndex >= 0 && endIndex <= content.length) {
                            val color = ContextCompat.getColor(
                                subTitleView.context,
                                R.color.common_primary_color
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    subTitleView.text = spannable
                }
                // Cycle in progress
                1 -> {
                    // Both ends are shown as month.day via formatDate.
                    val start = formatDate(data.cycleStartTime)
                    val end = formatDate(data.currentCycleEndTime)
                    val content = resources.getString(
                        R.string.vkg_class_consume_in_progress,
                        start,
                        end
                    )
                    subTitleView.text = content
                }
                // Suspended (on leave)
                3 -> {
                    // Uses the leave period, not the cycle period, for the dates shown.
                    val start = formatDate(data.leaveStartTime)
                    val end = formatDate(data.leaveEndTime)
                    val content = resources.getString(R.string.vkg_class_consume_suspend, start, end)
                    subTitleView.text = content
                    // While suspended, only the total-quantity piece stays visible, and the
                    // suspend tag is shown in place of the other two.
                    twoPiece.visibility = View.GONE
                    threePiece.visibility = View.GONE
                    suspendTagView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Receives the inventory URL of a tapped card; it is called only for cards bound with a
     * non-null URL.
     */
    interface ClassHourClickListener {
        fun onClassHourClick(url: String)
    }
}
