package com.zalnotra.ui.live.helper;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-room signals sent through the room. The message name "SignIn" is this build's own: the
 * tree names none.
 */
public class TKLiveSignalingApi {
    private static final TKLiveSignalingApi INSTANCE = new TKLiveSignalingApi();

    public static TKLiveSignalingApi getInstance() {
        return INSTANCE;
    }

    /** Tells the room that this user has signed in (one message per user). */
    public void sendSignalingSignIn() {
        RoomUser me = TKUserUtil.mySelf();
        JSONObject data = new JSONObject();
        try {
            data.put("userid", me.getPeerId());
            data.put("nickname", me.getNickName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TKRoomManager.getInstance().pubMsg("SignIn", "SignIn_" + me.getPeerId(),
                RoomPubMsgToIdUtil.getInstance().getToExauditor(), data, true, null, null);
    }
}
