package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field (child name and birthday on the create-child screen).
 */
public class VkEditext extends AppCompatEditText {

    public VkEditext(Context context) {
        super(context);
    }

    public VkEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VkEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
