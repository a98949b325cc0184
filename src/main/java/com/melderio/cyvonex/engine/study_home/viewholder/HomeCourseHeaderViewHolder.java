/*
 * Header row for the home course list that plays a looping frame animation built from the icon
 * resource ids StudyHomeResConfig supplies.
 */
package com.melderio.cyvonex.engine.study_home.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.StudyHomeResConfig;

public class HomeCourseHeaderViewHolder extends BaseViewHolder<CourseCardData>{

    private AppCompatImageView imageView;

    public HomeCourseHeaderViewHolder(View itemView) {
        super(itemView);

        imageView = (AppCompatImageView) itemView.findViewById(R.id.animation_imageView);
    }

    @Override
    public void updateData(CourseCardData data, int position) {
        super.updateData(data, position);

        Integer[] icons = StudyHomeResConfig.getStudyHomePullAnimIcon();
        // A new AnimationDrawable is built on every bind, so each rebind restarts the animation
        // from its first frame.
        AnimationDrawable drawable = new AnimationDrawable();
        for (int i = 0; i < icons.length; i++) {
            // Each frame is shown for 250 ms, so with eight icons one loop lasts two seconds.
            drawable.addFrame(mContext.getResources().getDrawable(icons[i]), 250);
        }
        imageView.setImageDrawable(drawable);
        // A non-one-shot drawable keeps cycling its frames until it is stopped or replaced.
        drawable.setOneShot(false);

        drawable.start();
    }
}
