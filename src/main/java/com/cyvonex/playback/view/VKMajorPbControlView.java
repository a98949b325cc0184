/*
 * Lays playback controls over a transparent card: a top bar, a bottom bar with a video seek bar
 * and time labels, a volume column whose slider can be toggled, and a back button. Tapping the
 * click area flips the bars. Showing them starts a 5000 ms RxTimerUtil timer whose doNext hides
 * them again. After initPresenter wires in the presenter and the seek listeners, the returned
 * listener receives player callbacks that move the seek bar, update the time labels and swap the
 * play icon. Drags and taps go back to the presenter for seeking and play/pause.
 */
package com.cyvonex.playback.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.middleware.playbackcontrol.presenter.AbstractPlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.utils.TimeUtil;
import com.cyvonex.playback.R;
import com.cyvonex.playback.VKMajorPlaybackActivity;
import com.cyvonex.playback.interfaces.IVKMajorPlaybackPresenter;
import com.cyvonex.playback.interfaces.VolumeSeekCallback;
import com.cyvonex.playback.utils.RxTimerUtil;

@Instrumented
public class VKMajorPbControlView extends CardView implements RxTimerUtil.IRxNext, View.OnClickListener, AbstractPlaybackPlayer.OnPlayStatusListener {

    private Context mContext;
    /**
     * Package-private and set through setParentActivity; only the back button uses it, and the
     * button does nothing while it is null.
     */
    Activity parentActivity;

    private LinearLayout ll_video_control;
    private LinearLayout ll_video_title;
    private FrameLayout fl_control_click;
    private LinearLayout ll_volume_control;
    private SeekBar sb_video_control;
    private VerticalSeekBar sb_volume_control;
    private ImageView iv_video_switch;
    private ImageView iv_volume_switch;
    private Button btnBack;

    private TextView tv_video_current_time;
    private TextView tv_video_total_time;
    private Animation animation_bottom_show;
    private Animation animation_bottom_hide;
    private Animation animation_top_show;
    private Animation animation_top_hide;
    private Animation animation_right_show;
    private Animation animation_right_hide;

    /**
     * Tracks whether the bars are shown; it starts true, and the hideControlBar call in
     * initPresenter sets it false.
     */
    private boolean mContorlShowing = true;
    /**
     * True while the user holds the video seek bar. During that time player progress updates are
     * ignored and the current-time label previews the drag target instead.
     */
    private boolean mDragging;

    private IVKMajorPlaybackPresenter playbackPresenter;
    private VolumeSeekCallback mVolumeSeekCallback;

    public VKMajorPbControlView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public VKMajorPbControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public VKMajorPbControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }


    /**
     * Loads the show and hide animations for the top and bottom bars; the volume column reuses the
     * bottom pair.
     */
    private void initAnim() {
        animation_bottom_show = AnimationUtils.loadAnimation(mContext, R.anim.vk_major_anim_control_bottom_show);
        animation_bottom_hide = AnimationUtils.loadAnimation(mContext, R.anim.vk_major_anim_control_bottom_hide);
        animation_top_show = AnimationUtils.loadAnimation(mContext, R.anim.vk_major_anim_control_top_show);
        animation_top_hide = AnimationUtils.loadAnimation(mContext, R.anim.vk_major_anim_control_top_hide);
    }

    private void initView() {
        setCardBackgroundColor(Color.TRANSPARENT);
        setCardElevation(0);
        setPreventCornerOverlap(true);
        XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.vk_major_control_view, this);

        ll_video_control = (LinearLayout) findViewById(R.id.ll_video_control);
        ll_video_title = (LinearLayout) findViewById(R.id.ll_video_title);
        ll_volume_control = (LinearLayout) findViewById(R.id.ll_volume_control);
        fl_control_click = (FrameLayout) findViewById(R.id.fl_control_click);
        sb_video_control = (SeekBar) findViewById(R.id.sb_video_control);
        sb_volume_control = (VerticalSeekBar) findViewById(R.id.sb_volume_control);
        iv_video_switch = (ImageView) findViewById(R.id.iv_video_switch);
        iv_volume_switch = (ImageView) findViewById(R.id.iv_volume_switch);
        // Pre-selected here, but the hideControlBar call in initPresenter clears it again.
        iv_volume_switch.setSelected(true);
        tv_video_current_time = (TextView) findViewById(R.id.tv_video_current_time);
        tv_video_total_time = (TextView) findViewById(R.id.tv_video_total_time);
        // Progress is the played share of the duration in thousandths, so 1000 means the end.
        sb_video_control.setMax(1000);

        initAnim();
        // The tap area and the back button work from construction, but the play switch, volume
        // switch and seek bars are wired only in initPresenter.
        fl_control_click.setOnClickListener(this);

        btnBack = (Button) findViewById(R.id.pb_btn_back);
        btnBack.setBackground(CommonUIConfig.getHeaderBack(mContext));
        btnBack.setOnClickListener(this);
    }

    /**
     * Must be called before the seek bars or switches respond, because their listeners are
     * attached here. It also hides the bars and returns this view to be registered as the player's
     * status listener.
     */
    public AbstractPlaybackPlayer.OnPlayStatusListener initPresenter(IVKMajorPlaybackPresenter playbackPresenter) {
        this.playbackPresenter = playbackPresenter;
        sb_video_control.setOnSeekBarChangeListener(new VideoSeekbarListener());
        sb_volume_control.setOnSeekBarChangeListener(new VolumeSeekbarListener());
        iv_video_switch.setOnClickListener(this);
        iv_volume_switch.setOnClickListener(this);

        hideControlBar();
        return this;
    }

    public void setVolumeMax(int maxVolume) {
        sb_volume_control.setMax(maxVolume);
    }

    public void updateVolumeSeekbar(int progress) {
        sb_volume_control.setProgress(progress);
    }

    public void updateVideoSeekbar(int progress) {
        sb_video_control.setProgress(progress);
    }

    public void setVolumeChangeCallback(VolumeSeekCallback volumeSeekCallback) {
        this.mVolumeSeekCallback = volumeSeekCallback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path must reach both tracking calls at the end, so the early return below
        // repeats them.
        MethodInfo.onClickEventEnter(v, VKMajorPbControlView.class);
        int id = v.getId();
        if (id == R.id.iv_video_switch) {
            if (playbackPresenter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
                return;
            }
            playbackPresenter.toChangePlayState();
        } else if (id == R.id.iv_volume_switch) {
            // The switch's selected state follows the slider's visibility: selected means the
            // slider is shown.
            if (iv_volume_switch.isSelected()) {
                iv_volume_switch.setSelected(false);
                sb_volume_control.setVisibility(GONE);
            } else {
                iv_volume_switch.setSelected(true);
                sb_volume_control.setVisibility(VISIBLE);
            }
        } else if (id == R.id.fl_control_click) {
            //点击播放界面
            if (mContorlShowing) {
                hideControlBar();
            } else {
                showControlBar();
            }
        } else if (id == R.id.pb_btn_back) {
            if (parentActivity != null) {
                parentActivity.onBackPressed();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Makes the three bars visible, starts their enter animations and arms the auto-hide timer.
     * The volume slider itself starts collapsed, with its switch unselected.
     */
    private void showControlBar() {
        //显示

        ll_video_title.setVisibility(VISIBLE);
        ll_video_control.setVisibility(VISIBLE);
        ll_volume_control.setVisibility(VISIBLE);

        sb_volume_control.setVisibility(GONE);
        iv_volume_switch.setSelected(false);

        ll_video_control.startAnimation(animation_bottom_show);
        ll_volume_control.startAnimation(animation_bottom_show);
        iv_video_switch.setVisibility(VISIBLE);
        ll_video_title.startAnimation(animation_top_show);
        mContorlShowing = true;
        // mContext must be a lifecycle provider for the cast in RxTimerUtil. After 5000 ms, doNext
        // hides the bars unless the timer has been cancelled first.
        RxTimerUtil.timer(5000, this, mContext);
    }

    /**
     * Starts the exit animations before setting the views to GONE, then stops the pending
     * auto-hide timer.
     */
    private void hideControlBar() {
        //隐藏
        ll_video_control.startAnimation(animation_bottom_hide);
        ll_volume_control.startAnimation(animation_bottom_hide);
        ll_video_title.startAnimation(animation_top_hide);

        iv_volume_switch.setSelected(false);

        sb_volume_control.setVisibility(GONE);
        iv_video_switch.setVisibility(GONE);
        ll_video_title.setVisibility(GONE);
        ll_video_control.setVisibility(GONE);
        ll_volume_control.setVisibility(GONE);
        mContorlShowing = false;
        // Disposes whatever timer the shared RxTimerUtil handle holds, which is the auto-hide
        // timer unless another caller has started one since.
        RxTimerUtil.cancel();
    }


    public class VideoSeekbarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The preview runs only while dragging, so setProgress calls from onNotifyPlayProgress
            // do not rewrite the label here.
            if (mDragging) {
                // The duration is widened to long before the multiply so the product cannot
                // overflow int; for example, duration 600000 at progress 250 gives 150000.
                long newposition = (long) playbackPresenter.getDuration() * progress / 1000;
                String time = TimeUtil.stringForTime((int) newposition);

                tv_video_current_time.setText(time);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mDragging = true;
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            mDragging = false;
            // Uses the same thousandths mapping as the preview, applied once on release. mDragging
            // is cleared first so player progress drives the bar again.
            long newposition = (long) seekBar.getProgress() * playbackPresenter.getDuration() / 1000;
            playbackPresenter.seekTo((int) newposition);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }


    @Override
    public void onNotifyPlayProgress(int progress) {
        // Skipped while dragging, so incoming progress does not pull the thumb away from the
        // user's finger.
        if (playbackPresenter != null && !mDragging) {
            // Returns early on a zero duration, which avoids dividing by zero in the next step.
            if (playbackPresenter.getDuration() == 0) return;
            // The 1000l literal makes the multiply long; for example, progress 150000 of duration
            // 600000 gives index 250.
            int index = (int) (progress * 1000l / playbackPresenter.getDuration());
            updateVideoSeekbar(index);
            tv_video_current_time.setText(TimeUtil.stringForTime(progress));
            tv_video_total_time.setText(TimeUtil.stringForTime(playbackPresenter.getDuration()));
        }
    }

    @Override
    public void onPlayProgress(long percent, long currentTime, long duration) {

    }

    @Override
    public void onSeekStart(int seekTo) {

    }

    @Override
    public void onSeekComplete() {
        // After a seek, the play switch shows the same image as on pause.
        onPause();
    }

    @Override
    public void onPause() {
        iv_video_switch.setBackgroundResource(R.mipmap.start);
    }

    @Override
    public void onPlay() {
        iv_video_switch.setBackgroundResource(R.mipmap.suspended);
    }

    public void setClassName(String className, String name) {

    }

    public class VolumeSeekbarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are forwarded, so setting progress from code through
            // updateVolumeSeekbar does not echo back to the callback.
            if (fromUser) {
                // setVolumeChangeCallback must have been called before the user drags, because the
                // callback is used without a check.
                mVolumeSeekCallback.onSeekVolume(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }

    @Override
    public void doNext(Object number) {
        hideControlBar();
    }

    public void setParentActivity(VKMajorPlaybackActivity vkMajorPlaybackActivity) {
        this.parentActivity = vkMajorPlaybackActivity;
    }
}
