package com.zalnotra.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search field of the form list.
 */
public class SearchFormDataEditText extends EditText {
    public SearchFormDataEditText(Context context) {
        super(context);
    }

    public SearchFormDataEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
