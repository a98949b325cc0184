/*
 * A reusable error or empty-state panel that inflates its layout into itself and keeps references
 * to a logo image, a tips image, a tips text and a confirm button. Every public method returns
 * this, so calls can be chained. The four show presets choose a drawable and make the image and
 * text visible. Setting the confirm button's listener or text also makes it visible.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.commonui.R;

public class CommonErrorView extends LinearLayoutCompat {
    /**
     * Kept so that initView, which runs from the constructor, has a Context to inflate with.
     */
    private Context mContext;
    private ImageView mLogoImage;
    private ImageView mTipsImage;
    private TextView mTipsText;
    private TextView mConfirmBtn;

    public CommonErrorView(@NonNull Context context) {
        this(context,null);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance
     * whichever constructor is used, and only after super has set up the layout.
     */
    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views as children of this
        // LinearLayoutCompat, so the lookups below search those children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_error_layout, this);
        mLogoImage = view.findViewById(R.id.common_error_logo_image);
        mTipsImage = view.findViewById(R.id.common_error_tips_image);
        mTipsText = view.findViewById(R.id.common_error_tips_text);
        mConfirmBtn = view.findViewById(R.id.common_error_confirm);
    }

    /**
     * Attaching a listener also shows the button, so no separate setConfirmVisibility(VISIBLE)
     * call is needed.
     */
    public CommonErrorView setConfirmBtnListener(OnClickListener onClickListener) {
        mConfirmBtn.setVisibility(VISIBLE);
        mConfirmBtn.setOnClickListener(onClickListener);
        return this;
    }

    public CommonErrorView setConfirmText(@StringRes int resId) {
        mConfirmBtn.setVisibility(VISIBLE);
        mConfirmBtn.setText(resId);
        return this;
    }

    public CommonErrorView setConfirmText(String text) {
        mConfirmBtn.setVisibility(VISIBLE);
        mConfirmBtn.setText(text);
        return this;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE, and is the only way to hide the button again after
     * a confirm setter has shown it.
     */
    public CommonErrorView setConfirmVisibility(int visibility) {
        mConfirmBtn.setVisibility(visibility);
        return this;
    }

    /**
     * The app's logo above the tips image; hidden until one is set.
     */
    public CommonErrorView setLogoImage(@DrawableRes int resId) {
        mLogoImage.setVisibility(VISIBLE);
        mLogoImage.setImageResource(resId);
        return this;
    }

    /**
     * Unlike setLogoImage, this leaves visibility unchanged; a show preset is what makes the image
     * visible.
     */
    public CommonErrorView setTipsImage(@DrawableRes int resId) {
        mTipsImage.setImageResource(resId);
        return this;
    }

    public CommonErrorView setTipsText(@StringRes int resId) {
        mTipsText.setText(resId);
        return this;
    }

    public CommonErrorView setTipsText(String text) {
        mTipsText.setText(text);
        return this;
    }

    /**
     * showEmpty, showNoLoggIn and showNoNetError only swap the drawable and reveal the image and
     * text, keeping whatever text setTipsText last set.
     */
    public CommonErrorView showEmpty() {
        mTipsImage.setImageResource(R.drawable.common_error_load_empty);
        mTipsImage.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * The only preset that overwrites the tips text, so an earlier setTipsText call is lost; call
     * setTipsText afterwards to override the message.
     */
    public CommonErrorView showLoadError() {
        mTipsImage.setImageResource(R.drawable.common_error_load_fail);
        mTipsImage.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setText(R.string.common_exception_state_load_fail);
        return this;
    }

    public CommonErrorView showNoLoggIn() {
        mTipsImage.setImageResource(R.drawable.common_error_no_loggin);
        mTipsImage.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        return this;
    }

    public CommonErrorView showNoNetError() {
        mTipsImage.setImageResource(R.drawable.common_error_no_network);
        mTipsImage.setVisibility(VISIBLE);
        mTipsText.setVisibility(VISIBLE);
        return this;
    }
}
