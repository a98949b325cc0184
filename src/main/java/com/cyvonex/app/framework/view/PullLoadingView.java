/*
 * Refresh indicator that inflates its own layout containing red and green images and loads one
 * scale animation for each. The animations are only loaded here, not started.
 */
package com.cyvonex.app.framework.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvonex.app.framework.R;

public class PullLoadingView extends FrameLayout {

    public boolean animPlaying = false;
    public ImageView redImage;
    public ImageView greenImage;

    public Animation redAnimation;
    public Animation greenAnimation;



    /**
     * Inflation comes first because the image lookups below search the inflated children.
     */
    public PullLoadingView(Context context) {
        super(context);
        inflate(context, R.layout.lib_framework_layout_pull_loading,this);
        redAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_framework_refresh_scale_anim_red);
        greenAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_framework_refresh_scale_anim_green);
        redImage = (ImageView)findViewById(R.id.img_red);
        greenImage = (ImageView)findViewById(R.id.img_green);
    }

    private void setAnimPlaying(boolean playing){
        animPlaying = playing;
    }
}
