package com.zalnotra.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnotra.R;

/**
 * The loading picture of the join screen: the room's own picture once fetched, else the default.
 */
public class SkinTool {
    private static final SkinTool INSTANCE = new SkinTool();
    private String loadingImg;

    public static SkinTool getmInstance() {
        return INSTANCE;
    }

    public void setLoadingImg(String url) {
        loadingImg = url;
    }

    public void setLoadingSkin(Activity activity, ImageView imageView) {
        if (TextUtils.isEmpty(loadingImg)) {
            imageView.setImageResource(R.drawable.tk_loading);
        } else {
            Glide.with(activity).load(loadingImg).placeholder(R.drawable.tk_loading).into(imageView);
        }
    }
}
