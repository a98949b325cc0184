package com.zalnotra.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnotra.R;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.CommonUtil;

/**
 * The drawing toolbar of the classroom: hidden until the user may draw; its pen takes the colour
 * the room gave this user ("primaryColor").
 */
public class ToolsView extends FrameLayout {
    private final ImageView penView;

    public ToolsView(Context context) {
        this(context, null);
    }

    public ToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penView = new ImageView(context);
        penView.setImageResource(R.drawable.tk_tools_pen_tiles);
        addView(penView);
        setVisibility(GONE);
    }

    public void showTools(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setToolPenColor() {
        Object color = TKUserUtil.mySelf().getProperties().get("primaryColor");
        if (color instanceof String && !TextUtils.isEmpty((String) color)) {
            CommonUtil.changeBtimapColor(penView, (String) color);
        }
    }
}
