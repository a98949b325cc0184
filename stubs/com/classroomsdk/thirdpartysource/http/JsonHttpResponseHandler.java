// Stand-in for android-async-http's JsonHttpResponseHandler as shaded inside the classroom SDK (not
// served): the callbacks of one request, run on the main thread.
package com.classroomsdk.thirdpartysource.http;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class JsonHttpResponseHandler {
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
