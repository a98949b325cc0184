/*
 * Adds a playback-speed label to a MediaController and a popup listing 1.0x, 1.5x and 2.0x;
 * choosing an entry changes the MediaPlayer's speed and relabels the button. A single shared
 * instance holds the context, controller, player, label and popup. onSetSpeed must run first to
 * fill them and build the popup, the label's click shows the popup, and onDestroy clears them.
 * After onDestroy a tap on the label does nothing, since the popup reference is null.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.adapter.RateAdapterList;
import com.zalnotra.tools.ScreenScale;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@Instrumented
public class VideoSpeedUtil {
    private MediaController mMediaController;
    private PopupWindow mSpeedPop;
    private RecyclerView rvSpeed;
    private RateAdapterList speedAdapterList;
    //速度缓存
    private ArrayList<String> mSpeeds;
    /**
     * Index in mSpeeds of the speed now applied; reset to 0 (1.0x) by each onSetSpeed.
     */
    private int centerSpeed;
    private MediaPlayer mediaPlayer;
    private TextView textView;
    private Context mContext;

    private static volatile VideoSpeedUtil mInstance = null;

    /**
     * A second construction while an instance exists throws, so getInstance stays the only source.
     */
    private VideoSpeedUtil() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static VideoSpeedUtil getInstance() {
        if (mInstance == null) {
            synchronized (VideoSpeedUtil.class) {
                if (mInstance == null) {
                    mInstance = new VideoSpeedUtil();
                }
            }
        }
        return mInstance;
    }


    private void initSpeedPop(TextView tvSpeed) {

        // The fixed 200 px width is also what the label's click subtracts to right-align the
        // popup.
        mSpeedPop = new PopupWindow(200, 4 * ScreenScale.getScaleValueByWidth(25));
        View view = XMLParseInstrumentation.inflate(mContext, R.layout.layout_rate_pop, null);
        mSpeedPop.setContentView(view);
        Drawable mDrawable = mContext.getResources().getDrawable(R.color.black_70);
        mSpeedPop.setBackgroundDrawable(mDrawable);
        //dismiss on touch outside
        mSpeedPop.setOutsideTouchable(true);
        rvSpeed = (RecyclerView) view.findViewById(R.id.rv_rate);
        // The list order must match the position-to-speed mapping in the click listener below.
        mSpeeds = new ArrayList<>();
        mSpeeds.add("1.0x");
        mSpeeds.add("1.5x");
        mSpeeds.add("2.0x");
        speedAdapterList = new RateAdapterList(mContext, mSpeeds, R.layout.item_rate);
        rvSpeed.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSpeed.addItemDecoration(new RateItemDecoration());
        rvSpeed.setAdapter(speedAdapterList);
        speedAdapterList.setOnItemClickListener((adapter, dview, position) -> {
            // Picking the current speed changes nothing and leaves the popup open.
            if (centerSpeed == position) {
                return;
            }
            float speed;
            // Any position from 2 upward maps to 2f, matching the third entry.
            if (position == 0) {
                speed = 1f;
            } else if (position == 1) {
                speed = 1.5f;
            } else {
                speed = 2f;
            }
            // Setting playback params can throw. This includes a player that was released by
            // onDestroy(), which leaves mediaPlayer null. The error is printed, and the label
            // and selection keep the previous speed.
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // State changes only after the player accepted the speed; for example, position 1 sets
            // the label to 1.5x.
            centerSpeed = position;
            speedAdapterList.setSelectPosition(position);
            tvSpeed.setText(mSpeeds.get(position));
            mSpeedPop.dismiss();
        });
    }

    /**
     * release
     */
    public void onDestroy() {
        rvSpeed = null;
        speedAdapterList = null;
        mSpeeds = null;
        mediaPlayer = null;
        textView = null;
        // A showing popup is dismissed before its reference is dropped, since nothing could close
        // it afterwards.
        if (mSpeedPop != null && mSpeedPop.isShowing()) {
            mSpeedPop.dismiss();
        }
        mSpeedPop = null;
        mContext = null;
        mMediaController = null;
    }

    /**
     * 加载变速器，包括初始图标，点击事件，和pop的弹出设置
     *
     * @param achorView    显示的页面
     * @param mediaControl 播放器控制条
     * @param mplayer      播放器实例
     * @param context      上下文
     */
    public void onSetSpeed(Context context, final View achorView, MediaController mediaControl, MediaPlayer mplayer) {
        // Each call creates a new label, adds it to mediaControl and builds a new popup.
        mContext = context;
        this.mMediaController = mediaControl;
        mediaPlayer = mplayer;
        centerSpeed = 0;
        textView = new TextView(context);
        // Runs after mContext is set, which initSpeedPop uses to inflate the layout and read
        // resources.
        initSpeedPop(textView);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.tk_video_speed);
        textView.setGravity(Gravity.CENTER);
        textView.setText("倍速");
        textView.setTextSize(14);
        mediaControl.addView(textView);
        // Read after addView, once the controller has given the label its FrameLayout params;
        // before that, the params would be null.
        FrameLayout.LayoutParams videoSpeed1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        videoSpeed1.width = ScreenScale.getScaleValueByWidth(60);
        videoSpeed1.rightMargin = 20;
        videoSpeed1.topMargin = 10;
        videoSpeed1.height = ScreenScale.getScaleValueByWidth(28);
        videoSpeed1.gravity = Gravity.RIGHT;
        textView.setLayoutParams(videoSpeed1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VideoSpeedUtil.class);
                // Opens only when not already shown; the x offset is the screen width minus the
                // 200 px popup width, e.g. 1080 - 200 = 880, so the popup's right edge lines up
                // with the screen width.
                if (mSpeedPop != null && !mSpeedPop.isShowing()) {
                    mSpeedPop.showAsDropDown(achorView.getRootView(), ScreenScale.getScreenWidth() - mSpeedPop.getWidth(), ScreenScale.getScreenHeight() - mediaControl.getHeight());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

    }
}
