// Stand-in for android-async-http's AsyncHttpClient as shaded inside the classroom SDK (not
// served): posts the params with OkHttp on its own thread and answers the handler on the main thread
// (a JSON object body to onSuccess, any other body or a failed call to onFailure).
package com.classroomsdk.thirdpartysource.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void post(String url, RequestParams params, final JsonHttpResponseHandler handler) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(params.toBody()).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> handler.onFailure(0, new Header[0], e, null));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.onFailure(0, new Header[0], e, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                main.post(() -> {
                    try {
                        JSONObject json = new JSONObject(body);
                        if (code >= 200 && code < 300) {
                            handler.onSuccess(code, new Header[0], json);
                        } else {
                            handler.onFailure(code, new Header[0], new IOException("HTTP " + code), json);
                        }
                    } catch (JSONException e) {
                        handler.onFailure(code, new Header[0], body, e);
                    }
                });
            }
        });
    }
}
