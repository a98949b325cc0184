package testsupport;

import android.os.Handler;
import android.os.Looper;

import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;

import java.lang.reflect.Field;

import retrofit2.Retrofit;

/**
 * Retrofit answers on the main thread only on Dalvik; on this JVM its callbacks run on OkHttp's
 * threads. Screens whose callbacks touch views get them on the main thread, as on a device.
 */
public final class MainThreadAnswers {

    /** For the Retrofit of a host type (the common host unless named). */
    public static void forHost(String hostType) {
        RequestUtil util = RequestUtil.getInstance((String) NetworkConfig.getCurrentHost(hostType));
        try {
            Field field = RequestUtil.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            field.set(util, ((Retrofit) field.get(util)).newBuilder().callbackExecutor(main::post).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void forCommonHost() {
        forHost(NetworkConfig.COMMON_HOST_TYPE);
    }

    /** The login screens' account calls: the common host, and the account source built anew on it. Call after LoginBackend.start(). */
    public static void forAccountCalls() {
        forCommonHost();
        try {
            Field service = AccountRemoteSource.class.getDeclaredField("mRestService");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
