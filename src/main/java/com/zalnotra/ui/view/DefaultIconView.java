/*
 * Image view whose setImageResource uses the teacher-video default background from
 * CustomizedManage whenever that value is non-zero, so the caller's own resId is applied only when
 * it is 0.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalnotra.tools.CustomizedManage;

public class DefaultIconView extends AppCompatImageView {

    public DefaultIconView(Context context) {
        super(context);
    }

    public DefaultIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(CustomizedManage.getInstance().getTeaVideoDefultBg()!=0?CustomizedManage.getInstance().getTeaVideoDefultBg():resId);
    }
}
