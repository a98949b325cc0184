// Stand-in for the classroom SDK's HTTP answer callback (proprietary, not served).
package com.classroomsdk.http;

import org.json.JSONObject;

public abstract class ResponseCallBack {
    public abstract void success(int statusCode, JSONObject response);

    public abstract void failure(int statusCode, Throwable error, JSONObject response);
}
