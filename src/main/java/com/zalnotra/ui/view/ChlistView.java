package com.zalnotra.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The classroom chat's message list, handed to the live chat and Q&A panel.
 */
public class ChlistView extends ListView {
    public ChlistView(Context context) {
        super(context);
    }

    public ChlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
