/*
 * Shows one card per LearningInfo in a RecyclerView, with an avatar, English name, weekly study
 * days and minutes as styled text, a level label and a header strip coloured by level.
 * updateInfoList replaces the whole list and rebinds every row, and a null list or a null entry
 * leaves that row unbound. Card width depends on the item count: a lone card spans the screen
 * minus both side margins, otherwise each card takes 77% of the screen width, and every card after
 * the first gets a start margin.
 */
package com.melderio.cyvonex.engine.home.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.business.bean.LearningInfo
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.utils.TextStyler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import router.RouteNavigator

class LearningInfoAdapter : RecyclerView.Adapter<LearningInfoVH>() {
    private var learningInfoList: List<LearningInfo?>? = null

    /**
     * Type 0 renders number as days. Any other type treats number as minutes and splits it into
     * hours and minutes: 135 gives "2" plus the hour string plus "15" plus the minute string,
     * while 45 gives only "45" plus the minute string because the hour part is "0".
     */
    private fun setLearningInfoText(type: Int, number: Int, textView: TextView, timeTextSize: Int) {
        val resources = textView.context.resources
        var text: SpannableString
        if (type == 0) {
            text = TextStyler.generateStyledText(
                textView.context,
                number.toString() + resources.getString(R.string.vkg_study_time_day), 1.4f
            )
        } else {
            val hour = (number / 60).toString()
            val minute = (number % 60).toString()
            val mText = resources.getString(R.string.vkg_study_time_minute)
            if (hour == "0") {
                text = TextStyler.generateStyledText(textView.context, minute + mText, 1.4f)
            } else {
                val hText = resources.getString(R.string.vkg_study_time_hour)
                text = TextStyler.generateStyledText(textView.context, hour + hText + minute + mText, 1.4f)
            }
        }
        textView.text = text
    }

    override fun getItemCount(): Int {
        return if (learningInfoList != null) learningInfoList!!.size else 0
    }

    /**
     * The new list reference is stored as given and every row is rebound, with no per-item
     * diffing.
     */
    fun updateInfoList(newData: List<LearningInfo?>) {
        learningInfoList = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LearningInfoVH, position: Int) {
        if (learningInfoList == null) return
        val info = learningInfoList!![position]
        if (info == null) return
        // Tracing and routing happen only when statPageUrl is non-null, but the analytics click
        // call runs either way.
        holder.cardView.setOnClickListener { view ->
            val statPageUrl = info.statPageUrl
            if (statPageUrl != null) {
                PhoneHomeTrace.getInstance().clickHomeRouterLearnTime()
                RouteNavigator.getInstance().build(statPageUrl).navigation()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        Glide.with(holder.ivHeader.context).load(info.avatar)
            .placeholder(R.drawable.common_student_default_icon).into(holder.ivHeader)
        holder.studentName.text = info.englishName
        val time = info.learningTime
        if (time != null) {
            val studyDays = time.daysThisWeek
            holder.studyDays.text = TextStyler.generateStyledText(
                holder.studyDays.context,
                studyDays.toString() + holder.studyDays.context.resources
                    .getString(R.string.vkg_study_time_day), 1.4f
            )
            holder.studyDays.text = TextStyler.generateStyledText(
                holder.studyTime.context,
                holder.toString() + ".studyDays" + holder.studyTime.context.resources
                    .getString(R.string.vkg_study_time_day), 1.4f
            )
            // These two calls set the texts the card ends up showing: the week's study days, and
            // the week's minutes formatted as hours and minutes.
            setLearningInfoText(0, time.daysThisWeek, holder.studyDays, holder.timeTextSize)
            setLearningInfoText(1, time.minsThisWeek, holder.studyTime, holder.timeTextSize)
            // A fresh drawable is built on each bind, using the holder's radii so only the top
            // corners are rounded.
            val background = GradientDrawable()
            background.cornerRadii = holder.radii
            // levelColor must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // otherwise this throws.
            background.setColor(Color.parseColor(time.levelColor))
            holder.learningView.background = background
        }
        // Falls back to an empty label when learningTime or its level is null, so a recycled
        // holder does not keep an earlier card's level.
        holder.tvLevel.text = info.learningTime?.level ?: ""
        (holder.cardView.layoutParams as ViewGroup.MarginLayoutParams).also {
            if (itemCount == 1) {
                it.width = holder.screenWidth - (holder.margin * 2)
            } else {
                it.width = (holder.screenWidth * 0.77f).roundToInt()
            }
            // The only card and the first of several start flush, and each later card is pushed in
            // by one margin.
            it.marginStart = if (itemCount == 1 || position == 0) 0 else holder.margin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningInfoVH {
        return LearningInfoVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vkg_phone_home_viewholder_learning_info_item, parent, false)
        )
    }

    companion object {
        const val TAG: String = "LearningInfoAdapter"
    }
}
