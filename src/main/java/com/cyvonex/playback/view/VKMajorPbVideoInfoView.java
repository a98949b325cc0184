/*
 * Shows a user's avatar and an optional name on a video tile. The avatar comes either from a URL
 * loaded with Glide and shaped by GlideCircleTransform, or from a drawable resource. The resource
 * overload also stores that resource as the error image for later URL loads. The name label is
 * hidden whenever the given name is empty.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;
import com.cyvonex.playback.utils.ui.GlideCircleTransform;

import com.bumptech.glide.Glide;

@Instrumented
public class VKMajorPbVideoInfoView extends RelativeLayout {
    private Context context;
    /**
     * Error image for URL loads; it stays 0 until setVideoUserInfo(int, String) is called.
     */
    private int defeat_avatar;
    private TextView mName;
    private ImageView avatar;

    public VKMajorPbVideoInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbVideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbVideoInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_mpb_video_info_layout, this);
        avatar = (ImageView) findViewById(R.id.iv_video_avatar);
        mName = (TextView) findViewById(R.id.tv_video_user_name);
        // Stays hidden until a setter receives a non-empty name.
        mName.setVisibility(GONE);
    }

    public void setVideoUserInfo(String userImg, String userName) {
        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads; if
        // the load fails, Glide shows defeat_avatar instead.
        Glide.with(context).load(userImg)
                .error(defeat_avatar)
                .transform(new GlideCircleTransform())
                .thumbnail(0.1f)
                .into(avatar);

        if (StringUtil.isEmpty(userName)) {
            mName.setVisibility(GONE);
        } else {
            mName.setText(userName);
            mName.setVisibility(VISIBLE);
        }

    }

    public void setVideoUserInfo(int resId, String userName) {
        // Saved so that a later URL load that fails falls back to this image.
        defeat_avatar = resId;
        avatar.setImageResource(resId);
        if (StringUtil.isEmpty(userName)) {
            mName.setVisibility(GONE);
        } else {
            mName.setText(userName);
            mName.setVisibility(VISIBLE);
        }
    }
}
