package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;

/**
 * Body text in the app's body typeface (CommonUIConfig.getNormalTypeface).
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(@NonNull Context context) {
        this(context, null);
    }

    public FontTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(CommonUIConfig.getNormalTypeface());
    }
}
