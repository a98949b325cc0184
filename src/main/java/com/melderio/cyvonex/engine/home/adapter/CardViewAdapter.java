/*
 * Shows lesson cards in a RecyclerView, where type 0 and type 1 lessons are styled and routed
 * differently. Each bind first restores the holder's default backgrounds captured at creation,
 * then styles the date badge. The badge is a mutated copy of a rounded shape, filled with the app
 * primary colour when DateUtil.isData holds for the schedule time and with setTextBgColor's fixed
 * colour otherwise. Type 0 cards get a white background, a fixed title and always the fixed
 * colour. Type 1 cards get a time-of-day icon and gradient and the formatted schedule time. A
 * click on a card with a link routes type 0 through RouterProxy with study-time extras and posts
 * an EventBus message for type 1.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.melderio.cyvonex.engine.commonui.utils.TimeTool;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.LessonModel;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.DateUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import eventbus.EventBusManager;

@Instrumented
public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private List<LessonModel> lesson;
    private Context context;
    private String mAiTrialClassUrl;

    public CardViewAdapter(Context context, List<LessonModel> lesson) {
        this.context = context;
        this.lesson = lesson;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mConstraintLayout;
        private ImageView mLinearGradient;
        private ImageView mImageTimeMark;
        private TextView mTvDate,mTvText,mTvName,mCourseName;
        private ImageView mImageHead;
        /**
         * Drawables from the inflated layout are captured once per holder and restored at the
         * start of every bind, so type-specific images from a recycled card do not carry over.
         */
        private Drawable mDefaultBackground, mDefaultGradient, mDefaultTimeMark;

        public ViewHolder(View itemView) {
            super(itemView);

            mConstraintLayout = itemView.findViewById(R.id.constraint_layout);
            mLinearGradient = itemView.findViewById(R.id.iv_liner_gradient);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvText = itemView.findViewById(R.id.tv_text);
            mTvName = itemView.findViewById(R.id.tv_name);
            mCourseName = itemView.findViewById(R.id.tv_course_name);
            mImageHead = itemView.findViewById(R.id.image_head);
            mImageTimeMark = itemView.findViewById(R.id.iv_time_mark);
            mDefaultBackground = mConstraintLayout.getBackground();
            mDefaultGradient = mLinearGradient.getDrawable();
            mDefaultTimeMark = mImageTimeMark.getDrawable();
        }
    }

    @Override
    public int getItemCount() {
        return lesson.size();
    }

    /**
     * Paints the badge fill and the date text with one fixed colour. It is used for type 0 cards
     * and for schedule times where DateUtil.isData is false.
     */
    public void setTextBgColor(ViewHolder viewHolder,GradientDrawable solidDrawableColor) {
        int textColor = Color.parseColor("#464C54");

        solidDrawableColor.setColor(textColor);
        viewHolder.mTvDate.setTextColor(textColor);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final LessonModel lessonModel = this.lesson.get(position);
        String avatar = lessonModel.getAvatar();
        String english_name = lessonModel.getEnglishName();
        String lesson_name = lessonModel.getLessonName();
        String course_name = lessonModel.getCourseName();
        long schedule_time = lessonModel.getScheduleTime();

        // mutate() gives this badge its own drawable state, so setting its colour does not
        // recolour other views loaded from the same resource.
        GradientDrawable solidDrawableColor = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_solid_radius_2).mutate();
        viewHolder.mTvDate.setBackground(solidDrawableColor);
        // For type 0 cards the colour chosen here is overwritten below, because that branch always
        // calls setTextBgColor.
        if (DateUtil.isData(schedule_time)){
            int textColor = CommonUIConfig.getAppPrimaryColor();
            solidDrawableColor.setColor(textColor);
            viewHolder.mTvDate.setTextColor(textColor);
        }else{
            setTextBgColor(viewHolder, solidDrawableColor);
        }

        // Restoring the defaults before the type branches means a type 1 card whose period matches
        // none of 1 to 3 shows the layout's original icon and gradient.
        viewHolder.mConstraintLayout.setBackground(viewHolder.mDefaultBackground);
        viewHolder.mLinearGradient.setImageDrawable(viewHolder.mDefaultGradient);
        viewHolder.mImageTimeMark.setImageDrawable(viewHolder.mDefaultTimeMark);
        if (lessonModel.getType() == 0) {
            viewHolder.mConstraintLayout.setBackgroundResource(R.drawable.shape_solid_white_radius_16);
            viewHolder.mTvDate.setText(R.string.vkg_upcoming_classes_Ai_Title);
            setTextBgColor(viewHolder, solidDrawableColor);
        } else if (lessonModel.getType() == 1) {
            // Periods 1, 2 and 3 select the morning, afternoon and night icon and gradient; any
            // other value keeps the defaults restored above.
            int mTimePeriod = DateUtil.getTimePeriodOld(schedule_time);
            if (mTimePeriod == 1) {
                viewHolder.mImageTimeMark.setImageResource(R.drawable.vkg_phone_home_ic_card_morning);
                viewHolder.mLinearGradient.setImageResource(R.drawable.shape_solid_morning_radius_16);
            } else if (mTimePeriod == 2) {
                viewHolder.mImageTimeMark.setImageResource(R.drawable.vkg_phone_home_ic_card_afternoon);
                viewHolder.mLinearGradient.setImageResource(R.drawable.shape_solid_afternoon_radius_16);
            } else if (mTimePeriod == 3) {
                viewHolder.mImageTimeMark.setImageResource(R.drawable.vkg_phone_home_ic_card_night);
                viewHolder.mLinearGradient.setImageResource(R.drawable.shape_solid_night_radius_16);
            }
            // Type 1 cards show the schedule time formatted by TimeTool in place of the fixed
            // title used for type 0.
            @NonNull String dateTime1 = TimeTool.getDateToString2(context, schedule_time);
            viewHolder.mTvDate.setText(dateTime1);
        }

        // RoundedCorners takes pixels, so the avatar radius is 20px on every screen density, and
        // the default student icon is shown if the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        RequestBuilder drawableRequestBuilder = (RequestBuilder) Glide.with(context).load(avatar).apply(options).error(R.drawable.common_student_default_icon);
        drawableRequestBuilder.into(viewHolder.mImageHead);

        viewHolder.mTvName.setText(english_name);
        viewHolder.mTvText.setText(lesson_name);

        // INVISIBLE rather than GONE keeps the course-name space, so the card layout does not
        // shift when the name is missing.
        if (StringUtil.isEmpty(course_name)) {
            viewHolder.mCourseName.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mCourseName.setVisibility(View.VISIBLE);
            viewHolder.mCourseName.setText(course_name);
        }

        // The listener is replaced on every bind and captures this position's lessonModel.
        viewHolder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CardViewAdapter.class);
                // A card with no link does nothing on click, even for type 1, whose branch below
                // does not use the link.
                if (TextUtils.isEmpty(lessonModel.getLink())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The course trace is recorded for every click with a link, before the
                // type-specific action.
                PhoneHomeTrace.getInstance().clickHomeRouterCourse();

                if(lessonModel.getType() == 0){//ai课程
                    // The lesson id is sent as a long, and the student id is sent twice as a
                    // string. The study-time extras tag the opened page with the AI course
                    // resource type and the lesson SN.
                    RouterProxy.disPatcherRoute(lessonModel.getLink())
                            .withString("studentId", String.valueOf(lessonModel.getStudentId()))
                            .withLong("lessonId",lessonModel.getLessonId())
                            .withBoolean("_isTrackTime",true)
                            .withString("_trackTimeType", StudyResourceType.COURSE_AI.getType())
                            .withString("_trackTimeSN",lessonModel.getLessonSN())
                            .withString("_trackTimeSid", String.valueOf(lessonModel.getStudentId()))
                            .navigation(context);
                }else if(lessonModel.getType() == 1){
                    // Type 1 clicks do not navigate here; they post a pooled Message with fixed
                    // what and arg1 values to the EventBus for its subscriber to handle.
                    Message msg = Message.obtain();
                    msg.what = 258;
                    msg.arg1 = 2;
                    EventBusManager.getDefault().post(msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The instanceof test is true for any non-null inflater, so inflation goes through
        // XMLParseInstrumentation.inflate.
        View inflate = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.card_viewpager_view_itme, viewGroup, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.card_viewpager_view_itme, viewGroup, false);
        return new ViewHolder(inflate);
    }

}
