// Stand-in for the classroom SDK's HTTP helper (proprietary, not served): POSTs the form to the
// classroom server with the shaded AsyncHttpClient stand-in and answers the callback on the main
// thread. cancel() drops the answers of the calls still under way.
package com.classroomsdk.http;

import com.classroomsdk.thirdpartysource.http.AsyncHttpClient;
import com.classroomsdk.thirdpartysource.http.JsonHttpResponseHandler;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class HttpHelp {
    private static final HttpHelp INSTANCE = new HttpHelp();
    private final AsyncHttpClient client = new AsyncHttpClient();
    private int generation;

    public static HttpHelp getInstance() {
        return INSTANCE;
    }

    public void post(String url, RequestParams params, final ResponseCallBack callBack) {
        final int sent = generation;
        client.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (sent == generation) {
                    callBack.success(statusCode, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (sent == generation) {
                    callBack.failure(statusCode, throwable, errorResponse);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (sent == generation) {
                    callBack.failure(statusCode, throwable, null);
                }
            }
        });
    }

    public void cancel() {
        generation++;
    }
}
