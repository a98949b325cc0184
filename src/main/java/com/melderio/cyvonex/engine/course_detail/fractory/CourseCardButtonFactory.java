/*
 * Builds a bold, centred AppCompatTextView for a LinearLayoutCompat row, with only a left margin,
 * an optional click listener and one of two CommonBtnUtils styles. The shorter createButton
 * overload passes no listener.
 */
package com.melderio.cyvonex.engine.course_detail.fractory;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener;

public class CourseCardButtonFactory {

    public static AppCompatTextView createButton(Context context, int width,int height,int leftMargin,boolean isPrimary) {
        return createButton(context, width, height,leftMargin, isPrimary, null);
    }

    public static AppCompatTextView createButton(Context context
            ,int width
            ,int height
            ,int leftMargin
            ,boolean isPrimary
            ,OnFastClickListener listener) {

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(width, height);
        layoutParams.setMargins(leftMargin, 0, 0, 0);

        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(false);
        // Without a listener no click handler is set here; passing an OnFastClickListener makes
        // clicks debounced the way that class does it.
        if (listener != null){
            textView.setOnClickListener(listener);
        }
        textView.setLayoutParams(layoutParams);

        // isPrimary selects setMajorBtnSmall and otherwise setSecondaryStrokeBtn, and both receive
        // 14 as their last argument.
        if (isPrimary){
            CommonBtnUtils.setMajorBtnSmall(context,textView,14);
        }else {
            CommonBtnUtils.setSecondaryStrokeBtn(context,textView,14);
        }

        return textView;
    }
}
