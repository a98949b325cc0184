/*
 * Builds and caches one Retrofit client per base URL. getInstance looks the host up in a static
 * map under the class lock. On a miss it constructs an instance whose Retrofit uses an OkHttp
 * client from okhttpClient, an RxJava2 call adapter and a Gson converter. Both the Retrofit and
 * the OkHttp builds go through the instrumentation helpers. create then turns a service interface
 * into a proxy bound to that host, and each cached instance owns its own OkHttp client.
 */
package com.melderio.cyvonex.engine.network.utils;

import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.interceptor.ComInterceptor;
import com.melderio.cyvonex.engine.network.interceptor.TrackNetInterceptor;
import com.melderio.cyvonex.engine.network.interceptor.VKCommonInterceptor;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Instrumented
public class RequestUtil {
    private final Retrofit retrofit;
    /**
     * Keyed by the exact host string, so two spellings of one host build two clients. It is read
     * and written only inside the synchronized getInstance.
     */
    private static final Map<String, RequestUtil> hostMap = new HashMap<>();

    private RequestUtil(String Host) {

        // Retrofit's baseUrl throws on a malformed host, so a bad host fails here, before
        // getInstance stores anything for it.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(Host);
        builder = ((Retrofit2Instrumentation.client(builder, okhttpClient())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()))
            .addConverterFactory(GsonConverterFactory.create());
        Retrofit.Builder builder1 = builder;
        // The instanceof check is true for any non-null builder, so the instrumented build path is
        // the one taken.
        retrofit = !(builder instanceof Retrofit.Builder) ? builder1.build() : Retrofit2Instrumentation.build(builder);

    }

    /**
     * Synchronized on the class so that concurrent first calls for one host build a single
     * instance.
     */
    public static synchronized RequestUtil getInstance(String host) {
        RequestUtil requestUtil = hostMap.get(host);
        if (requestUtil == null) {
            requestUtil = new RequestUtil(host);
            hostMap.put(host, requestUtil);
        }
        return requestUtil;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Public and not cached: each call builds a new client with 30-second connect and read
     * timeouts.
     */
    public OkHttpClient okhttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // Interceptors run in the order they are added: the three fixed ones first, then the
        // configured classes, then the debug logger. The logger therefore sees requests after
        // every earlier interceptor has changed them.
        builder.addInterceptor(new ComInterceptor());
        builder.addInterceptor(new TrackNetInterceptor());
        builder.addInterceptor(new VKCommonInterceptor());
        // Configured classes are instantiated by reflection through their no-argument constructor.
        // One that fails to construct is printed and skipped, and the rest are still added.
        List<Class<? extends Interceptor>> interceptors = NetworkConfig.getInterceptors();
        if (interceptors != null  && !interceptors.isEmpty()) {
            for (Class<? extends Interceptor> clazz : interceptors) {
                try {
                    builder.addInterceptor(clazz.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Full request and response bodies are logged only when AppHelper.isDebug() returns true.
        if (AppHelper.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);

        }
        // The builder is handed to the instrumentation helper, which returns the built client.
        return OkHttp3Instrumentation.builderInit(builder);
    }
}
