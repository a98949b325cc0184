/*
 * Binds an unlocked lesson card on the my-course page by passing the lesson's CourseBean and the
 * click listener to CourseCardView as a COURSE_CARD_MY card.
 */
package com.melderio.cyvonex.engine.course.viewholder;

import android.view.View;

import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardView;

//我的课程页面课程卡片ViewHolder
public class MyCourseViewHolder extends CourseCardBaseViewHolder<CourseCardData> {

    private CourseCardClickListener listener;
    private CourseCardView courseCardView;

    public MyCourseViewHolder(View itemView, CourseCardClickListener listener) {
        super(itemView);
        this.listener = listener;
        courseCardView = (CourseCardView) itemView.findViewById(R.id.course_cardView);
    }

    @Override
    public void updateData(CourseCardData data, int position) {
        // The two-argument path always tells the card view it is not on the first page.
        super.updateData(data, position);
        CourseBean courseBean = data.data;
        courseCardView.setOnCardClickListener(listener);
        courseCardView.bindData(courseBean, CourseCardView.CourseCardType.COURSE_CARD_MY, position, false);
    }

    @Override
    public void updateData(CourseCardData data, int position, boolean mIsFirstPage) {
        CourseBean courseBean = data.data;
        courseCardView.setOnCardClickListener(listener);
        courseCardView.bindData(courseBean, CourseCardView.CourseCardType.COURSE_CARD_MY, position, mIsFirstPage);
    }
}
