package host;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The host's Retrofit platform. Retrofit 2.9 posts {@code Call.enqueue} answers to the main looper only when the VM
 * is Dalvik; under Robolectric it would run them on OkHttp's threads. This gives the default callback executor a
 * device has (set in robolectric.properties for every run).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
