/*
 * Abstract base for course-card holders that adds an updateData overload with a first-page flag to
 * the usual BaseViewHolder binding.
 */
package com.melderio.cyvonex.engine.course.viewholder;

import android.view.View;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;

public abstract class CourseCardBaseViewHolder<T> extends BaseViewHolder<T> {

    public CourseCardBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateData(T data, int position, boolean mIsFirstPage);
}
