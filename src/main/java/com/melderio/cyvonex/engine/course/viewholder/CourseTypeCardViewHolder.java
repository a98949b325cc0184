/*
 * Binds one course-type card in the my-course grid, showing its name, an optional class-type badge
 * and a cover image loaded with Glide. Tapping the card routes to the course list page with the
 * subject, card code, title, format and class type, and records the click for tracking.
 */
package com.melderio.cyvonex.engine.course.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.course.MyCourseTrace;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeCardBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeData;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import router.RouteNavigator;

import com.bumptech.glide.Glide;

public class CourseTypeCardViewHolder extends BaseViewHolder<MyCourseTypeData> {

    private View rootView;
    private AppCompatImageView ivCourseTypeMark;
    private RelativeLayout rlClassTypeContainer;
    private AppCompatImageView ivClassType;
    private AppCompatTextView tvClassType;
    private AppCompatTextView tvCourseType;

    public CourseTypeCardViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.course_type_rootView);
        ivCourseTypeMark = (AppCompatImageView) itemView.findViewById(R.id.iv_course_type_mark);
        rlClassTypeContainer = (RelativeLayout) itemView.findViewById(R.id.rl_class_type_container);
        ivClassType = (AppCompatImageView) itemView.findViewById(R.id.iv_class_type);
        tvClassType = (AppCompatTextView) itemView.findViewById(R.id.tv_class_type);
        tvCourseType = (AppCompatTextView) itemView.findViewById(R.id.tv_course_type);
    }

    @Override
    public void updateData(MyCourseTypeData courseTypeData, int position) {
        super.updateData(courseTypeData, position);
        // If the card bean is null, nothing is bound beyond the base call.
        MyCourseTypeCardBean bean = courseTypeData.myCourseTypeCardBean;
        if (bean == null) {
            return;
        }
        // The trimmed name is only displayed, while the click handler passes the untrimmed name as
        // lessonTitle and to the trace.
        tvCourseType.setText(bean.getCardShowName().trim());

        String classTypeImage = bean.getClassTypeImageUrl();
        String classTypeLabel = bean.getClassTypeLabel();
        // The badge needs both an image URL and a label, so if either is empty the whole container
        // is hidden.
        if (StringUtil.isEmpty(classTypeImage) || StringUtil.isEmpty(classTypeLabel)) {
            rlClassTypeContainer.setVisibility(View.GONE);
        } else {
            rlClassTypeContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(classTypeImage)
                    .into(ivClassType);
            tvClassType.setText(classTypeLabel);
            // The badge label is set in the default font with the bold type from ChangeFontUtil.
            ChangeFontUtil.getInstance().setViewFont(tvClassType, ChangeFontUtil.getInstance().getDefaultFont(), ChangeFontUtil.getInstance().getBoldType());
        }

        // The placeholder is shown while the cover loads.
        Glide.with(mContext)
                .load(bean.getCardPic())
                .placeholder(R.mipmap.vkg_course_type_default_icon)
                .into(ivCourseTypeMark);

        // The listener is replaced on every bind, so it captures the current courseTypeData and
        // bean.
        rootView.setOnClickListener(view -> {
            RouteNavigator.getInstance().build("/course/courselist")
                    .withString("currentSubject", courseTypeData.currentSubject)
                    .withString("cardCode", bean.getCardCode())
                    .withString("lessonTitle", bean.getCardShowName())
                    .withInt("cardFormat", bean.getCardFormat())
                    .withInt("classType", bean.getClassType())
                    .navigation();
            MyCourseTrace.getInstance().traceMyCourseCardClick(bean.getCardShowName());
            // Reports the click to Sensors Data explicitly, because the listener is a lambda.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
