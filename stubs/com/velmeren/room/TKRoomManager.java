// Stand-in for the RTC SDK's room engine (com.velmeren.room.TKRoomManager, proprietary, not
// served). The engine is a device/server this build does not have: joining succeeds locally with
// the given user and room, room messages and user properties are kept in memory (a property change
// is echoed to the room observer as the server would), and no media is sent or received. What
// another member of the room does (join, publish or delete a message, chat) reaches the observer
// when a run calls the remote* methods, as the room's network would deliver it.
package com.velmeren.room;

import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.velmeren.room.entity.RoomEntity;
import com.velmeren.room.entity.RoomUser;
import com.velmeren.room.entity.TKVideoMirrorMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TKRoomManager {
    private static TKRoomManager instance;

    private TKRoomManagerObserver observer;
    private RoomUser mySelf = new RoomUser();
    private final Map<String, RoomUser> users = new LinkedHashMap<>();
    private JSONObject roomProperties;
    private RoomEntity roomEntity;
    private boolean joined;
    private final Map<String, Object> messages = new LinkedHashMap<>();
    private final List<Address> addressList = new ArrayList<>();
    private boolean videoDisabled;
    private boolean audioDisabled;
    private boolean frontCamera = true;
    private boolean mediaPaused;
    private TKVideoMirrorMode mirrorMode = TKVideoMirrorMode.TKVideoMirrorModeAuto;

    public static synchronized TKRoomManager getInstance() {
        if (instance == null) {
            instance = new TKRoomManager();
        }
        return instance;
    }

    public void registerRoomObserver(TKRoomManagerObserver observer) {
        this.observer = observer;
    }

    /**
     * Joins the room "serial" at host:port as "userid"/nickName with role "userrole". Returns 0 when
     * the join was started, 1 without a serial and 4008 without a password that the join says the
     * room asks for; onRoomJoined follows on the main thread.
     */
    public int joinRoom(String host, int port, String nickName, Map<String, Object> params, Map<String, Object> properties) {
        Object serial = params.get("serial");
        if (serial == null || String.valueOf(serial).isEmpty()) {
            return 1;
        }
        // a room that asks for a password ("isRequirePassword" "1") takes no join without one
        if ("1".equals(params.get("isRequirePassword")) && params.get("password") == null) {
            return 4008;
        }
        RoomUser user = new RoomUser();
        user.setPeerId(String.valueOf(params.get("userid")));
        user.setNickName(nickName);
        Object role = params.get("userrole");
        user.setRole(role instanceof Integer ? (Integer) role : Integer.parseInt(String.valueOf(role)));
        if (properties != null) {
            user.getProperties().putAll(properties);
        }
        user.getProperties().put("nickname", nickName);
        mySelf = user;
        users.clear();
        users.put(user.getPeerId(), user);
        roomEntity = new RoomEntity();
        roomProperties = new JSONObject();
        try {
            roomProperties.put("serial", String.valueOf(serial));
            roomProperties.put("host", host);
            roomProperties.put("port", port);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        messages.clear();
        joined = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (observer != null && joined) {
                observer.onRoomJoined();
            }
        });
        return 0;
    }

    public boolean isJoined() {
        return joined;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    /** The users in the room that this machine knows of: itself once joined. */
    public List<RoomUser> getUsers() {
        return new ArrayList<>(users.values());
    }

    public JSONObject getRoomProperties() {
        return roomProperties;
    }

    public RoomEntity getRoomEntity() {
        return roomEntity;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    /** Keeps the message under its id; toId names the receivers, which are not on this machine. */
    public int pubMsg(String msgName, String msgId, String toId, Object data, boolean save, String associatedMsgID, String associatedUserID) {
        if (!joined) {
            return 1;
        }
        messages.put(msgId, data);
        return 0;
    }

    public int delMsg(String msgName, String msgId, String toId, Object data) {
        if (!joined) {
            return 1;
        }
        messages.remove(msgId);
        return 0;
    }

    public Object getMessage(String msgId) {
        return messages.get(msgId);
    }

    /** The room's network: another member joins; the observer hears of it on the main thread. */
    public void remoteUserJoined(RoomUser user) {
        users.put(user.getPeerId(), user);
        deliver(() -> observer.onUserJoined(user, false));
    }

    /**
     * The room's network: the member fromId published msgName (kept under msgId when save) with
     * data (a JSONObject, JSONArray or String, delivered as its text).
     */
    public void remotePubMsg(String fromId, String msgName, String msgId, Object data, boolean save) {
        if (save) {
            messages.put(msgId, data);
        }
        long ts = System.currentTimeMillis() / 1000;
        deliver(() -> observer.onRemotePubMsg(msgId, msgName, ts, data == null ? null : data.toString(), true, fromId, null, null));
    }

    /** The room's network: the member fromId deleted the message msgId. */
    public void remoteDelMsg(String fromId, String msgName, String msgId, Object data) {
        messages.remove(msgId);
        long ts = System.currentTimeMillis() / 1000;
        deliver(() -> observer.onRemoteDelMsg(msgId, msgName, ts, data == null ? null : data.toString(), true, fromId, null, null));
    }

    /** The room's network: a chat message of the member fromId. */
    public void remoteChat(String fromId, String message, JSONObject extension) {
        deliver(() -> observer.onMessageReceived(users.get(fromId), message, extension, System.currentTimeMillis() / 1000));
    }

    private void deliver(Runnable toObserver) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (observer != null && joined) {
                toObserver.run();
            }
        });
    }

    public int changeUserProperty(String peerId, String toId, String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return changeUserProperty(peerId, toId, map);
    }

    /** The user's properties change and the observer hears of it, as from the server. */
    public int changeUserProperty(String peerId, String toId, HashMap<String, Object> map) {
        RoomUser user = users.get(peerId);
        if (!joined || user == null) {
            return 1;
        }
        user.getProperties().putAll(map);
        if (observer != null) {
            observer.onUserPropertyChanged(user, map, mySelf.getPeerId());
        }
        return 0;
    }

    public int playMedia(boolean pause) {
        mediaPaused = pause;
        return 0;
    }

    public int disableVideoDevice(boolean disable) {
        videoDisabled = disable;
        return 0;
    }

    public int disableAudioDevice(boolean disable) {
        audioDisabled = disable;
        return 0;
    }

    public int selectCameraPosition(boolean front) {
        frontCamera = front;
        return 0;
    }

    public int setLocalVideoMirrorMode(TKVideoMirrorMode mode) {
        mirrorMode = mode;
        return 0;
    }

    public int leaveRoom() {
        if (!joined) {
            return 1;
        }
        joined = false;
        if (observer != null) {
            TKRoomManagerObserver left = observer;
            new Handler(Looper.getMainLooper()).post(left::onRoomLeaved);
        }
        return 0;
    }

    public void destroy() {
        joined = false;
        observer = null;
        messages.clear();
        roomProperties = null;
        roomEntity = null;
        mySelf = new RoomUser();
        users.clear();
    }
}
