/*
 * Shows a RecyclerView list that mixes course group header rows with course package rows, and
 * ListAdapter diffs each submitted list through CourseListItemDiffCallback. getItemViewType maps
 * each item to a view type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item back to its subtype to bind it. Course rows draw their book
 * button in the app primary color and pass taps to the OnBookClickListener given to the adapter,
 * while header rows tint a divider line and show the group name.
 */
package com.melderio.cyvonex.engine.book.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DisplayUtil

class BookCourseAdapter(private val bookClickListener: OnBookClickListener) :
    ListAdapter<CourseListItem, RecyclerView.ViewHolder>(CourseListItemDiffCallback()) {

    companion object {
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_COURSE = 1
    }

    /**
     * The when needs no else because the two is-checks cover every CourseListItem subtype, so a
     * new subtype must be added here to compile.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CourseListItem.TypeHeader -> ITEM_VIEW_TYPE_HEADER
        is CourseListItem.TypeCourse -> ITEM_VIEW_TYPE_COURSE
    }

    /**
     * The casts hold only because onCreateViewHolder built this holder from getItemViewType for
     * the same position; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind((getItem(position) as CourseListItem.TypeHeader).headerData)
            is CourseViewHolder -> holder.bind((getItem(position) as CourseListItem.TypeCourse).course)
        }
    }

    /**
     * The else branch is reached only by a view type that getItemViewType never returns.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM_VIEW_TYPE_HEADER -> HeaderViewHolder.from(parent)
        ITEM_VIEW_TYPE_COURSE -> CourseViewHolder.from(parent, bookClickListener)
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    class CourseViewHolder(view: View, private val listener: OnBookClickListener) :
        RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Inflating with attachToRoot false lets the row take the parent's layout params while
             * RecyclerView attaches it itself.
             */
            fun from(parent: ViewGroup, listener: OnBookClickListener): CourseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemView =
                    layoutInflater.inflate(
                        R.layout.book_course_item,
                        parent,
                        false
                    )
                return CourseViewHolder(itemView, listener)
            }
        }

        private val titleView = view.findViewById<TextView>(R.id.tv_title)
        private val bookBtn = view.findViewById<AppCompatTextView>(R.id.btn_book)

        /**
         * Holders are recycled between courses, so every bind resets the text, colors and click
         * listener; the new listener replaces the old one and captures the current course.
         */
        fun bind(course: CourseCardDetailBean.Data.CoursePackageMobileListDTO) {
            titleView.text = course.packageShowName
            val context = AppHelper.getAppContext()
            val primaryColor = CommonUIConfig.getAppPrimaryColor()
            bookBtn.setTextColor(primaryColor)
            // The cast requires the shape resource to load as a GradientDrawable, otherwise
            // binding throws ClassCastException.
            val bg =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_stroke_solid_trans_radius_8
                ) as GradientDrawable
            // The stroke width is 1 dp turned into pixels by DisplayUtil, drawn in the same
            // primary color as the button text.
            bg.setStroke(DisplayUtil.dip2px(context, 1f), primaryColor)
            bookBtn.background = bg
            bookBtn.setOnClickListener { listener.onBookClicked(course) }
        }

    }


    class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemView =
                    layoutInflater.inflate(
                        R.layout.book_course_header_item,
                        parent,
                        false
                    )
                return HeaderViewHolder(itemView)
            }
        }

        private val lineView = view.findViewById<View>(R.id.line)
        private val titleView = view.findViewById<TextView>(R.id.tv_header)

        /**
         * Only the divider color and group title change per bind; the header has no click
         * handling.
         */
        fun bind(group: CourseCardDetailBean.Data.CoursePackageGroupListDTO) {
            val primaryColor = CommonUIConfig.getAppPrimaryColor()
            lineView.setBackgroundColor(primaryColor)
            titleView.text = group.courseGroupName
        }
    }

    /**
     * Implemented by the adapter's owner, which receives the course of the tapped book button.
     */
    interface OnBookClickListener {
        fun onBookClicked(course: CourseCardDetailBean.Data.CoursePackageMobileListDTO)
    }
}
