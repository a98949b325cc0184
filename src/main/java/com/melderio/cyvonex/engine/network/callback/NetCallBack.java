/*
 * Base Retrofit callback that splits results into success and a user-facing error message.
 * onResponse passes 2xx responses to onSuccessful and all others to onFail. onFailure passes the
 * throwable to onFail with a null response. onFail chooses the message by checking, in order, the
 * exception type, then a missing response, then the HTTP status and the parsed ErrorEntity body.
 * It reports through the two errorMsg overloads, which do nothing by default, so a subclass
 * overrides whichever it needs; most branches call both.
 */
package com.melderio.cyvonex.engine.network.callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.network.R;
import com.melderio.cyvonex.engine.network.exception.CaptchaCancelException;
import com.melderio.cyvonex.engine.network.exception.VKNetworkException;
import com.melderio.cyvonex.engine.network.response.ErrorEntity;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求回调
 *
 * @param <T>
 */
public abstract class NetCallBack<T> implements Callback<T> {
    private static final String TAG = "NetCallBack";
    public static final String NOT_LOGIN_IN = "NOT_LOGIN_IN";

    /**
     * Called only when the HTTP status is in the 2xx range.
     */
    public abstract void onSuccessful(Call<T> call, Response<T> response);

    public void errorMsg(String msg) {
    }

    /**
     * The second argument carries a server message or a fixed hint, not a numeric code.
     */
    public void errorMsg(String msg, String code) {
    }

    public void onFail(Call<T> call, Throwable t, Response<T> response) {
        // A cancelled captcha reaches only the one-argument overload.
        if (t != null && t instanceof CaptchaCancelException) {
            errorMsg("Captcha cancel");
        } else if (t != null && t instanceof VKNetworkException) {
            VKNetworkException exception = (VKNetworkException) t;
            String localMsg = exception.getLocalMsg();
            if (TextUtils.isEmpty(localMsg)) {
                // If the exception has no local message, a string resource is used instead.
                localMsg = AppHelper.getAppContext().getString(R.string.business_network_error);
            }
            errorMsg(localMsg);
            errorMsg(localMsg, exception.getMsg());
        } else if (response == null) {
            errorMsg("Network has a jitter. Trying to restore for you.");
            errorMsg("Network has a jitter. Trying to restore for you.", "server is down");
        } else {
            // Every status except 500, 502, 504 and 404 is handled by parsing the error body.
            if (response.errorBody().toString() != null && response.code() != 502
                    && response.code() != 500 && response.code() != 504 && response.code() != 404) {
                ErrorEntity errorEntity = new ErrorEntity();

                try {
                    Gson gson = new Gson();

                    String bodyStr = "";
                    // The body can be read only once, and any read or parse exception is
                    // swallowed, leaving the default entity.
                    bodyStr = response.errorBody().string();

                    TypeToken<ErrorEntity> typeToken = new TypeToken<ErrorEntity>() {
                    };
                    errorEntity = gson.fromJson(bodyStr, typeToken.getType());
                } catch (Exception e) {

                }
                // Gson returns null for an empty body, so a blank entity is used instead.
                if (errorEntity == null) {
                    errorEntity = new ErrorEntity();
                }

                String localMsg = errorEntity.getLocalMsg();
                int code = errorEntity.getCode();
                String msg = errorEntity.getMsg();
                // Both branches make the same calls. If localMsg is empty and msg is "E1", the
                // calls are errorMsg(fallback, "E1") and then errorMsg(fallback).
                if (msg != null || localMsg != null) {
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you." : localMsg, msg);
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you." : localMsg);
                } else {
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you." : localMsg, msg);
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you." : localMsg);
                }
            } else if (response.code() == 500) {

                ErrorEntity errorEntity = new ErrorEntity();
                try {
                    Gson gson = new Gson();

                    String bodyStr = response.errorBody().string();
                    TypeToken<ErrorEntity> typeToken = new TypeToken<ErrorEntity>() {
                    };
                    errorEntity = gson.fromJson(bodyStr, typeToken.getType());
                } catch (Exception e) {
                }
                if (errorEntity == null) {
                    errorEntity = new ErrorEntity();
                }
                // For status 500, the body's messages are shown only when its code is 505;
                // otherwise a fixed message is shown.
                if (errorEntity.getCode() == 505) {
                    String localMsg = errorEntity.getLocalMsg();
                    String msg = errorEntity.getMsg();
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you.." : localMsg, msg);
                    errorMsg(TextUtils.isEmpty(localMsg) ? "Network has a jitter. Trying to restore for you.." : localMsg);
                } else {
                    errorMsg("Network has a jitter. Trying to restore for you.");
                    errorMsg("Network has a jitter. Trying to restore for you.", "try it again");
                }
            } else {
                errorMsg("Network has a jitter. Trying to restore for you.");
                errorMsg("Network has a jitter. Trying to restore for you.", "try it again");

            }
        }
    }


    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable throwable) {
        onFail(call, throwable, null);
    }

    @Override
    public void onResponse(@NonNull Call<T> call, Response<T> response) {
        // isSuccessful is true for any status from 200 to 299.
        if (response.isSuccessful()) {
            onSuccessful(call, response);
        } else {
            onFail(call, null, response);
        }
    }
}
