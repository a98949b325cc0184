/*
 * Shows the playback recordings of the current room and plays them. On creation it posts the room
 * serial and company id to the recording-list endpoint, parses the reply with Gson into one shared
 * PlayBackListBean, and shows either a start button or an empty-list note. The start button and
 * the list pop both feed a recording URL into initMediaPlay, and the player's pause, play and stop
 * callbacks write a play state onto the current item of that same bean, which the pop reads. Going
 * back returns result 100 carrying the eye-protection flag, and tears the room down first unless
 * it was opened from the large class room. The lifecycle methods save the play position, resume
 * playback after a delay, and switch the eye-protection overlay on and off.
 */
package com.zalnotra.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.manage.WBSession;
import com.bumptech.glide.Glide;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import org.apache.commons.lang3.StringUtils;
import com.classroomsdk.tools.ScreenScale;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.entity.CheckRoomBean;
import com.zalnotra.entity.PlayBackListBean;
import com.zalnotra.plusfunction.TKPluginsManager;
import com.zalnotra.plusfunction.TkShareApi;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.room.RoomVariable;
import com.zalnotra.skin.SkinUtil;
import com.zalnotra.tools.FullScreenTools;
import com.zalnotra.tools.FunctionSetManage;
import com.zalnotra.tools.TKToast;
import com.zalnotra.utils.ActivityManagerUtil;
import com.zalnotra.utils.LiveClassPlayBackListPop;
import com.zalnotra.utils.SharePreferenceUtil;
import com.zalnotra.viewutils.EyeProtectionUtil;
import com.zalnotra.viewutils.LiveClassPlayBackTipPop;
import com.zalnotra.viewutils.VideoSpeedUtil;
import com.zalnotra.weplayer.listener.VideoNextSetListener;
import com.zalnotra.weplayer.util.UtilBase;
import com.zalnotra.weplayer.videocontroller.DefinitionController;
import com.zalnotra.weplayer.weplayer.AbstractPlayer;
import com.zalnotra.weplayer.weplayer.BaseWeVideoView;
import com.zalnotra.weplayer.weplayer.DefinitionWeVideoView;
import com.zalnotra.weplayer.weplayer.PlayerConfig;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velmeren.room.TKRoomManager;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Also implements the controller's next-video callbacks. Only onDissmissVideo does anything; the
 * other three are empty.
 */
@Instrumented
public class LivePlayBackActivity extends Activity implements VideoNextSetListener {

    /**
     * Built for each screen from RoomClient.webServer at that time, with the host setting's scheme
     * when it is set.
     */
    private final String URI = RoomClient.webScheme() + "://" + RoomClient.webServer + "/ClientAPI/getmp4recordlist";

    private View view;
    private ImageView iv_back;
    private RelativeLayout playBackTotal;
    private LinearLayout playBackLl;
    private TextView playBackTitle;
    private RelativeLayout playBackRl;
    private CheckBox playbackList;
    private CheckBox playbackShare;
    private TextView playBackTv;
    private TextView playBackNotingTv;
    private LinearLayout playBackLl2;
    private RelativeLayout playBackRl2;
    private CheckBox playbackEyeProtection;

    /**
     * Only written here; nothing in this class reads it.
     */
    private int nRet = -1;
    private ImageView playBackClose;
    private PlayBackListBean playBackListBean;
    /**
     * Extra naming the calling screen. Only the value "largeClassRoomActivity" changes behaviour:
     * the title text and the leave path in both the back handler and the title-bar click.
     */
    private String formActivity;
    private Gson gson;
    private MediaController mMediaController;
    /**
     * Horizontal offset of the video inside playBackTotal, i.e. half the free width. onPrepare
     * uses it as the controller's right margin. For example, a 1920 px wide container with a 1280
     * px video gives (1920 - 1280) / 2 = 320.
     */
    private int left;
    /**
     * Index into the record list of the item being played. -1 means nothing has been started, and
     * the pause and stop callbacks skip that value.
     */
    private int playVideoItem = -1;

    public RelativeLayout.LayoutParams toolBarParam;
    private ImageView iv_background;
    private DefinitionWeVideoView weVideoView;
    private String mMP4Path;
    /**
     * Player position captured in onPause, but only while playing. onResume restarts playback only
     * when it is non-zero, so a video paused at 0 ms is not resumed.
     */
    private int videoCurrentPosition = 0;
    /**
     * Set just before finishing back to the class room, so that onStop leaves the eye-protection
     * overlay open for that screen.
     */
    private boolean isback;
    private CheckRoomBean.ShareBean shareBean;
    private DefinitionController controller;
    private Intent intent;
    public RelativeLayout.LayoutParams tool_bar_param;
    /**
     * Timer behind the video click. At most one is kept: a new click cancels the old one before
     * replacing it.
     */
    private CountDownTimer timer;
    private LiveClassPlayBackTipPop liveClassPlayBackTipPop;
    private LiveClassPlayBackListPop liveClassPlayBackListPop;
    /**
     * Eye-protection state handed in by the caller. It sets the checkbox's initial checked state
     * in initView.
     */
    private boolean isEye;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the system brings an existing task to the front with this intent, this new instance
        // closes at once. The trace is ended before returning so each start has a matching end.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            ActivityInfo.endTraceActivity(getClass().getName());
            return;
        }
        UtilBase.init(this);
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.activity_live_play_back, null);
        this.setContentView(view);

        ActivityManagerUtil.getInstance().setCurrentActivity(this);
        isEye = getIntent().getBooleanExtra("isEye", false);
        // initView runs before saved state is read. The restored path, position and item are
        // therefore used only later, in onResume and the playback paths.
        initView();

        if (savedInstanceState != null) {
            mMP4Path = savedInstanceState.getString("mMP4Path");
            videoCurrentPosition = savedInstanceState.getInt("videoCurrentPosition");
            playVideoItem = savedInstanceState.getInt("playVideoItem");
        }

        // Clears the list button's selected flag after layout settles. The list click toggles
        // selected, so the first click then opens the pop.
        playbackList.postDelayed(new Runnable() {
            @Override
            public void run() {
                playbackList.setSelected(false);
            }
        }, 50);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The three values restored in onCreate. They let onResume resume the same recording at
        // the same position after the activity is recreated.
        outState.putString("mMP4Path", mMP4Path);
        outState.putInt("playVideoItem", playVideoItem);
        outState.putInt("videoCurrentPosition", videoCurrentPosition);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        weVideoView = (DefinitionWeVideoView) findViewById(R.id.dwv_1);
        controller = new DefinitionController(this);
        weVideoView.setVideoController(controller);
        // These two flags are set through the class, not through this view instance, before the
        // config is applied.
        BaseWeVideoView.setIsM3u8(true);
        BaseWeVideoView.setIsM3u8Downed(false);
        weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                .enableCache()
                .usingSurfaceView()
                .build());
        // Registers this activity for the controller's next-set callbacks, so onDissmissVideo can
        // bring the list area back.
        controller.setVideoNextSetListener(this);
        controller.setSpeed();

        playBackLl = (LinearLayout) findViewById(R.id.play_back_ll);
        playBackTitle = (TextView) findViewById(R.id.play_back_title);
        playBackRl = (RelativeLayout) findViewById(R.id.play_back_rl);
        playBackTotal = (RelativeLayout) findViewById(R.id.play_back_total);
        playbackList = (CheckBox) findViewById(R.id.playback_list);
        playbackShare = (CheckBox) findViewById(R.id.playback_share);
        playBackTv = (TextView) findViewById(R.id.play_back_tv);
        playBackNotingTv = (TextView) findViewById(R.id.play_back_noting_tv);
        playbackEyeProtection = (CheckBox) findViewById(R.id.playback_eye_protection);

        playBackLl2 = (LinearLayout) findViewById(R.id.play_back_ll2);
        playBackRl2 = (RelativeLayout) findViewById(R.id.play_back_rl2);
        iv_background = findViewById(R.id.iv_background);
        iv_back = findViewById(R.id.iv_back);
        // Any of the three cutout checks moves the playback area away from the right edge. The
        // right margin is set to the status-bar height.
        boolean hasNotchInScreen = FullScreenTools.hasNotchInScreen(this);
        boolean hasNotchInOppo = FullScreenTools.hasNotchInOppo(this);
        boolean hasNotchInScreenAtVoio = FullScreenTools.hasNotchInScreenAtVoio(LivePlayBackActivity.this);
        if (hasNotchInScreen || hasNotchInOppo || hasNotchInScreenAtVoio) {
            RelativeLayout.LayoutParams playBackRl2Param = (RelativeLayout.LayoutParams) playBackRl2.getLayoutParams();
            playBackRl2Param.rightMargin = ScreenScale.getStatusBarHeight();
        }
        playBackClose = (ImageView) findViewById(R.id.play_back_close);

        // The share button stays hidden unless both the feature switch and the share plugin allow
        // it.
        if (FunctionSetManage.getInstance().isOpenUmengShare() && TKPluginsManager.getInstance().getShareApi().isShowShareButton(this)) {
            playbackShare.setVisibility(View.VISIBLE);
        }
        mMediaController = new MediaController(this);
        mMediaController.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        intent = getIntent();
        formActivity = intent.getStringExtra("formActivity");
        shareBean = (CheckRoomBean.ShareBean) intent.getSerializableExtra("shareBean");
        // Room type 8 overrides each title with its own string. Otherwise the title says either
        // "back to classroom" or "leave", depending on the caller.
        if ("largeClassRoomActivity".equals(formActivity)) {
            playBackTitle.setText(R.string.back_to_classroom);
            if (RoomInfo.getInstance().getRoomType() == 8) {
                playBackTitle.setText(getString(R.string.ylive_back_to_classroom));
            }
        } else {
            playBackTitle.setText(R.string.leave_the_classroom);
            if (RoomInfo.getInstance().getRoomType() == 8) {
                playBackTitle.setText(getString(R.string.ylive_leave_the_classroom));
            }
        }
        String backgroundimg = RoomInfo.getInstance().getBackgroundimg();
        // A background image URL wins over the colour. The colour string goes through
        // Color.parseColor, which throws IllegalArgumentException on text it cannot parse, such as
        // a missing '#'.
        if (TextUtils.isEmpty(backgroundimg)) {
            if (!TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundcolor())) {
                iv_background.setBackgroundColor(Color.parseColor(RoomInfo.getInstance().getBackgroundcolor()));
            }
        } else {
            Glide.with(iv_background).load(backgroundimg).into(iv_background);
        }
        // Skin mode 1 uses white icons and white title text. Any other value uses the grey
        // selectors.
        if (SkinUtil.getInstance().isDeepColorMode() == 1) {
            iv_back.setImageResource(R.drawable.icon_back_white);
            playBackTitle.setTextColor(getColor(R.color.white));
            playbackList.setBackgroundResource(R.drawable.tk_selector_playback_list);
            playbackShare.setBackgroundResource(R.drawable.tk_selector_share);
            playbackEyeProtection.setBackgroundResource(R.drawable.tk_selector_eye_protection);
        } else {
            iv_back.setImageResource(R.drawable.icon_back_grey);
            playBackTitle.setTextColor(getColor(R.color.color_F2F2F2));
            playbackList.setBackgroundResource(R.drawable.tk_selector_playback_list_grey);
            playbackShare.setBackgroundResource(R.drawable.tk_selector_share_grey);
            playbackEyeProtection.setBackgroundResource(R.drawable.tk_selector_eye_protection_grey);
        }
        // Setting this before initClick means the restore does not fire the eye-protection
        // listener.
        playbackEyeProtection.setChecked(isEye);

        // The list request starts before the click handlers are attached. The start button stays
        // in its layout state until the reply arrives.
        initHttpRequest();

        initClick();

        // Waits one second and then tries the first-run tip. showTipPop itself decides whether to
        // show it.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showTipPop();
            }
        }.start();
    }

    @Override
    public void onPlayVideo(String title) {

    }

    /**
     * Called by the controller. It puts the list area back and releases the player, but keeps the
     * view so it can be started again.
     */
    @Override
    public void onDissmissVideo() {
        playBackLl2.setVisibility(View.VISIBLE);
        playBackRl2.setVisibility(View.GONE);
        if (weVideoView != null) {
            weVideoView.stopFullScreen();
            weVideoView.release();
        }
    }

    @Override
    public void onIntentClick() {

    }

    @Override
    public void onReportVideo(long position, long duration, String url) {

    }

    /**
     * Warns when offline, then unchecks the list box 50 ms later. The delay lets the checkbox's
     * own click toggle finish first, so that toggle is undone. An open pop is closed.
     */
    private void closePlayBackPop() {
        if (!isNetworkConnected(this)) {
            TKToast.showToast(this, getString(R.string.udp_alert), 1);
        }
        playbackList.postDelayed(new Runnable() {
            @Override
            public void run() {
                playbackList.setChecked(false);
            }
        }, 50);
        if (liveClassPlayBackListPop != null && liveClassPlayBackListPop.isShowing()) {
            liveClassPlayBackListPop.closePlayBackListPop();
        }
    }

    /**
     * Fixes the top bar to full width and 44 units scaled to screen height. onWindowFocusChanged
     * calls it on every focus change, so the size is reapplied after returning to the screen.
     */
    private void initToolBar() {
        toolBarParam = (RelativeLayout.LayoutParams) playBackRl.getLayoutParams();
        toolBarParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolBarParam.height = ScreenScale.getScaleValueByHeight(44);
        playBackRl.setLayoutParams(toolBarParam);
    }

    private void initClick() {
        // Player callbacks. onPause writes 2, onPlay writes 1 and onStop writes 3 to the current
        // item's play state. Each checks first that the bean, its list and the index are usable.
        weVideoView.setPlayPauseListener(new DefinitionWeVideoView.PlayPauseListener() {
            @Override
            public void onPause() {
                if (playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > playVideoItem && playVideoItem != -1) {
                    playBackListBean.getRecordlist().get(playVideoItem).setPlayState(2);
                }
            }

            @Override
            public void onPrepare() {
                // Fits the video to the list area, but only when the source height is below the
                // measured height of playBackRl2. The width is first scaled to the list height; if
                // that is too wide, the height is scaled to the width instead. Example: a 640x360
                // video in a 1000x720 area becomes 1280x720, which is over 1000, so it becomes
                // 1000 x (1000*720/1280) = 1000x562, after integer division.
                AbstractPlayer mMediaPlayer = weVideoView.getmMediaPlayer();
                int vWidth = mMediaPlayer.getVideoWidth();
                int vHeight = mMediaPlayer.getVideoHeight();
                if (vHeight < playBackRl2.getMeasuredHeight()) {
                    vWidth = playBackLl2.getMeasuredHeight() * vWidth / vHeight;
                    vHeight = playBackLl2.getMeasuredHeight();
                    if (vWidth > playBackLl2.getMeasuredWidth()) {
                        vHeight = playBackLl2.getMeasuredWidth() * vHeight / vWidth;
                        vWidth = playBackLl2.getMeasuredWidth();
                    }
                }
                RelativeLayout.LayoutParams videoparam = (RelativeLayout.LayoutParams) weVideoView.getLayoutParams();
                videoparam.width = vWidth;
                videoparam.height = vHeight;
                weVideoView.setLayoutParams(videoparam);

                // The controller is sized to the video width and centred, using the offset
                // measured when playback started.
                FrameLayout.LayoutParams controllerparam = (FrameLayout.LayoutParams) mMediaController.getLayoutParams();
                controllerparam.width = vWidth;
                controllerparam.rightMargin = left;
                controllerparam.gravity = Gravity.CENTER_HORIZONTAL;
                mMediaController.setLayoutParams(controllerparam);
            }

            @Override
            public void onPlay() {
                if (playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > playVideoItem) {
                    playBackListBean.getRecordlist().get(playVideoItem).setPlayState(1);
                }
            }

            @Override
            public void onStop() {
                if (playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > playVideoItem && playVideoItem != -1) {
                    playBackListBean.getRecordlist().get(playVideoItem).setPlayState(3);
                }
            }
        });
        // Title-bar back. From the class room it simply returns. Otherwise it logs the leave,
        // leaves and destroys the room, resets the room and whiteboard sessions, and then returns.
        // Either way it returns result 100 with the eye-protection state, in the same order as
        // onBackPressed.
        playBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LivePlayBackActivity.class);
                if ("largeClassRoomActivity".equals(formActivity)) {
                    Intent intent = new Intent();
                    intent.putExtra("isEye", playbackEyeProtection.isChecked());
                    setResult(100, intent);
                    isback = true;
                    finish();
                } else {
                    TKLog.uploadLogWithLeaveRoom("type=tk_leave_room_click&message=LivePlayBackActivity.playBackLlClick");
                    TKRoomManager.getInstance().leaveRoom();
                    TKRoomManager.getInstance().registerRoomObserver(null);
                    RoomSession.getInstance().onStop();
                    RoomSession.getInstance().resetRoomSession();
                    WBSession.getInstance().onRelease();
                    RoomClient.getInstance().leftRoomComplete();
                    TKRoomManager.getInstance().destroy();
                    Intent intent = new Intent();
                    intent.putExtra("isEye", playbackEyeProtection.isChecked());
                    setResult(100, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        /**
         * 分享
         */
        playbackShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shares only on a check and only when a share bean was passed in. The dismiss
                // callback unchecks the box, so the next tap checks it again and shares again.
                if (isChecked && shareBean != null) {
                    TKPluginsManager.getInstance().getShareApi().onShare(LivePlayBackActivity.this, shareBean.getShare_link(),
                            shareBean.getShare_title(), shareBean.getShare_pic(), shareBean.getShare_description(), new TkShareApi.CallBack() {
                                @Override
                                public void dismiss() {
                                    playbackShare.setChecked(false);
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        playbackEyeProtection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without overlay permission the box is forced back to unchecked and a dialog is
                // shown. That uncheck fires this listener again, which shows the dialog again as
                // long as permission is still missing.
                if (!Settings.canDrawOverlays(LivePlayBackActivity.this)) {
                    playbackEyeProtection.setChecked(false);
                    EyeProtectionUtil.showDialog(LivePlayBackActivity.this);
                } else {
                    EyeProtectionUtil.openSuspensionWindow(LivePlayBackActivity.this, isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // The selected flag, not the checkbox's checked state, decides whether the pop opens or
        // closes. The pop receives the bean as it is at click time, which may be null before the
        // reply arrives.
        playbackList.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LivePlayBackActivity.class);
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    showPlayBackPop(playBackListBean);
                } else {
                    closePlayBackPop();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        /**
         * 开始播放
         */
        playBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LivePlayBackActivity.class);
                // Starts the first recording only when the list has items. left is measured after
                // the next layout pass, when the video view has its new size.
                if (playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > 0) {
                    playBackLl2.setVisibility(View.GONE);
                    playBackRl2.setVisibility(View.VISIBLE);
                    weVideoView.post(new Runnable() {
                        @Override
                        public void run() {
                            left = (playBackTotal.getMeasuredWidth() - weVideoView.getMeasuredWidth()) / 2;
                        }
                    });
                    playVideoItem = 0;
                    initMediaPlay(playBackListBean.getRecordlist().get(0).getHttps_playpath_mp4(), 0);
                    // Marks item 0 as playing right away instead of waiting for onPlay.
                    playBackListBean.getRecordlist().get(0).setPlayState(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        /**
         * 关闭视频
         */
        playBackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LivePlayBackActivity.class);
                // Like onDissmissVideo, this returns to the list and releases the player but keeps
                // the view for another start.
                playBackLl2.setVisibility(View.VISIBLE);
                playBackRl2.setVisibility(View.GONE);
                // stopFullScreen is called on the field before its null check.
                weVideoView.stopFullScreen();
                if (weVideoView != null) {
                    weVideoView.release();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        // A tap on the video restarts the timer that manages the list button.
        weVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LivePlayBackActivity.class);
                initProgressIsShowState();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    /**
     * Cancels any pending timer and starts a new 3-second one. onTick disables the list button and
     * onFinish enables it again.
     */
    private void initProgressIsShowState() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                playbackList.setEnabled(false);
            }

            @Override
            public void onFinish() {
                playbackList.setEnabled(true);
            }
        };
        timer.start();
    }

    /**
     * Offline: shows a toast and returns without changing either text view. An empty room serial
     * also returns before any request is made. Exceptions from filling the params are only
     * printed.
     */
    private void initHttpRequest() {
        if (!isNetworkConnected(this)) {
            TKToast.showToast(this, getString(R.string.udp_alert), 1);
            return;
        }
        RequestParams params = new RequestParams();
        try {
            if (StringUtils.isEmpty(RoomVariable.serial)) {
                return;
            }
            params.put("serial", RoomVariable.serial);
            params.put("companyid", RoomInfo.getInstance().getCompanyid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpHelp.getInstance().post(URI, params, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                try {
                    // Reading "result" comes first. If the field is missing, JSONException skips
                    // the parse and playBackListBean keeps its old value.
                    int result = response.getInt("result");
                    if (gson == null) {
                        gson = new Gson();
                    }
                    // The bean is stored even when result is non-zero. Only result 0 together with
                    // a non-empty record list shows the start button.
                    playBackListBean = gson.fromJson(JSONObjectInstrumentation.toString(response), PlayBackListBean.class);
                    if (result == 0 && playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > 0) {
                        playBackTv.setVisibility(View.VISIBLE);
                        playBackNotingTv.setVisibility(View.GONE);
                    } else {
                        playBackNotingTv.setVisibility(View.VISIBLE);
                        playBackTv.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Any failure shows the empty-list note, whatever the status code.
            @Override
            public void failure(int statusCode, Throwable error, JSONObject res) {
                playBackNotingTv.setVisibility(View.VISIBLE);
                playBackTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new screen-sized pop on every open. The anonymous overrides work on the activity's
     * fields and views; the parameter of the same name shadows the field inside the pop.
     */
    private void showPlayBackPop(PlayBackListBean playBackListBean) {
        int playPopwindowWidth = ScreenScale.getScreenWidth();
        int playPopwindowHeight = ScreenScale.getScreenHeight();
        liveClassPlayBackListPop = new LiveClassPlayBackListPop(this, playBackListBean, playPopwindowWidth, playPopwindowHeight) {
            @Override
            public void closePop() {
                playbackList.setSelected(false);
                playbackList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playbackList.setChecked(false);
                    }
                }, 50);
            }

            @Override
            public void playVideoItem(int index) {
                if (playBackListBean != null && playBackListBean.getRecordlist() != null && playBackListBean.getRecordlist().size() > 0) {
                    playBackLl2.setVisibility(View.GONE);
                    playBackRl2.setVisibility(View.VISIBLE);
                    playVideoItem = index;
                    initMediaPlay(playBackListBean.getRecordlist().get(index).getHttps_playpath_mp4(), 0);
                }
            }
        };
        // Skips showing when the activity is already finishing, since a pop cannot attach to a
        // closing window.
        if (!isFinishing()) {
            liveClassPlayBackListPop.ShowPlayBackListPop(playBackRl);
        }
    }

    /**
     * Records the URL so onResume can restart it. The player gets a one-entry definition map, so
     * there is nothing to switch between. The seek is issued before start, so playback begins at
     * curentPostion.
     */
    private void initMediaPlay(String url, int curentPostion) {
        mMP4Path = url;
        LinkedHashMap<String, String> videos = new LinkedHashMap<>();
        videos.put("标清", url);
        weVideoView.startFullScreen();
        weVideoView.setDefinitionVideos(videos);
        weVideoView.seekTo(curentPostion);
        weVideoView.start(true);
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network. Otherwise it
        // reports whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the share plugin first. Request 100 with RESULT_OK checks the
        // eye box, which fires its listener and opens the overlay once permission is granted.
        TKPluginsManager.getInstance().getShareApi().onUmengActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                playbackEyeProtection.setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same two leave paths and the same result 100 as the title-bar click. super.onBackPressed
        // runs after finish in both cases.
        if ("largeClassRoomActivity".equals(formActivity)) {
            Intent intent = new Intent();
            intent.putExtra("isEye", playbackEyeProtection.isChecked());
            setResult(100, intent);
            isback = true;
            finish();
        } else {
            TKLog.uploadLogWithLeaveRoom("type=tk_leave_room_click&message=LivePlayBackActivity.onBackPressed");
            TKRoomManager.getInstance().leaveRoom();
            TKRoomManager.getInstance().registerRoomObserver(null);
            RoomSession.getInstance().onStop();
            RoomSession.getInstance().resetRoomSession();
            WBSession.getInstance().onRelease();
            RoomClient.getInstance().leftRoomComplete();
            TKRoomManager.getInstance().destroy();
            Intent intent = new Intent();
            intent.putExtra("isEye", playbackEyeProtection.isChecked());
            setResult(100, intent);
            finish();
        }
        super.onBackPressed();

    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // The position is kept only while playing. A paused video leaves the value from the last
        // time it was saved.
        if (weVideoView != null && weVideoView.isPlaying()) {
            videoCurrentPosition = (int) weVideoView.getCurrentPosition();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Runs only when the list has loaded, the player is idle and a non-zero position was
        // saved. After 1 s it marks the saved item as playing and restarts the saved path at that
        // position.
        if (playBackListBean != null) {
            if (weVideoView != null && !weVideoView.isPlaying()) {
                if (videoCurrentPosition != 0) {
                    playBackLl2.setVisibility(View.GONE);
                    playBackRl2.setVisibility(View.VISIBLE);
                    weVideoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playBackListBean != null) {
                                playBackListBean.getRecordlist().get(playVideoItem).setPlayState(1);
                                initMediaPlay(mMP4Path, videoCurrentPosition);
                            }
                        }
                    }, 1000);
                }
            }
        }

        // Reopens the eye-protection overlay whenever the screen comes back with the box checked.
        if (playbackEyeProtection.isChecked()) {
            EyeProtectionUtil.openSuspensionWindow(this, true);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        // Closes the overlay when the screen goes to the background, except when returning to the
        // class room. The player is paused either way.
        if (playbackEyeProtection.isChecked() && !isback) {
            EyeProtectionUtil.openSuspensionWindow(this, false);
        }
        if (weVideoView != null) {
            weVideoView.pause();
        }
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();

        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the current-activity registration, releases the player, and dismisses both pops
        // if they are showing. It then releases the share plugin and the speed helper.
        ActivityManagerUtil.getInstance().setCurrentActivity(null);

        if (weVideoView != null) {
            weVideoView.release();
        }
        if (liveClassPlayBackListPop != null && liveClassPlayBackListPop.isShowing()) {
            liveClassPlayBackListPop.dismiss();
        }
        if (liveClassPlayBackTipPop != null && liveClassPlayBackTipPop.isShowing()) {
            liveClassPlayBackTipPop.dismiss();
        }
        TKPluginsManager.getInstance().getShareApi().onRelease();
        VideoSpeedUtil.getInstance().onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        initToolBar();
    }

    private void showTipPop() {
        // Shows at most once per install. The preference flag is written before the tip appears,
        // and nothing is shown if the activity is finishing. The tip points at the list button and
        // closes itself after 3 seconds.
        if (SharePreferenceUtil.getBoolean(this, "firstIntoLivePlayBack", false)) {
            return;
        } else if (LivePlayBackActivity.this.isFinishing()) {
            return;
        }
        SharePreferenceUtil.putBoolean(LivePlayBackActivity.this, "firstIntoLivePlayBack", true);
        if (liveClassPlayBackTipPop == null) {
            liveClassPlayBackTipPop = new LiveClassPlayBackTipPop(this);
        }
        liveClassPlayBackTipPop.ShowTipPop(playbackList, getString(R.string.play_back_list));
        new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                liveClassPlayBackTipPop.closeTipPop();
            }
        }.start();
    }

}
