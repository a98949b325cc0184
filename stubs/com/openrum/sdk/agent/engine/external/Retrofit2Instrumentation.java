// Stand-in for the OpenRUM APM agent (proprietary, not served): its hooks around Retrofit, which
// trace the call and hand it on. Here they only hand it on.
package com.openrum.sdk.agent.engine.external;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public final class Retrofit2Instrumentation {
    private Retrofit2Instrumentation() {
    }

    public static Retrofit build(Retrofit.Builder builder) {
        return builder.build();
    }

    public static Retrofit.Builder client(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
