/*
 * Builds, shows and refreshes one shared settings dropdown for the classroom screen, anchored
 * under a toolbar view. showPopupWindow stores the context and host view, inflates the layout when
 * no window exists yet, places the arrow and window, then copies camera-facing and eye-mode state
 * from the hosting activity. updateUiWithRole decides which rows are visible from the user's role,
 * room flags, saved preferences and class state. onClick routes row taps to preference toggles,
 * device disabling, publish-state messages, or other singleton popups that replace this one. The
 * context is cast to both BaseClassRoomActivity and TKBaseActivity, so it must be an instance of
 * both.
 */
package com.zalnotra.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.toolcase.LocationMessagePopupWindow;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.BaseClassRoomActivity;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.activity.WebViewActivity;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.utils.DoubleShotUtils;
import com.zalnotra.utils.SharePreferenceUtil;
import com.zalnotra.utils.TKUserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.TKVideoMirrorMode;

public class SettingPopupWindow implements View.OnClickListener {
    private View contentView;
    private BasePopupWindow settingPop;
    /**
     * These switches show open or close icons chosen from the boolean fields below, rather than
     * holding a checked state of their own.
     */
    private ImageView notification_iv, disable_camera_iv, disable_audio_iv;
    /**
     * Its change listener writes the value back to the title bar's eye-protection checkbox, so
     * both controls stay in step.
     */
    public CheckBox eyemode_iv;
    private CheckBox mic_iv;
    /**
     * Reloaded from preferences on each inflation, then flipped and saved again by onClick.
     */
    private boolean isOpenMemberNotification = false;
    private boolean isOpenMicAuto = false;
    private Context mContext;
    private boolean disableCamera = false;
    /**
     * initWindow never resets this flag, so the audio toggle keeps its value across re-inflations
     * for as long as the singleton lives.
     */
    private boolean disableAudio = false;
    /**
     * Layout params of the arrow view; they live as long as the inflated layout, so
     * showPopupWindow must clear their old rules before adding new ones.
     */
    private RelativeLayout.LayoutParams arr;
    private LinearLayout ll_setting_buttom;
    private LinearLayout notification_ll;
    private View notification_v;
    private ImageView upArr;
    private LinearLayout setting_fanyi_ll;
    private LinearLayout setting_wifi_ll;
    private LinearLayout eye_promotion_ll;
    private LinearLayout camera_ll;
    private LinearLayout setting_location_ll;
    private View tv_setting_location_icon;
    private View iv_setting_fanyi;
    private View iv_setting_wifi;
    private View iv_setting_privacy;
    private View iv_camera;
    private TextView fanyi_tv;
    private TextView camera_back, camera_front;
    private View iv_eyepromotion;
    /**
     * Host view handed on to the secondary popups opened from onClick.
     */
    private View mView;
    private TextView tvSettingBeauty;
    private TextView tvSettingAnim;
    private LinearLayout privacy_protocol_ll;
    private TextView location_tv;
    private LinearLayout llVideoMirror;
    private TextView tvVideoMirror;
    private View viewVideoMirrorLine;

    /**
     * Guards against a second instance made through reflection once the singleton exists.
     */
    private SettingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a half-built
     * instance.
     */
    public static SettingPopupWindow getInstance() {
        if (instance == null) {
            synchronized (SettingPopupWindow.class) {
                if (instance == null) {
                    instance = new SettingPopupWindow();
                }
            }
        }
        return instance;
    }

    private static volatile SettingPopupWindow instance = null;

    /**
     * onDisMiss fires whenever the window closes; openMyVideo receives the new camera-disabled
     * flag when the camera toggle changes before class or in one room type and layout.
     */
    public interface OnDisMissListener {
        void onDisMiss();

        void openMyVideo(boolean on);
    }

    public OnDisMissListener onDisMissListener;

    public void setOnDisMissListener(OnDisMissListener onDisMissListener) {
        this.onDisMissListener = onDisMissListener;
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        if (mContext == null) {
            return;
        }
        if (Tools.isPad(mContext)) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_setting_pop, null);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_setting_pop_phone, null);
        }
        ScreenScale.scaleView(contentView, "SettingPopupWindow");
        upArr = contentView.findViewById(R.id.up_arr);

        ConstraintLayout toolsLinRoot = contentView.findViewById(R.id.tools_lin_root);
        RelativeLayout.LayoutParams itemParmas = (RelativeLayout.LayoutParams) toolsLinRoot.getLayoutParams();
        // Pulls the tools panel up by 10 dp so it overlaps the arrow; at density 3 the top margin
        // becomes -30 px.
        itemParmas.topMargin = -(int) (10 * ScreenScale.getAndroiodDensity());
        toolsLinRoot.setLayoutParams(itemParmas);
        arr = (RelativeLayout.LayoutParams) upArr.getLayoutParams();
        tvSettingBeauty = contentView.findViewById(R.id.tv_setting_beauty);
        tvSettingAnim = contentView.findViewById(R.id.tv_setting_anim);
        setting_wifi_ll = contentView.findViewById(R.id.setting_wifi_ll);
        eye_promotion_ll = contentView.findViewById(R.id.eye_mode_ll);
        camera_ll = contentView.findViewById(R.id.camera_ll);
        iv_setting_wifi = contentView.findViewById(R.id.wifi_line);
        iv_setting_fanyi = contentView.findViewById(R.id.fanyi_line);
        iv_setting_privacy = contentView.findViewById(R.id.privacy_protocol_line);
        iv_camera = contentView.findViewById(R.id.iv_camera);
        iv_eyepromotion = contentView.findViewById(R.id.iv_eyepro);
        ll_setting_buttom = contentView.findViewById(R.id.ll_setting_buttom);
        setting_fanyi_ll = contentView.findViewById(R.id.setting_fanyi_ll);
        privacy_protocol_ll = contentView.findViewById(R.id.privacy_protocol_ll);
        fanyi_tv = contentView.findViewById(R.id.fanyi_tv);
        setting_location_ll = contentView.findViewById(R.id.setting_location_ll);
        tv_setting_location_icon = contentView.findViewById(R.id.location_line);
        notification_iv = contentView.findViewById(R.id.notification_iv);
        location_tv = contentView.findViewById(R.id.location_tv);
        disable_camera_iv = contentView.findViewById(R.id.disable_camera_iv);
        notification_ll = contentView.findViewById(R.id.notification_ll);
        notification_v = contentView.findViewById(R.id.notification_v);
        disable_audio_iv = contentView.findViewById(R.id.disable_audio_iv);
        eyemode_iv = contentView.findViewById(R.id.eyemode_iv);
        mic_iv = contentView.findViewById(R.id.mic_iv);
        camera_back = contentView.findViewById(R.id.camera_back);
        camera_front = contentView.findViewById(R.id.camera_front);
        llVideoMirror = contentView.findViewById(R.id.tk_video_mirror_ll);
        tvVideoMirror = contentView.findViewById(R.id.tk_video_mirror_tv);
        viewVideoMirrorLine = contentView.findViewById(R.id.tk_mirror_line);

        // The camera-disable row is made visible only when the room allows it and the user is a
        // teacher, student or spectator; in every other case it keeps the visibility set in the
        // layout.
        if (RoomControler.isDisablecamera()) {
            if (TKUserUtil.mySelf_isTeacher() || TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isSpectator()) {
                disableCamera = TKUserUtil.mySelf().isDisableVideo();
                disable_camera_iv.setImageResource(disableCamera ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
                disable_audio_iv.setImageResource(disableAudio ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
                contentView.findViewById(R.id.ll_disable_camera).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.view_disable_camera).setVisibility(View.VISIBLE);
            }
        }
        // Both preferences are read on each inflation, so their values survive dissmis and the
        // next show.
        isOpenMemberNotification = SharePreferenceUtil.getBoolean(mContext, "isOpenMemberNotification", false);
        notification_iv.setImageResource(isOpenMemberNotification ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
        isOpenMicAuto = SharePreferenceUtil.getBoolean(mContext, "isOpenMicAuto", false);
        mic_iv.setChecked(isOpenMicAuto);
        setting_location_ll.setOnClickListener(this); // 定位信息
        setting_fanyi_ll.setOnClickListener(this);
        privacy_protocol_ll.setOnClickListener(this);
        setting_wifi_ll.setOnClickListener(this);
        tvSettingAnim.setOnClickListener(this);
        tvSettingBeauty.setOnClickListener(this);
        notification_iv.setOnClickListener(this);
        disable_camera_iv.setOnClickListener(this);
        disable_audio_iv.setOnClickListener(this);
        llVideoMirror.setOnClickListener(this);
        camera_front.setOnClickListener(this);
        camera_back.setOnClickListener(this);
        settingPop = new BasePopupWindow(mContext);
        // The cast means mContext must be a BaseClassRoomActivity; the analytics helper logs the
        // change as a view click.
        eyemode_iv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((BaseClassRoomActivity) mContext).titleBarView.eye_protection.setChecked(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Saved at once on every change; nothing else in this class reads the value back except
        // initWindow.
        mic_iv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharePreferenceUtil.putBoolean(mContext, "isOpenMicAuto", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Runs after the views are bound, because it reads and hides many of them.
        updateUiWithRole();

        if (contentView.findViewById(R.id.ll_disable_camera).getVisibility() == View.GONE) {
        }

        // A 390-unit width scaled to the screen width; showPopupWindow reads it to centre the
        // window and arrow.
        settingPop.setWidth(ScreenScale.getScaleValueByWidth(390));
        settingPop.setContentView(contentView);
        // A non-null background combined with outside touch lets taps outside the window dismiss
        // it on older platform versions.
        settingPop.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so the activity keeps input focus while the dropdown is open.
        settingPop.setFocusable(false);
        settingPop.setOutsideTouchable(true);

    }

    /**
     * Shown only to students and teachers; an empty or unknown saved mode name falls through to
     * the same front-camera-only label as the Auto mode.
     */
    private void setMirrorUi() {
        if (TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isTeacher()) {
            llVideoMirror.setVisibility(View.VISIBLE);
            viewVideoMirrorLine.setVisibility(View.VISIBLE);
            String type = SharePreferenceUtil.getString(mContext, "tk_video_mirror", "");
            if (type.equals(TKVideoMirrorMode.TKVideoMirrorModeAuto.name())) {
                tvVideoMirror.setText(mContext.getString(R.string.tk_only_front_facing_camera));
            } else if (type.equals(TKVideoMirrorMode.TKVideoMirrorModeEnable.name())) {
                tvVideoMirror.setText(mContext.getString(R.string.tk_on));
            } else if (type.equals(TKVideoMirrorMode.TKVideoMirrorModeDisabled.name())) {
                tvVideoMirror.setText(mContext.getString(R.string.tk_off));
            } else {
                tvVideoMirror.setText(mContext.getString(R.string.tk_only_front_facing_camera));
            }
        } else {
            llVideoMirror.setVisibility(View.GONE);
            viewVideoMirrorLine.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing settingPop makes the next showPopupWindow inflate everything again and re-read
     * preferences; dismissing also fires the listener set in showPopupWindow.
     */
    public void dissmis() {
        if (settingPop != null && settingPop.isShowing()) {
            settingPop.dismiss();
        }
        settingPop = null;
    }


    public boolean isShowing() {
        return settingPop != null && settingPop.isShowing();
    }

    private boolean isShowCamera;

    /**
     * The flag is stored even before the views exist, so updateUiWithRole can apply it after
     * inflation.
     */
    public void setCamaraVisiable(boolean isShowCamera) {
        this.isShowCamera = isShowCamera;
        if (camera_ll != null) {
            camera_ll.setVisibility(isShowCamera ? View.VISIBLE : View.GONE);
            iv_camera.setVisibility(isShowCamera ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Exactly one of the two buttons gets the selected background: front when isFront is true,
     * back otherwise.
     */
    public void setCameraUI(boolean isFront) {
        if (isFront) {
            camera_front.setBackgroundResource(R.drawable.shape_camera_select_bg);
            camera_back.setBackgroundResource(R.drawable.shape_camera_unselect_bg);
        } else {
            camera_back.setBackgroundResource(R.drawable.shape_camera_select_bg);
            camera_front.setBackgroundResource(R.drawable.shape_camera_unselect_bg);
        }
    }

    private boolean isShowEyepro;

    /**
     * Only the flag is applied here; updateUiWithRole also hides the row for teachers.
     */
    public void setEyePromotionVisiable(boolean isShowEyepro) {
        this.isShowEyepro = isShowEyepro;
        if (eye_promotion_ll != null) {
            eye_promotion_ll.setVisibility(isShowEyepro ? View.VISIBLE : View.GONE);
            iv_eyepromotion.setVisibility(isShowEyepro ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("RtlHardcoded")
    public void showPopupWindow(Context context, View view, View anchor, View parent, boolean isShowSettingTimer) {
        mContext = context;
        mView = view;
        if (settingPop == null)
            initWindow();
        int menuWidth = anchor.getMeasuredWidth();
        // Measures with unspecified constraints so the content has a size before it is placed.
        contentView.measure(0, 0);
        // Both rules are removed first because arr keeps the rules from the previous show.
        arr.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        arr.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Centres the arrow when the space right of the anchor exceeds half the popup width;
        // otherwise pins it right. With parent width 1000, anchor right 900, menu 40, arrow 20 and
        // popup 400: 100 < 200, so the right margin is 100 + 20 - 10 + 20 = 130.
        if (((View) anchor.getParent()).getWidth() - anchor.getRight() > settingPop.getWidth() / 2) {
            arr.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            arr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arr.setMargins(0, 0, parent.getMeasuredWidth() - anchor.getRight()
                    + menuWidth / 2 - arr.width / 2 + 20, 0);
        }
        if (settingPop != null) {
            // The x offset centres the popup under the anchor, for example -400/2 + 40/2 = -180;
            // the y gap is 10 units scaled to the height.
            settingPop.showAsDropDown(anchor, -settingPop.getWidth() / 2 + menuWidth / 2, ScreenScale.getScaleValueByHeight(10));
        }
        // Set again on each show because a rebuilt window starts with no listener.
        settingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDisMissListener != null) {
                    onDisMissListener.onDisMiss();
                }
            }
        });
        // The activity's camera and eye-mode state may have changed while the window was closed,
        // so both are copied on every show.
        setCameraUI(((TKBaseActivity) mContext).isFrontCamera);
        // Setting the checkbox here also runs its listener, which writes the same value back to
        // the title bar.
        if (((BaseClassRoomActivity) mContext).titleBarView.eye_protection != null) {
            eyemode_iv.setChecked(((BaseClassRoomActivity) mContext).titleBarView.eye_protection.isChecked());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.notification_iv) {
            // Flips the flag, redraws the icon and saves it under the same key initWindow reads.
            isOpenMemberNotification = !isOpenMemberNotification;
            notification_iv.setImageResource(isOpenMemberNotification ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
            SharePreferenceUtil.putBoolean(mContext, "isOpenMemberNotification", isOpenMemberNotification);
        } else if (v.getId() == R.id.setting_fanyi_ll) {
            // The secondary popup gets the same host view and activity, then this window closes
            // and drops its view tree.
            TranslationLanguagePopupWindow.getInstance().setViewAndActivity(this.mView, (Activity) mContext);
            TranslationLanguagePopupWindow.getInstance().showPopupWindow();
            dissmis();
        } else if (v.getId() == R.id.setting_wifi_ll) {
            NetworkStatusPopupWindow.getInstance().setViewAndActivity(this.mView, (Activity) mContext);
            NetworkStatusPopupWindow.getInstance().showPopupWindow();
            dissmis();
        } else if (v.getId() == R.id.setting_location_ll) {
            LocationMessagePopupWindow.getInstance().setViewAndActivity(this.mView, (Activity) mContext);
            LocationMessagePopupWindow.getInstance().showPopupWindow();
            dissmis();
        } else if (v.getId() == R.id.disable_camera_iv) {
            // Flips the flag, applies it to the video device through the room manager, then saves
            // it with a synchronous commit.
            disableCamera = !disableCamera;
            disable_camera_iv.setImageResource(disableCamera ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
            TKRoomManager.getInstance().disableVideoDevice(disableCamera);
            SharedPreferences WifiInfoNuber = mContext.getSharedPreferences("RoomNuberAndNick",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor WifiEditor = WifiInfoNuber.edit();
            WifiEditor.putBoolean("tk_disablevideo", disableCamera);
            WifiEditor.commit();
            // Runs only when class has begun or the room is released before class, the user is
            // publishing (state above 0), and the user is not a spectator. Re-enabling maps state
            // 1 to 3 and 4 to 2, keeps others, and sends the result to all; disabling sends
            // nothing here.
            if ((RoomSession.isClassBegin || RoomControler.isReleasedBeforeClass()) && TKUserUtil.mySelf().getPublishState() > 0 && !TKUserUtil.mySelf_isSpectator()) {
                int curState = TKUserUtil.mySelf().getPublishState();
                if (!disableCamera) {
                    //恢复
                    DoubleShotUtils.getInstance().pushNewStateMain(TKUserUtil.mySelf(), RoomPubMsgToIdUtil.getInstance().getToAll(),
                            curState == 1 ? 3 : (curState == 4 ? 2 : curState));
                }
            }
            // The listener is told when class has not begun, or when room type is 4 with layout
            // 13, regardless of the publish check above.
            if (!RoomSession.isClassBegin || (RoomInfo.getInstance().getRoomType() == 4 && RoomInfo.getInstance().getRoomlayout() == 13)) {
                if (onDisMissListener != null) {
                    onDisMissListener.openMyVideo(disableCamera);
                }
            }
        } else if (v.getId() == R.id.disable_audio_iv) {
            // Flips the flag and applies it to the audio device through the room manager.
            disableAudio = !disableAudio;
            disable_audio_iv.setImageResource(disableAudio ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
            TKRoomManager.getInstance().disableAudioDevice(disableAudio);
            SharedPreferences WifiInfoNuber = mContext.getSharedPreferences("RoomNuberAndNick",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor WifiEditor = WifiInfoNuber.edit();
            WifiEditor.putBoolean("tk_disablevideo", disableCamera);
            WifiEditor.commit();
            // While publishing, disabling sends 3 from state 2 and 1 from anything else; enabling
            // sends 2 from state 3 and 4 from anything else. For example, state 3 with audio
            // re-enabled sends 2.
            if (TKUserUtil.mySelf().getPublishState() > 0) {
                int curState = TKUserUtil.mySelf().getPublishState();
                DoubleShotUtils.getInstance().pushNewStateMain(TKUserUtil.mySelf(), RoomPubMsgToIdUtil.getInstance().getToAll(),
                        disableAudio ? (curState == 2 ? 3 : 1) : (curState == 3 ? 2 : 4));
            }
        } else if (v.getId() == R.id.privacy_protocol_ll) {
            // Opens the web view activity with type "2"; this window stays open.
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("type", "2");
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.tk_video_mirror_ll) {
            // Closes this window after the mirror popup opens; reopening this window re-reads the
            // saved mode in setMirrorUi.
            VideoMirrorPopupWindow.getInstance().setViewAndActivity(this.mView, (Activity) mContext);
            VideoMirrorPopupWindow.getInstance().showPopupWindow();
            dissmis();
        } else if (v.getId() == R.id.camera_back) {
            // Acts only when the front camera is active; it clicks the title bar's flip button,
            // then redraws from the activity flag read again.
            if (((TKBaseActivity) mContext).isFrontCamera) {
                ((BaseClassRoomActivity) mContext).titleBarView.flipCamera.performClick();
                setCameraUI(((TKBaseActivity) mContext).isFrontCamera);
            }
        } else if (v.getId() == R.id.camera_front) {
            // The mirror of the back branch: it flips only when the back camera is active.
            if (!((TKBaseActivity) mContext).isFrontCamera) {
                ((BaseClassRoomActivity) mContext).titleBarView.flipCamera.performClick();
                setCameraUI(((TKBaseActivity) mContext).isFrontCamera);
            }
        }
    }

    /**
     * The null check covers calls before the first inflation; a later updateUiWithRole may show
     * the row again from the saved agreement flag.
     */
    public void hiddenPrivacy() {
        if (privacy_protocol_ll != null && iv_setting_privacy != null) {
            privacy_protocol_ll.setVisibility(View.GONE);
            iv_setting_privacy.setVisibility(View.GONE);
        }
    }

    /**
     * The camera-disable icon is refreshed from the user's state only while that switch is
     * visible; the cast needs mContext, so showPopupWindow must have run.
     */
    public void onUpdateUi() {
        if (disable_camera_iv != null && disable_camera_iv.getVisibility() == View.VISIBLE) {
            disableCamera = TKUserUtil.mySelf().isDisableVideo();
            disable_camera_iv.setImageResource(disableCamera ? R.drawable.tk_allaction_switch_open_icon : R.drawable.tk_allaction_switch_close_icon);
        }
        setCameraUI(((TKBaseActivity) mContext).isFrontCamera);
    }

    /**
     * hiddenCount tallies the four bottom rows (network, translation, location, privacy) that end
     * up hidden; this method only ever hides their container and never shows it again.
     */
    public void updateUiWithRole() {
        setMirrorUi();
        int hiddenCount = 0;
        // A student loses the network row when the room hides it, or when class has not begun and
        // the room is not released before class.
        if (TKUserUtil.mySelf_isStudent()) {
            if (RoomControler.isHideStudentWifiStatus()) {
                setting_wifi_ll.setVisibility(View.GONE);
                iv_setting_wifi.setVisibility(View.GONE);
                hiddenCount++;
            } else {
                if (!RoomSession.isClassBegin && !RoomControler.isReleasedBeforeClass()) {
                    setting_wifi_ll.setVisibility(View.GONE);
                    iv_setting_wifi.setVisibility(View.GONE);
                    hiddenCount++;
                } else {
                    setting_wifi_ll.setVisibility(View.VISIBLE);
                    iv_setting_wifi.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Patrol, spectator and auditor users never see the network row; other non-students
            // follow the same class-state rule as students.
            if (TKUserUtil.mySelf_isPatrol() || TKUserUtil.mySelf_isSpectator() || TKUserUtil.mySelf_isAuditors()) {
                setting_wifi_ll.setVisibility(View.GONE);
                iv_setting_wifi.setVisibility(View.GONE);
                hiddenCount++;
            } else {
                if (!RoomSession.isClassBegin && !RoomControler.isReleasedBeforeClass()) {
                    setting_wifi_ll.setVisibility(View.GONE);
                    iv_setting_wifi.setVisibility(View.GONE);
                    hiddenCount++;
                } else {
                    setting_wifi_ll.setVisibility(View.VISIBLE);
                    iv_setting_wifi.setVisibility(View.VISIBLE);
                }
            }
        }

        // The translation row follows the room's hide-chat flag.
        if (RoomControler.isHideChatButton()) {
            setting_fanyi_ll.setVisibility(View.GONE);
            iv_setting_fanyi.setVisibility(View.GONE);
            hiddenCount++;
        } else {
            setting_fanyi_ll.setVisibility(View.VISIBLE);
            iv_setting_fanyi.setVisibility(View.VISIBLE);
        }

        // 定位信息
        if (TKRoomManager.getInstance().getRoomEntity() != null && TKRoomManager.getInstance().getRoomEntity().getIpType() == 1) {
            setting_location_ll.setVisibility(View.GONE);
            tv_setting_location_icon.setVisibility(View.GONE);
            hiddenCount++;
        } else {
            setting_location_ll.setVisibility(View.VISIBLE);
            tv_setting_location_icon.setVisibility(View.VISIBLE);
            // Skipped for an empty list or a null first entry, leaving the earlier text; otherwise
            // the text is country name, a space, and locality.
            if (TKRoomManager.getInstance().getAddressList() != null && TKRoomManager.getInstance().getAddressList().size() > 0
                    && TKRoomManager.getInstance().getAddressList().get(0) != null) {
                location_tv.setText(TKRoomManager.getInstance().getAddressList().get(0).getCountryName() + " " + TKRoomManager.getInstance().getAddressList().get(0).getLocality());
            }
        }

        // The privacy row is shown only when the saved agreement flag is true; a missing key
        // counts as false.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("RoomNuberAndNick",
                Context.MODE_PRIVATE);
        boolean isAgree = sharedPreferences.getBoolean("Privacy_Agreement", false);
        privacy_protocol_ll.setVisibility(isAgree ? View.VISIBLE : View.GONE);
        iv_setting_privacy.setVisibility(isAgree ? View.VISIBLE : View.GONE);

        if (!isAgree) {
            hiddenCount++;
        }

        // For example, a room that hides student network status and chat, has ipType 1 and no
        // saved agreement reaches 4, and the bottom container is hidden.
        if (hiddenCount == 4) {
            ll_setting_buttom.setVisibility(View.GONE);
        }

        String name = SharePreferenceUtil.getString(mContext, "languageName", "");
        // An empty saved language name shows the label for the system language.
        if (TextUtils.isEmpty(name)) {
            fanyi_tv.setText(mContext.getString(R.string.operating_system_language));
        } else {
            fanyi_tv.setText(name);
        }

        // The member-notification row is for teachers only.
        if (TKUserUtil.mySelf_isTeacher()) {
            notification_ll.setVisibility(View.VISIBLE);
            notification_v.setVisibility(View.VISIBLE);
        } else {
            notification_ll.setVisibility(View.GONE);
            notification_v.setVisibility(View.GONE);
        }

        // Reapplies the stored eye-mode flag and also hides the row for teachers, which
        // setEyePromotionVisiable does not do.
        if (eye_promotion_ll != null) {
            eye_promotion_ll.setVisibility(isShowEyepro && !TKUserUtil.mySelf_isTeacher() ? View.VISIBLE : View.GONE);
            iv_eyepromotion.setVisibility(isShowEyepro && !TKUserUtil.mySelf_isTeacher() ? View.VISIBLE : View.GONE);
        }

        // Reapplies the stored camera flag now that the views exist.
        if (camera_ll != null) {
            camera_ll.setVisibility(isShowCamera ? View.VISIBLE : View.GONE);
            iv_camera.setVisibility(isShowCamera ? View.VISIBLE : View.GONE);
        }
    }
}
