/*
 * Supplies a pull-to-refresh header whose icon turns with the drag and then spins continuously
 * while refreshing. getView inflates the layout and binds loadingImage, so it must be called
 * before onStart or onDragging, which dereference that field without a check. One RotateAnimation,
 * built in the constructor, is reused for every refresh cycle.
 */
package com.melderio.cyvonex.engine.study_home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.StudyHomeResConfig;
import com.melderio.cyvonex.engine.study_home.interfaces.RefreshHeader;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class CourseRefreshHeader implements RefreshHeader{

    private Context mContext;
    private ImageView loadingImage;
    private final RotateAnimation rotateAnimation;

    public CourseRefreshHeader(Context context) {
        mContext = context;
        // Both pivots are 0.5 relative to the view itself, so the icon turns about its own center
        // through one full turn per cycle.
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Infinite repeat, a 2000 ms cycle and a linear interpolator give a constant-speed spin
        // with no easing at each turn; it runs until the animation is cleared.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @NonNull
    @Override
    public View getView(ViewGroup parent) {
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.vkg_study_home_recycler_refresh_item, parent, false);
        loadingImage = view.findViewById(R.id.refresh_imageView);
        loadingImage.setImageResource(StudyHomeResConfig.getStudyHomeRefreshIcon());
        return view;
    }

    @Override
    public void onStart(int height, View headerView) {
        loadingImage.setVisibility(View.VISIBLE);
        // Clearing the spin from a previous refresh lets the rotation set by onDragging show on
        // the next drag.
        loadingImage.clearAnimation();
    }

    @Override
    public void onDragging(float dragPercent, float dragDistance, View headerView) {
        // 360 degrees per unit of dragPercent: 0.5 gives 180.
        loadingImage.setRotation(360 * dragPercent);
    }

    @Override
    public void onReadyToRelease(View headerView) {

    }

    @Override
    public void onRefreshing(View headerView) {
        // Only starts the spin once getView has bound loadingImage; otherwise the call does
        // nothing.
        if (rotateAnimation != null && loadingImage != null) {
            loadingImage.startAnimation(rotateAnimation);
        }
    }

}
