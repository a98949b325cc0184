/*
 * Shows a locked lesson card. The lesson number's trailing digits are drawn larger, orange and
 * bold, and a tap only shows a toast that the lesson is locked.
 */
package com.melderio.cyvonex.engine.course.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.CustomTypefaceSpan;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil;

//我的课程页面课程锁ViewHolder  e.g. - Lesson Locked
public class MyCourseLockViewHolder extends BaseViewHolder<CourseCardData> {
    /**
     * Fixed at construction, it chooses the background once per holder, not per bind.
     */
    private String subjectCode;

    private View lockRootView;
    private View lockedBgView;
    private AppCompatTextView tvLessonNumber;
    private AppCompatTextView tvLessonName;

    public MyCourseLockViewHolder(View itemView, String subjectCode) {
        super(itemView);
        this.subjectCode = subjectCode;

        lockRootView = itemView.findViewById(R.id.locked_rootView);
        lockedBgView = itemView.findViewById(R.id.locked_bg_view);
        tvLessonNumber = (AppCompatTextView) itemView.findViewById(R.id.tv_lesson_number);
        tvLessonName = (AppCompatTextView) itemView.findViewById(R.id.tv_lesson_name);

        // Assumes itemView already has MarginLayoutParams, and sets a 20dp start margin converted
        // to pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
        layoutParams.setMarginStart(DisplayUtil.dip2px(mContext, 20));

        //change lockedBgView background
        if (subjectCode.equals("ENGLISH")) {
            lockedBgView.setBackgroundResource(R.mipmap.vkg_course_lesson_locked_english_bg);
        } else {
            lockedBgView.setBackgroundResource(R.mipmap.vkg_course_lesson_locked_chinese_bg);
        }
    }

    @Override
    public void updateData(CourseCardData data, int position) {
        super.updateData(data, position);

        CourseBean courseBean = data.data;
        //e.g. - Lesson 7:   position>8 ? lessonIndex=2 : lessonIndex=1
        String fullLesson = courseBean.getLessonNumber();
        // Position 9 or more highlights two characters, so "Lesson 10" (length 9) spans 7 to 9,
        // which is "10". Position 8 or less highlights one, so "Lesson 7" colours only "7".
        int lessonIndex = 0;
        if(position > 8 ) {
            lessonIndex = 2;
        } else {
            lessonIndex = 1;
        }
        // Indices come from the trimmed string, the same one the span is built on.
        String trimmedLesson = fullLesson.trim();
        // The trimmed number must be at least lessonIndex characters long, or startIndex is
        // negative.
        int startIndex = trimmedLesson.length() - lessonIndex;
        int endIndex = trimmedLesson.length();
        SpannableString spannableString = new SpannableString(trimmedLesson);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA7542")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 16), false), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold default font from ChangeFontUtil. If it fails to load, the platform "default-bold"
        // family is used instead.
        Typeface fontType = ChangeFontUtil.getInstance().getTypefaceFromName(ChangeFontUtil.getInstance().getDefaultFont(), ChangeFontUtil.getInstance().getBoldType());
        //字体加载失败时使用系统默认
        if (fontType != null) {
            spannableString.setSpan(new CustomTypefaceSpan(fontType), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new TypefaceSpan("default-bold"), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvLessonNumber.setText(spannableString);
        tvLessonName.setText(courseBean.getLessonTopic());

        // OnFastClickListener filters rapid taps, and an accepted tap only shows the lock hint
        // without navigating.
        itemView.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onNoFastClick(View v) {
                ShowUtils.showToast(mContext, R.string.config_VKNoChild_Card_Lock_Click_Hint);
            }
        });
    }
}
