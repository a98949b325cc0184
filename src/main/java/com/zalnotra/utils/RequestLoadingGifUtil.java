/*
 * Fetches pre-class room info for a key, stores the room's loading image URL in SkinTool and then
 * tells one optional listener that the request finished. getLoadingGif posts the key to a fixed
 * endpoint. On success the JSON is mapped with Gson, backslashes are stripped from the image URL
 * and the skin is updated, while a failure sets the image to null. The listener is called on
 * success, on an empty response and on failure alike, so callers can wait on it.
 */
package com.zalnotra.utils;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import com.zalnotra.entity.RequestLoadingGifBean;
import com.zalnotra.room.RoomClient;
import com.zalnotra.tools.SkinTool;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;

import org.json.JSONObject;

import com.google.gson.Gson;

public class RequestLoadingGifUtil {
    private requestCallBack mListener;
    /**
     * Built once when the singleton is created, so it keeps the webServer value of that moment.
     */
    private String url = "https://" + RoomClient.webServer + ":443/ClientAPI/getInfoBeforInClass";
    private static volatile RequestLoadingGifUtil mInstance = null;
    private Gson gson;

    public static RequestLoadingGifUtil getInstance() {
        if (null == mInstance) {
            synchronized (RequestLoadingGifUtil.class) {
                if (null == mInstance) {
                    mInstance = new RequestLoadingGifUtil();
                }
            }
        }
        return mInstance;
    }


    public void getLoadingGif(String id) {

        // One-element array so the anonymous callback can assign the URL.
        final String[] url1 = {""};
        RequestParams params = new RequestParams();
        params.put("key", id);
        HttpHelp.getInstance().post(url, params, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                if (gson == null) {
                    gson = new Gson();
                }
                // On a null or empty response, the image is not set but the listener is still notified.
                if (response != null && !JSONObjectInstrumentation.toString(response).isEmpty()) {
                    RequestLoadingGifBean requestLoadingGifBean = gson.fromJson(String.valueOf(response), RequestLoadingGifBean.class);
                    url1[0] = requestLoadingGifBean.getRoomloadingimg();
                    if (url1[0].contains("\\")) {
                        url1[0] = url1[0].replace("\\", "");
                    }
                    SkinTool.getmInstance().setLoadingImg(url1[0]);
                    if (mListener != null) {
                        mListener.onFinsh();
                    }
                } else if (mListener != null) {
                    mListener.onFinsh();
                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
                SkinTool.getmInstance().setLoadingImg(null);
                if (mListener != null) {
                    mListener.onFinsh();
                }
            }
        });
    }

    public interface requestCallBack{
        void onFinsh();

    }
    /**
     * Sets the single listener; a later call replaces the earlier one.
     */
    public void setPlayPauseListener(requestCallBack listener){
        this.mListener = listener;
    }
}
