package com.zalnotra.ui.live.helper;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomVariable;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONObject;

/**
 * The live room's calls to the classroom server, through the classroom SDK's HTTP client. The tree
 * names no path for the sign-in call; /ClientAPI/signIn is this build's own.
 */
public class TKLiveApi {
    private static final TKLiveApi INSTANCE = new TKLiveApi();

    public static TKLiveApi getInstance() {
        return INSTANCE;
    }

    /** Signs this user in for the roll call signinid of this room; the answer's result 0 is success. */
    public void requestSignIn(String signinid, TKBaseResponseCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomVariable.serial);
        params.put("signinid", signinid);
        params.put("userid", TKUserUtil.mySelf().getPeerId());
        HttpHelp.getInstance().post(RoomClient.webScheme() + "://" + RoomClient.webServer + "/ClientAPI/signIn", params, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                int result = response.optInt("result", -1);
                if (result == 0) {
                    callBack.onSuccess(response.optString("msg"));
                } else {
                    callBack.onFailure(result, response.optString("msg"));
                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
                callBack.onFailure(statusCode, String.valueOf(error));
            }
        });
    }
}
