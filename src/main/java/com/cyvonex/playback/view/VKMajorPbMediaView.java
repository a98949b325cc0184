/*
 * Builds one video tile. After inflating its layout, it adds a CardView with a background image,
 * puts a user info view in it, and later stacks any video view the caller supplies into the same
 * card. The user info setters forward straight to that info view. Because the info view is added
 * first, a video added later is drawn above it.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;

@Instrumented
public class VKMajorPbMediaView extends RelativeLayout {

    private CardView mVideoLayout;
    private int mVideoWidth;
    private int mVideoHeight;
    private Context context;

    private VKMajorPbVideoInfoView userInfo;

    public VKMajorPbMediaView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_mpb_media_layout, this);
        initVideoView();
    }

    private void initVideoView() {
        // The card is created in code and added after the inflated children, so the RelativeLayout
        // draws it above them.
        mVideoLayout = new CardView(context);
        mVideoLayout.setBackgroundResource(R.mipmap.video_bj);
        LayoutParams cardLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mVideoLayout,cardLayoutParam);
        initUserInfoView();
    }

    /**
     * Each call creates a new info view and adds it to the card, and the setters then reach only
     * the newest one; the constructors call it once, through initVideoView.
     */
    public void initUserInfoView() {
        userInfo = new VKMajorPbVideoInfoView(context);
        mVideoLayout.addView(userInfo);
    }


    public void setVideoUserInfo(String userImg, String userName) {
        userInfo.setVideoUserInfo(userImg, userName);
    }

    /**
     * The int overload sets a drawable resource directly, and the info view keeps it as the
     * fallback image for later URL loads.
     */
    public void setVideoUserInfo(int userImg, String userName) {
        userInfo.setVideoUserInfo(userImg, userName);
    }

    /**
     * Views accumulate in the card with each call; nothing here removes an earlier video view.
     */
    public void addVideoView(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mVideoLayout.addView(view, params);
    }

    private void initParams() {
        mVideoWidth = DisplayUtil.getScreenWidth(context) / 640 * 197;
        mVideoHeight = mVideoWidth * 3 / 4;
    }
}
