package testsupport;

import android.os.Handler;
import android.os.Looper;

import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;

import java.lang.reflect.Field;

import retrofit2.Retrofit;

/**
 * Retrofit answers on the main thread only on Dalvik; on this JVM the login screens' callbacks
 * (which toast and touch views) would run on OkHttp's threads. This posts the account calls'
 * answers to the main looper, as on a device. Call after LoginBackend.start().
 */
public final class MainThreadAnswers {

    public static void forAccountCalls() {
        try {
            RequestUtil util = RequestUtil.getInstance(NetworkConfig.getCommonHost());
            Field retrofit = RequestUtil.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            retrofit.set(util, ((Retrofit) retrofit.get(util)).newBuilder().callbackExecutor(main::post).build());
            Field service = AccountRemoteSource.class.getDeclaredField("mRestService");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
