/*
 * Binds one course's teacher and schedule details into a list row. The views are looked up once
 * when the holder is created, and bindData then fills them from a PhoneCourseDetailModel each time
 * the row is bound. The avatar loads asynchronously through Glide and is drawn as a circle. The
 * status text depends on whether the class status is "COMPLETED", and the time is formatted from
 * milliseconds.
 */
package com.melderio.cyvonex.engine.course_detail.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melderio.cyvonex.engine.course_detail.R
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel
import com.melderio.cyvonex.engine.utils.DateUtil

import com.bumptech.glide.Glide

/**
 * Holds the row's view references, which are resolved once so that each rebind can reuse them
 * without searching the layout again.
 */
class CourseInfoViewHolder(val context: Context, val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mTeacherLogo: ImageView
    private val mTeacherName: TextView
    private val mCourseStatus: TextView
    private val mCourseLevel: TextView
    private val mCourseTime: TextView

    init {
        mTeacherLogo = itemView.findViewById(R.id.teacher_logo)
        mTeacherName = itemView.findViewById(R.id.teacher_name)
        mCourseStatus = itemView.findViewById(R.id.course_status)
        mCourseLevel = itemView.findViewById(R.id.lesson_level)
        mCourseTime = itemView.findViewById(R.id.course_time)
    }

    fun bindData(data: PhoneCourseDetailModel) {
        val teacherAvatar = data.teacherAvatar
        // The avatar loads as a bitmap and is center-cropped; the drawable set on the image view
        // is fixed only when Glide delivers the resource.
        Glide.with(context)
                .asBitmap()
                .load(teacherAvatar)
                .centerCrop()
                .error(R.drawable.common_teacher_small_icon)
                .into(object : BitmapImageViewTarget(mTeacherLogo) {
                    override fun setResource(resource: Bitmap?) {
                        super.setResource(resource)
                        // The bitmap that super just displayed is wrapped in a rounded drawable,
                        // and that drawable replaces it, so the final image is circular.
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        circularBitmapDrawable.isCircular = true
                        mTeacherLogo.setImageDrawable(circularBitmapDrawable)
                    }
                })
        mTeacherName.text = data.teacherShowName
        val classStatus = data.classStatus
        // A missing description leaves the status text untouched; an empty one falls back to the default text
        var classStateDesc = if ("COMPLETED" == classStatus) {
            data.classStatusDesc?.let { desc ->
                if (desc.isEmpty()) {
                    context.getString(R.string.class_completed_status)
                } else {
                    desc
                }
            }
        } else {
            data.classStatusDesc?.let { desc ->
                if (desc.isEmpty()) {
                    context.getString(R.string.class_in_completed_status)
                } else {
                    desc
                }
            }
        }
        if (classStateDesc != null) {
            mCourseStatus.text = classStateDesc
        }
        mCourseLevel.text = data.snLong
        // The pattern gives a four-digit year, dot-separated date parts and a 24-hour time.
        mCourseTime.text = DateUtil.millsToDate(data.classScheduleTime, "yyyy.MM.dd HH:mm")
    }
}
