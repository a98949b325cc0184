package com.zalnotra.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.manage.SharePadMgr;
import com.quarero.view.TkChatView;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.R;
import com.zalnotra.room.RoomClient;
import com.zalnotra.ui.dialog.TKCommonDialog;
import com.zalnotra.ui.dialog.TkLiveRedPacketDialog;
import com.zalnotra.ui.live.TKLiveChatQAContainer;
import com.zalnotra.ui.live.TKLiveSignPopupView;
import com.zalnotra.ui.live.model.TKSignInModel;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.ui.vlive.anwser.TKAnswerDialog;
import com.zalnotra.utils.StartGroupingDataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import chat.ChatMessage;
import chatdata.ChatMessageManager;

/**
 * Base of the classroom screens that run class tools, such as oral evaluation. It shows what the
 * room's other members publish: the answer card ("Question", its "PublishResult" and, for the
 * teacher, the students' "AnswerCommit"), the roll call ("LiveSignIn", data {signinid, prompt,
 * timer in ms}), the course page ("ShowPage"), the group discussion ("DivideIntoGroup") and the
 * chat, where a message of msgtype "redenvelope" is a red packet (its msg the blessing).
 */
public abstract class BaseClassRoomActivity extends TKBaseActivity {
    /** The room's title bar, set by each room screen once its layout is in. */
    public ClassRoomTitleBarView titleBarView;
    private TKAnswerDialog answerDialog;
    private TkChatView chatView;
    /** The red packets this user has opened; a later message for one opens on its detail. */
    private final Set<String> openedRedpackets = new HashSet<>();

    /** Whether the microphone may be used for an oral evaluation: the app holds RECORD_AUDIO. */
    public static boolean oralAudioCanUse(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** The room's screens show the room's language. */
    @Override
    protected void attachBaseContext(Context base) {
        if (RoomClient.getInstance().getLocale() == null) {
            super.attachBaseContext(base);
            return;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(RoomClient.getInstance().getLocale());
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /** Back asks before leaving, unless the class hides that dialog; closing the screen leaves the room. */
    @Override
    public void onBackPressed() {
        if (RoomClient.getInstance().isHiddenLeaveDialog()) {
            finish();
            return;
        }
        TKCommonDialog dialog = TKCommonDialog.newInstance(R.string.leave_the_classroom, R.string.no, R.string.exit);
        dialog.setListener(this::finish);
        dialog.showDialog(getSupportFragmentManager(), "leave");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            TKRoomManager.getInstance().leaveRoom();
        }
    }

    /** Looks up the title bar and the chat panel of the screen's layout and takes the room's messages. */
    protected void initRoomParts() {
        titleBarView = findViewById(R.id.title_bar_view);
        chatView = new TkChatView(this);
        ((TKLiveChatQAContainer) findViewById(R.id.chat_qa_container)).setChatView(chatView);
        RoomClient.getInstance().setRoomScreen(this);
    }

    private TKAnswerDialog answerDialog() {
        if (answerDialog == null) {
            answerDialog = new TKAnswerDialog(this);
        }
        return answerDialog;
    }

    public void onRemotePubMsg(String msgName, long ts, String data, boolean isNew, String fromId) {
        try {
            switch (msgName) {
                case "Question":
                    answerDialog().setStartData(new JSONObject(data), Math.max(0, System.currentTimeMillis() / 1000 - ts), false);
                    answerDialog.show();
                    break;
                case "PublishResult":
                    answerDialog().setEndData(new JSONObject(data), false);
                    answerDialog.publishResultOperation(true);
                    answerDialog.show();
                    break;
                case "AnswerCommit":
                    answerDialog().setStuCommit(new JSONObject(data));
                    break;
                case "LiveSignIn":
                    JSONObject signIn = new JSONObject(data);
                    TKSignInModel model = new TKSignInModel();
                    model.setSigninid(signIn.optString("signinid"));
                    model.setPrompt(signIn.optString("prompt"));
                    model.setTimer(signIn.optLong("timer"));
                    TKLiveSignPopupView signPopup = new TKLiveSignPopupView(this);
                    signPopup.setSignData(model, ts, !isNew);
                    signPopup.show();
                    break;
                case "ShowPage":
                    JSONObject page = new JSONObject(data).getJSONObject("filedata");
                    ShowPageBean bean = new ShowPageBean();
                    bean.getFiledata().setFileid(page.optString("fileid"));
                    bean.getFiledata().setCurrpage(page.optInt("currpage", 1));
                    bean.getFiledata().setPagenum(page.optInt("pagenum"));
                    SharePadMgr.getInstance().showCourseSelectPage(bean, false);
                    break;
                case "DivideIntoGroup":
                    StartGroupingDataUtil.isDiscussioning = true;
                    ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onRemoteDelMsg(String msgName) {
        if ("Question".equals(msgName) && answerDialog != null) {
            answerDialog.dismiss();
        } else if ("PublishResult".equals(msgName) && answerDialog != null) {
            answerDialog.publishResultOperation(false);
        } else if ("DivideIntoGroup".equals(msgName)) {
            StartGroupingDataUtil.isDiscussioning = false;
            ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.GONE);
        }
    }

    /** A chat message {msg, msgtype}: a red packet opens its dialog, any other shows in the chat list. */
    public void onChatMessage(RoomUser fromUser, String message) {
        JSONObject chat;
        try {
            chat = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        if ("redenvelope".equals(chat.optString("msgtype"))) {
            String redpacketId = chat.optString("redpacketId");
            TkLiveRedPacketDialog.getInstance().setOnCallBackListener((id, state) -> openedRedpackets.add(id));
            TkLiveRedPacketDialog.getInstance().setRedpacketId(redpacketId).onOpenDetail(openedRedpackets.contains(redpacketId))
                    .setBlessing(chat.optString("msg")).setRedUser(fromUser.getNickName())
                    .setRedUserRole(fromUser.getRole()).show(getSupportFragmentManager(), "redpacket");
            return;
        }
        ChatMessage line = new ChatMessage();
        line.nickName = fromUser.getNickName();
        line.text = chat.optString("msg");
        ChatMessageManager.getInstance().getMessages().add(line);
        chatView.adapter.notifyDataSetChanged();
    }
}
