/*
 * Binds one course card in the study home list. The constructor finds the card view once. Each
 * updateData call passes the wrapped course bean, the list position and the chosen flag to that
 * view with the home card type, and re-attaches the listener given at construction.
 */
package com.melderio.cyvonex.engine.study_home.viewholder;

import android.view.View;

import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.course.viewholder.CourseCardBaseViewHolder;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardView;
import com.melderio.cyvonex.engine.study_home.R;

public class CourseCardViewHolder extends CourseCardBaseViewHolder<CourseCardData> {
    private CourseCardClickListener listener;
    private CourseCardView courseCardView;

    public CourseCardViewHolder(View itemView, CourseCardClickListener listener) {
        super(itemView);
        this.listener = listener;
        courseCardView = itemView.findViewById(R.id.course_cardView);
    }

    @Override
    public void updateData(CourseCardData data, int position, boolean isChosen) {
        CourseBean courseBean = data.data;
        // The listener is set again on every bind, so a recycled card always reports clicks to
        // this holder's listener.
        courseCardView.setOnCardClickListener(listener);
        courseCardView.bindData(courseBean, CourseCardView.CourseCardType.COURSE_CARD_HOME, position, isChosen);
    }
}
