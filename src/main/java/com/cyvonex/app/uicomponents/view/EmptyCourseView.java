/*
 * Full-size placeholder that inflates its own layout into itself and exposes a subtitle setter. It
 * runs the image's frame animation only while attached to a window.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.app.uicomponents.R$id;
import com.cyvonex.app.uicomponents.R$layout;

@Instrumented
public class EmptyCourseView extends FrameLayout {

    public ImageView errorImage;
    public AnimationDrawable animation;
    public TextView subTitleView;

    public EmptyCourseView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmptyCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Final because every constructor calls it; the inflated children must exist before any setter
     * runs.
     */
    public final void initView() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R$layout.lib_ui_components_nocourse_view, this, true);
        subTitleView = (TextView) findViewById(R$id.sub_title);
        errorImage = (ImageView) findViewById(R$id.img_error);
        // The image background must be an AnimationDrawable or the cast throws; a null background
        // leaves animation null, which the attach and detach hooks tolerate.
        animation = (AnimationDrawable) errorImage.getBackground();
    }

    /**
     * Starting here and stopping on detach keeps the frames from running while the view is off
     * screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animation != null) {
            animation.start();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animation != null) {
            animation.stop();
        }
    }

    public void setSubTitle(String subTitle) {
        // Null or empty text keeps whatever subtitle the layout already shows.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
        }
    }
}
