/*
 * A simpler Retrofit callback in which only status 200 counts as success. Every other response
 * goes to errorMsg with its reason phrase and status code. A transport failure reports the
 * throwable's message with code -1.
 */
package com.melderio.cyvonex.engine.network.callback;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VKCallBack<T> implements Callback<T> {
    public abstract void onSuccessful(Call<T> call, Response<T> response);

    public abstract void errorMsg(String msg, int code);

    @Override
    public void onFailure(@NonNull Call<T> call, Throwable throwable) {
        errorMsg(throwable.getMessage(), -1);
    }

    @Override
    public void onResponse(@NonNull Call<T> call, Response<T> response) {
        // Other 2xx statuses, such as 204, are reported as errors.
        if (200 == response.code()) {
            onSuccessful(call, response);
        } else {
            errorMsg(response.message(), response.code());
        }
    }
}
