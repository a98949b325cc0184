package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text in the app's headline typeface (CommonUIConfig.getHeadlineTypeface).
 */
public class FontTitleTextView extends AppCompatTextView {
    public FontTitleTextView(@NonNull Context context) {
        this(context, null);
    }

    public FontTitleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(com.melderio.cyvonex.engine.commonui.config.CommonUIConfig.getHeadlineTypeface());
    }
}
