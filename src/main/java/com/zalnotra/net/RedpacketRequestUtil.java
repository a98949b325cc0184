package com.zalnotra.net;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnotra.entity.RedpacketRecordBean;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomVariable;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * The live red packet's calls to the classroom server: grab a packet, or read who got what
 * (/ClientAPI/grabRedpacket and /ClientAPI/getRedpacketDetail, names of this build's own), each
 * with the room's serial, the packet's id and this user. One receiver hears the answers, on the
 * main thread as HttpHelp delivers them.
 */
public class RedpacketRequestUtil {
    private static final RedpacketRequestUtil mInstance = new RedpacketRequestUtil();
    private onResponseCall responseCall;

    public interface onResponseCall {
        void onFailure(String msg);

        /** status 1 packets left, 2 all taken, 3 timed out; getPacketNum is what this user got. */
        void onSuccess(int status, int getPacketNum, int packetCount, int countNum, List<RedpacketRecordBean> redpacketRecord);
    }

    public static RedpacketRequestUtil getmInstance() {
        return mInstance;
    }

    public void setOnResponseCall(onResponseCall call) {
        responseCall = call;
    }

    public void onRequestRedpacket(String redpacketId) {
        request("/ClientAPI/grabRedpacket", redpacketId);
    }

    public void onRequestRedpacketDetail(String redpacketId) {
        request("/ClientAPI/getRedpacketDetail", redpacketId);
    }

    private void request(String path, String redpacketId) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomVariable.serial);
        params.put("redpacketId", redpacketId);
        params.put("peerid", TKUserUtil.mySelf().getPeerId());
        params.put("nickname", TKUserUtil.mySelf().getNickName());
        HttpHelp.getInstance().post(RoomClient.webScheme() + "://" + RoomClient.webServer + path, params, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                if (responseCall == null) {
                    return;
                }
                if (response.optInt("result", -1) != 0) {
                    responseCall.onFailure(response.optString("msg"));
                    return;
                }
                List<RedpacketRecordBean> records = new Gson().fromJson(String.valueOf(response.optJSONArray("records")),
                        new TypeToken<List<RedpacketRecordBean>>() { }.getType());
                responseCall.onSuccess(response.optInt("status"), response.optInt("getPacketNum"), response.optInt("packetCount"),
                        response.optInt("countNum"), records);
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
                if (responseCall != null) {
                    responseCall.onFailure(String.valueOf(error));
                }
            }
        });
    }
}
