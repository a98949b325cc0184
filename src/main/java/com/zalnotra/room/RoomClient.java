package com.zalnotra.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.classroomsdk.manage.WBSession;
import com.classroomsdk.utils.NotificationCenter;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.TKRoomManagerObserver;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.entity.CheckRoomBean;
import com.zalnotra.tools.CustomizedManage;
import com.zalnotra.ui.activity.BaseClassRoomActivity;
import com.zalnotra.ui.activity.FinishActivityManager;
import com.zalnotra.ui.activity.TKEndClassActivity;
import com.zalnotra.ui.activity.TransparentActivity;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONObject;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import talkroom.TalkRoomLauncher;

/**
 * Joins and leaves the classroom through the room engine and tells the launcher's callback how it
 * went. The join asks for the camera and microphone first; it goes on whether they are granted or
 * not, with the user's video and audio as granted. A joined room opens its classroom screen: the
 * one-to-one room when the room takes at most two videos (the teacher and one student), else the
 * one-to-many room. What the room's other members publish, delete or say reaches the open room
 * screen; published messages and user property changes also go to the notification center (11
 * and 7), where the Q&A pages hear them.
 */
public class RoomClient {
    private static final RoomClient INSTANCE = new RoomClient();
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * The classroom server: the host setting's server (the study.host base URL, see
     * app.config.SiteHosts), else this machine; {@link #pointAtHostSetting()} reads the setting.
     */
    public static String webServer = "localhost";

    private Map<String, Object> joinParams;
    private TalkRoomLauncher.Callback callback;
    private CheckRoomBean checkRoomBean;
    /** The join screen, which opens the room screen once the room is joined. */
    private Activity joinActivity;
    /** The entered class's password, its room's language, leave dialog and end-of-class homework. */
    private String password;
    private Locale locale;
    private boolean hiddenLeaveDialog;
    private boolean isDinoRight;
    private String aiHomeworkUrl;
    private Context appContext;
    private long classBeginTs;
    /** The open room screen, which shows the room's messages. */
    private BaseClassRoomActivity roomScreen;

    public static RoomClient getInstance() {
        return INSTANCE;
    }

    public void setCallback(TalkRoomLauncher.Callback callback) {
        this.callback = callback;
    }

    public void setRoomScreen(BaseClassRoomActivity roomScreen) {
        this.roomScreen = roomScreen;
    }

    private BaseClassRoomActivity openRoomScreen() {
        return roomScreen == null || roomScreen.isDestroyed() ? null : roomScreen;
    }

    public CheckRoomBean getCheckRoomBean() {
        return checkRoomBean;
    }

    /** Points the classroom server at the host setting, as SiteHosts does with the app's hosts. */
    public static void pointAtHostSetting() {
        String base = System.getProperty("study.host");
        webServer = base == null ? "localhost" : URI.create(base).getRawAuthority();
    }

    /** The scheme of the classroom server's pages: the host setting's, else https. */
    public static String webScheme() {
        String base = System.getProperty("study.host");
        return base == null ? "https" : URI.create(base).getScheme();
    }

    /** The entered class's values, which the join, the room screens and the end of class read. */
    public void setClass(String password, Locale locale, boolean hiddenLeaveDialog, boolean isDinoRight, String aiHomeworkUrl) {
        this.password = password;
        this.locale = locale;
        this.hiddenLeaveDialog = hiddenLeaveDialog;
        this.isDinoRight = isDinoRight;
        this.aiHomeworkUrl = aiHomeworkUrl;
    }

    /** The room's language, which its screens show. */
    public Locale getLocale() {
        return locale;
    }

    public boolean isHiddenLeaveDialog() {
        return hiddenLeaveDialog;
    }

    public void joinRoom(Activity activity, Map<String, Object> params) {
        joinParams = new HashMap<>(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions(activity)) {
            activity.requestPermissions(PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            return;
        }
        checkPermissionsFinishJoinRoom(activity);
    }

    private boolean hasPermissions(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Finishes the join once the permission answer is in. */
    public void checkPermissionsFinishJoinRoom(Activity activity) {
        if (joinParams == null) {
            return;
        }
        Map<String, Object> params = joinParams;
        joinParams = null;
        boolean video = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean audio = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        final String host = String.valueOf(params.get("host"));
        Object port = params.get("port");
        joinActivity = activity;
        appContext = activity.getApplicationContext();
        params.put("password", password);
        TKRoomManager.getInstance().registerRoomObserver(new Observer(host));
        int result = TKRoomManager.getInstance().joinRoom(host, port instanceof Integer ? (Integer) port : 443,
                String.valueOf(params.get("nickname")), params, null);
        if (result != 0) {
            TKRoomManager.getInstance().registerRoomObserver(null);
            FinishActivityManager.getManager().finishActivity(TransparentActivity.class);
            if (callback != null) {
                callback.onEnterRoomFailed(result, "join room failed: " + result);
            }
            return;
        }
        TKUserUtil.mySelf().setHasVideo(video);
        TKUserUtil.mySelf().setHasAudio(audio);
    }

    public void leftRoomComplete() {
        RoomSession.getInstance().resetRoomSession();
        RoomVariable.serial = "";
        if (callback != null) {
            callback.onLeftRoomComplete();
        }
    }

    private void onJoined(String host) {
        if (joinActivity == null) {
            // not a join that this client started, or one it has already seen through
            return;
        }
        JSONObject properties = TKRoomManager.getInstance().getRoomProperties();
        RoomInfo.getInstance().setRoomInfo(properties);
        RoomControler.setSwitches(properties);
        RoomVariable.serial = RoomInfo.getInstance().getSerial();
        WBSession.host = host;
        checkRoomBean = new CheckRoomBean();
        Class<?> roomActivity = RoomInfo.getInstance().getMaxVideo() <= 2
                ? CustomizedManage.getInstance().getOnetoOne() : CustomizedManage.getInstance().getOnetoMany();
        joinActivity.startActivity(new Intent(joinActivity, roomActivity));
        joinActivity = null;
        FinishActivityManager.getManager().finishActivity(TransparentActivity.class);
        if (callback != null) {
            callback.joinRoomComplete();
        }
    }

    /**
     * The teacher ended the class: the end-of-class screen opens with the room and the class's
     * length, the app hears the AI homework jump, and the room screens close (leaving the room).
     */
    private void onClassEnded(long ts) {
        if (appContext == null) {
            return;
        }
        JSONObject properties = TKRoomManager.getInstance().getRoomProperties();
        long seconds = Math.max(0, ts - classBeginTs);
        appContext.startActivity(new Intent(appContext, TKEndClassActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("roomTime", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("isTxLiveClass", RoomInfo.getInstance().getRoomType() == 8)
                .putExtra("roomjson", properties == null ? null : properties.toString())
                .putExtra("backgroundColor", RoomInfo.getInstance().getBackgroundcolor())
                .putExtra("urlBackground", RoomInfo.getInstance().getBackgroundimg()));
        try {
            JSONObject jump = new JSONObject().put("clickJump", true).put("aiPracticeEquity", isDinoRight)
                    .put("aiHomeworkUrl", aiHomeworkUrl == null ? "" : aiHomeworkUrl);
            appContext.sendBroadcast(new Intent("TKKidStudentNeedJumpNotification")
                    .setPackage(appContext.getPackageName()).putExtra("extradata", jump.toString()));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        FinishActivityManager.getManager().finishActivity(CustomizedManage.getInstance().getOnetoMany());
        FinishActivityManager.getManager().finishActivity(CustomizedManage.getInstance().getOnetoOne());
    }

    private class Observer implements TKRoomManagerObserver {
        private final String host;

        Observer(String host) {
            this.host = host;
        }

        @Override
        public void onRoomJoined() {
            onJoined(host);
        }

        @Override
        public void onRoomLeaved() {
            TKRoomManager.getInstance().registerRoomObserver(null);
            leftRoomComplete();
        }

        @Override
        public void onError(int code, String msg) {
            if (callback != null) {
                callback.errorCallBack(code, msg);
            }
        }

        @Override
        public void onRemotePubMsg(String msgId, String msgType, long ts, String payload, boolean isNew, String id, String associatedMsgID, String associatedUserID) {
            NotificationCenter.getInstance().postNotificationName(11, msgId, msgType, ts, payload, isNew, id);
            if (openRoomScreen() != null) {
                roomScreen.onRemotePubMsg(msgType, ts, payload, isNew, id);
            }
            if ("ClassBegin".equals(msgType)) {
                RoomSession.isClassBegin = true;
                classBeginTs = ts;
            }
        }

        @Override
        public void onRemoteDelMsg(String msgID, String msgType, long ts, String data, boolean isNew, String id, String associatedMsgID, String associatedUserID) {
            if (openRoomScreen() != null) {
                roomScreen.onRemoteDelMsg(msgType);
            }
            if ("ClassBegin".equals(msgType)) {
                RoomSession.isClassBegin = false;
                onClassEnded(ts);
            }
        }

        @Override
        public void onConnectionLost() {
        }

        @Override
        public void onWarning(int code) {
        }

        @Override
        public void onKickout(RoomUser kickedoutUserInfo, String kickedoutID, int kickType, String reason, boolean isMe) {
        }

        @Override
        public void onUserJoined(RoomUser user, boolean inList) {
        }

        @Override
        public void onUserLeft(RoomUser user, int reason) {
        }

        @Override
        public void onUserPropertyChanged(RoomUser user, Map<String, Object> map, String fromId) {
            NotificationCenter.getInstance().postNotificationName(7, user, map, fromId);
        }

        @Override
        public void onMessageReceived(RoomUser fromUser, String message, JSONObject extension, long ts) {
            if (openRoomScreen() != null) {
                roomScreen.onChatMessage(fromUser, message);
            }
        }

        @Override
        public void onUserAudioStatus(String peerId, int state) {
        }

        @Override
        public void onUserVideoStatus(String peerId, int state) {
        }
    }
}
