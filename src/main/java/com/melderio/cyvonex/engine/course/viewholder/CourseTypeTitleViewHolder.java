/*
 * Binds a section header row in the course-type list and shows the titleName of the
 * MyCourseTypeData it receives.
 */
package com.melderio.cyvonex.engine.course.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeData;

public class CourseTypeTitleViewHolder extends BaseViewHolder<MyCourseTypeData> {

    private AppCompatTextView mCourseTypeTitle;

    public CourseTypeTitleViewHolder(View itemView) {
        super(itemView);
        mCourseTypeTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_course_type_title);
    }

    @Override
    public void updateData(MyCourseTypeData courseTypeData, int position) {
        super.updateData(courseTypeData, position);
        // Only titleName is read here, so a title row needs no card bean.
        mCourseTypeTitle.setText(courseTypeData.titleName);
    }
}
