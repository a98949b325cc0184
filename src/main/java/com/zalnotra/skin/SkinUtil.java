package com.zalnotra.skin;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The room's skin: dark or light mode and the background picture or colour of a page.
 */
public class SkinUtil {
    private static final SkinUtil INSTANCE = new SkinUtil();
    /** 1 dark, 0 light. */
    private int deepColorMode;

    public static SkinUtil getInstance() {
        return INSTANCE;
    }

    public int isDeepColorMode() {
        return deepColorMode;
    }

    /** The picture at imageUrl when there is one, else the colour (#RRGGBB) on the root. */
    public void setBackgroundUI(View root, ImageView background, String imageUrl, String color) {
        if (!TextUtils.isEmpty(imageUrl)) {
            background.setVisibility(View.VISIBLE);
            Glide.with(background).load(imageUrl).into(background);
        } else if (!TextUtils.isEmpty(color)) {
            background.setVisibility(View.GONE);
            try {
                root.setBackgroundColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
            } catch (IllegalArgumentException e) {
                // A colour the page cannot read leaves the layout's own background.
            }
        }
    }
}
