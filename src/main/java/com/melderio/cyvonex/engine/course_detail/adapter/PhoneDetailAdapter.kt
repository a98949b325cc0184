/*
 * Builds a list of course-detail sections from one PhoneCourseDetailModel: course info, a comment
 * section only when classStatus is COMPLETED, resources only when resourceList is non-empty, and
 * an introduction. getItemCount records which sections apply in typeMap, and getItemViewType reads
 * each position's type back from it. onCreateViewHolder inflates a section-specific holder, and
 * onBindViewHolder hands the whole model to that holder. setData swaps the model and clears the
 * map, so the next getItemCount rebuilds it from the new model.
 */
package com.melderio.cyvonex.engine.course_detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.course_detail.viewholder.CommentViewHolder
import com.melderio.cyvonex.engine.course_detail.viewholder.CourseDetailsResViewHolder
import com.melderio.cyvonex.engine.course_detail.viewholder.CourseInfoViewHolder
import com.melderio.cyvonex.engine.course_detail.viewholder.CourseIntroViewHolder
import com.openrum.sdk.agent.engine.external.Instrumented

@Instrumented
class PhoneDetailAdapter(val mContext: Context, private val onResourcesUpdateListener: CourseDetailsResViewHolder.OnResourcesUpdateListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called; while it is null, getItemCount reports 0.
     */
    private var _data: PhoneCourseDetailModel? = null
    /**
     * Filled by getItemCount, not by setData.
     */
    private val typeMap = SparseIntArray(20)
    override fun getItemViewType(position: Int): Int {
        // Relies on getItemCount having filled the map. If the status is not COMPLETED and the
        // resource list is non-empty, the keys are 1, 3 and 4, so positions 0, 1 and 2 give
        // COURSEINFO, COURSE_RESOURCES and COURSEINTRO.
        if (position < typeMap.size()) {
            return typeMap.valueAt(position)
        }
        // A position past the map, for example one queried after setData but before getItemCount
        // runs, gives LOADING.
        return LOADING
    }

    // Keys equal the view types, so the sorted SparseIntArray keeps the section order.
    override fun getItemCount(): Int {
        if (_data == null) {
            return 0
        }
        // put only adds entries. Calling this again for the same data rewrites the same keys and
        // returns the same count.
        typeMap.put(COURSEINFO, COURSEINFO)
        if (_data!!.classStatus == "COMPLETED") {
            typeMap.put(COMMENT, COMMENT)
        }
        if (!_data!!.resourceList.isNullOrEmpty()) {
            typeMap.put(COURSE_RESOURCES, COURSE_RESOURCES)
        }
        typeMap.put(COURSEINTRO, COURSEINTRO)
        return typeMap.size()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The null check skips binding until setData has supplied a model.
        val data = _data ?: return
        // LOADING and unknown types bind nothing.
        when (holder.itemViewType) {
            COURSEINFO -> {
                (holder as CourseInfoViewHolder).bindData(data)
            }

            COMMENT -> {
                (holder as CommentViewHolder).bindData(data)
            }

            COURSE_RESOURCES -> {
                (holder as CourseDetailsResViewHolder).bindData(data)
            }

            COURSEINTRO -> {
                (holder as CourseIntroViewHolder).bindData(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            COURSEINFO -> return CourseInfoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.course_detail_subitems, parent, false))
            COMMENT -> return CommentViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.course_detail_item_comment_layer, parent, false))
            COURSE_RESOURCES -> return CourseDetailsResViewHolder(LayoutInflater.from(mContext).inflate(R.layout.course_detail_item_recycler_view, parent, false), onResourcesUpdateListener)
            COURSEINTRO -> return CourseIntroViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.course_detail_item_introduction_layer, parent, false))
        }
        // Unknown view types, LOADING included, get an empty plain View so RecyclerView still
        // receives a holder.
        return object : RecyclerView.ViewHolder(View(mContext)) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: PhoneCourseDetailModel) {
        _data = data
        // Needed because getItemCount never removes keys; without clearing, a COMMENT or
        // COURSE_RESOURCES section from the previous model would remain.
        typeMap.clear()
        // A full refresh is used because both the number of sections and their types can change.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These values double as typeMap keys, so their numeric order is the on-screen section
         * order; LOADING is never stored.
         */
        private const val LOADING = -1
        private const val COURSEINFO = 1
        private const val COMMENT = 2
        private const val COURSE_RESOURCES = 3
        private const val COURSEINTRO = 4
    }

}
