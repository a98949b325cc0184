/*
 * Inflates the tk_action_bar_item_notice layout into a LinearLayout so it can be used as a notice
 * item. All three constructors pass through the three-argument one, which inflates the layout.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class TKNoticeBarItemView extends LinearLayout {

    public TKNoticeBarItemView(Context context) {
        this(context, null);
    }

    public TKNoticeBarItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKNoticeBarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // This view is passed as the root, so the inflated children are attached straight to it.
        XMLParseInstrumentation.inflate(context, R.layout.tk_action_bar_item_notice, this);
    }

}
