/*
 * Binds each RoomUser to a row with a name, a stage status label and three image buttons (stage,
 * audio, pen), and turns clicks on those buttons into state pushes and property changes sent to
 * everyone. onBindData picks each drawable and enabled flag from the user's publish state, the
 * candraw and totalauthority properties and StartGroupingDataUtil.isDiscussioning, then
 * initOnClick attaches listeners that capture the bound model and views. Every handler opens with
 * MethodInfo.onClickEventEnter and closes each exit path with
 * SensorsDataAutoTrackHelper.trackViewOnClick then MethodInfo.onClickEventEnd. The stage, audio
 * and pen handlers share one capacity check against RoomInfo's max video count that refuses users
 * whose state is below 1.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.classroomsdk.tools.VersionJudgeUtil;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.DoubleShotUtils;
import com.zalnotra.utils.StartGroupingDataUtil;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

import java.util.List;

public class TeacherRaseHandAdapter extends BaseRecyclerViewAdapter<RoomUser> {
    private Context context;
    private List<RoomUser> data;
    private RoomUser roomUser;
    /**
     * These view fields are overwritten on every bind and refer to the row bound last; the
     * listeners use their own final parameters instead, so each stays tied to its own row.
     */
    private TextView status;
    private TextView name;
    private ImageView up;
    private ImageView pen;
    private ImageView audioButton;

    public TeacherRaseHandAdapter(Context context, List<RoomUser> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, RoomUser model, int position) {
        // Same object as model; the discussion block below reads it.
        this.roomUser = model;
        status = holder.getTextView(R.id.teacher_rase_hand_adapter_status);
        name = holder.getTextView(R.id.teacher_rase_hand_adapter_name);
        up = holder.getImageView(R.id.teacher_rase_hand_adapter_up);
        pen = holder.getImageView(R.id.teacher_rase_hand_adapter_pen);
        audioButton = holder.getImageView(R.id.teacher_rase_hand_adapter_adiuo);

        name.setText(model.getNickName());
        // States 0 and 5 take the off-stage label and the xiajiangtai drawable; every other value,
        // including ones outside 0 to 5, takes the on-stage branch.
        if (model.getPublishState() == 0 || model.getPublishState() == 5) {
            // A user whose totalauthority is set gets the disabled drawable and a button that
            // cannot be clicked.
            if (istotalauthority(model)) {
                up.setImageResource(R.drawable.tk_button_xiajiangtai_disable);
                up.setEnabled(false);
            } else {
                up.setImageResource(R.drawable.tk_button_xiajiangtai);
                up.setEnabled(true);
            }

            status.setText(R.string.off_the_stage);
            status.setTextColor(context.getResources().getColor(R.color.white));
            status.setBackground(context.getResources().getDrawable(R.drawable.bg_3997f8_4));
        }else{
            if (istotalauthority(model)) {
                up.setImageResource(R.drawable.tk_button_shangjiangtai_disable);
                up.setEnabled(false);
            } else {
                up.setImageResource(R.drawable.tk_button_shangjiangtai);
                up.setEnabled(true);
            }
            status.setText(R.string.on_the_stage);
            status.setBackground(context.getResources().getDrawable(R.drawable.bg_53bc70_4));
        }

        // States 0, 2 and 4 show the close-audio drawable; all other states show the open-audio
        // one.
        if (model.getPublishState() == 0 || model.getPublishState() == 2 || model.getPublishState() == 4) {
            audioButton.setImageResource(R.drawable.tk_button_close_audio);
        } else {
            audioButton.setImageResource(R.drawable.tk_button_open_audio);
        }

        // 判断是否有画笔权限, 再显示画笔状态
        if (model.getProperties().containsKey("candraw")) {
            if (Tools.isTure(model.getProperties().get("candraw"))) { //有画笔权限
                if (istotalauthority(model)) {
                    pen.setImageResource(R.drawable.tk_button_open_draw_disable);
                    pen.setEnabled(false);
                } else {
                    pen.setImageResource(R.drawable.tk_button_open_draw_member);
                    pen.setEnabled(true);
                }
            } else { //无画笔权限
                if (istotalauthority(model)) {
                    pen.setImageResource(R.drawable.tk_button_close_draw_disable);
                    pen.setEnabled(false);
                } else {
                    pen.setImageResource(R.drawable.tk_button_close_draw);
                    pen.setEnabled(true);
                }
            }
        } else { //无画笔权限
            // A missing candraw key is drawn exactly like candraw false.
            if (istotalauthority(model)) {
                pen.setImageResource(R.drawable.tk_button_close_draw_disable);
                pen.setEnabled(false);
            } else {
                pen.setImageResource(R.drawable.tk_button_close_draw);
                pen.setEnabled(true);
            }
        }

        //分组讨论中时禁用画笔、音频和上下台按钮
        if (StartGroupingDataUtil.isDiscussioning) {
            // This runs after the branches above and overrides them. Each pass sets the same
            // values, so the member count only matters when it is zero: an empty
            // RoomSession.memberList leaves all three buttons enabled even during discussion.
            for (int i = 0; i < RoomSession.memberList.size(); i++) {
                pen.setImageResource(R.drawable.tk_button_close_draw_disable);
                pen.setEnabled(false);
                // Here only states 1 and 3 get the disabled open-audio drawable; every other state
                // gets the disabled closed one.
                if (roomUser.getPublishState() == 1 || roomUser.getPublishState() == 3) {
                    audioButton.setImageResource(R.drawable.tk_button_open_audio_disable);
                } else {
                    audioButton.setImageResource(R.drawable.tk_button_close_audio_disable);
                }
                audioButton.setEnabled(false);
                if (roomUser.getPublishState() == 0 || roomUser.getPublishState() == 5) {
                    up.setImageResource(R.drawable.tk_button_xiajiangtai_disable);
                } else {
                    up.setImageResource(R.drawable.tk_button_shangjiangtai_disable);
                }
                up.setEnabled(false);
            }
        }
        // Listeners are set again on each bind, replacing those from a recycled row, so a click
        // always acts on the user bound last to that row.
        initOnClick(model, up, audioButton, pen);
    }

    //初始化点击监听
    private void initOnClick(final RoomUser model, final ImageView status, final ImageView audioButton, final ImageView pen) {
        // status here is the stage ImageView passed in as up, not the status TextView field.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, TeacherRaseHandAdapter.class);
                // Before class begins a click only records analytics and changes nothing.
                if (!RoomSession.isClassBegin) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Keep this call ahead of the size check, which reads RoomSession.publishState;
                // its return value is not used.
                RoomSession.getInstance().getUserPublishStateList();
                // Once the limit is reached, users in state 0 are refused; e.g. with a
                // limit of 6 and 6 entries, a state-0 user stays where they are.
                if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && model.getPublishState() < 1) {
                    TKToast.showToast(context, R.string.member_overload, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // A role-1 user is left unchanged when RoomControler.isShowAssistantAV() is false.
                if (1 == model.getRole()) {
                    // 判断助教是否有音视频权限
                    if (!RoomControler.isShowAssistantAV()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                }

                // ----如果是没上台的，要先判断回到前后台----//
                if (model.getPublishState() == 0 && model.getProperties().containsKey("isInBackGround") && Tools.isTure(model.getProperties().get("isInBackGround"))) {
                    // The toast text is the nickname followed by select_back_hint. Only state 0 is
                    // blocked here; a state-5 user in the background still goes on stage.
                    TKToast.showToast(context, model.getNickName() + context.getResources().getString(R.string.select_back_hint), 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // States 1 to 4 go to 0. States 0 and 5 go to 1 in an audio-only room or when the
                // teacher camera is closed, and to 3 otherwise; the raised hand is cleared.
                if (model.getPublishState() != 0 && model.getPublishState() != 5) {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 0);//下台
                    //如果下台，同时下讲义权限
                    if (model.getRole() == 2) {
                        TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "candraw", false);
                    }
                } else {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), RoomSession.isOnliyAudioRoom || RoomControler.isTeaClosecamera() ? 1 : 3);//上台
                    TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "raisehand", false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, TeacherRaseHandAdapter.class);
                // Unlike the stage button, this handler has no class-begun check.
                RoomSession.getInstance().getUserPublishStateList();
                //人数最大展示个数
                if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && model.getPublishState() < 1) {
                    // With a limit of 6 and 6 entries, a user in state 4 still passes, since only
                    // states below 1 are refused.
                    TKToast.showToast(context, R.string.member_overload, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // Per branch: 0 or 4 goes to 1, 1 to 4, 2 to 3, 3 to 2, and raisehand is cleared
                // on the moves to 1 and 3. State 5 matches no branch, so nothing is pushed.
                if (model.getPublishState() == 0 || model.getPublishState() == 4) {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 1);//打开麦克风
                    TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "raisehand", false);
                }

                if (model.getPublishState() == 1) {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 4);//用户关闭共享麦克风
                }

                if (model.getPublishState() == 2) {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 3);//打开麦克风
                    TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "raisehand", false);
                }

                if (model.getPublishState() == 3) {
                    DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 2);//关闭麦克风
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

        pen.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, TeacherRaseHandAdapter.class);
                // The old-version toast only warns; the toggle below runs either way.
                boolean version = VersionJudgeUtil.versionTip(model, "3");
                if (!version) {
                    TKToast.showToast(context, R.string.old_version_up_and_page_tip, 1);//旧版本不支持讲义&翻页权限
                }

                // When candraw is true it is revoked at once with no capacity check. False or
                // missing goes through the grant path, which does check capacity.
                if (model.getProperties().containsKey("candraw")) {
                    if (Tools.isTure(model.getProperties().get("candraw"))) {
                        // The drawable changes locally at click time, before any rebind.
                        pen.setImageResource(R.drawable.tk_button_close_draw);
                        TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "candraw", false);
                    } else {
                        RoomSession.getInstance().getUserPublishStateList();
                        //人数最大展示个数
                        if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && model.getPublishState() < 1) {
                            TKToast.showToast(context, R.string.member_overload, 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            MethodInfo.onClickEventEnd();
                            return;
                        }

                        // A state-0 user is first pushed to state 4 unless
                        // RoomControler.isOnlyCanDraw() is true. Users in any other state keep
                        // their state and only gain candraw.
                        if (0 == model.getPublishState()) {
                            if (!RoomControler.isOnlyCanDraw())
                                DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 4);//未上台设置讲义权限 也要强制上台
                        }

                        pen.setImageResource(R.drawable.tk_button_open_draw_member);
                        TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "candraw", true);
                    }
                } else {
                    // A missing candraw key takes the same grant path as candraw false.
                    RoomSession.getInstance().getUserPublishStateList();
                    //人数最大展示个数
                    if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && model.getPublishState() < 1) {
                        TKToast.showToast(context, R.string.member_overload, 0);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        MethodInfo.onClickEventEnd();
                        return;
                    }

                    if (0 == model.getPublishState()) {
                        if (!RoomControler.isOnlyCanDraw())
                            DoubleShotUtils.getInstance().pushNewState(model, RoomPubMsgToIdUtil.getInstance().getToAll(), 4);//未上台设置讲义权限 也要强制上台
                    }

                    pen.setImageResource(R.drawable.tk_button_open_draw_member);
                    TKRoomManager.getInstance().changeUserProperty(model.getPeerId(), RoomPubMsgToIdUtil.getInstance().getToAll(), "candraw", true);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * Returns true only when the key exists and Tools.isTure accepts its value; a missing key
     * gives false. onBindData uses it to lock the stage and pen buttons, never the audio button.
     */
    private boolean istotalauthority(RoomUser user) {
        if (user.getProperties().containsKey("totalauthority")
                && (Tools.isTure(user.getProperties().get("totalauthority")))) {
            return true;
        }
        return false;
    }

}
