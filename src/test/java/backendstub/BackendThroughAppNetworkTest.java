package backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.provider.Settings;

import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.exception.VKNetworkException;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.setting.services.SettingService;
import com.melderio.cyvonex.engine.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own network stack (RequestUtil and its interceptors) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendThroughAppNetworkTest {

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void anErrorInTheEnvelopeReachesTheCallerAsVKNetworkException() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.setAppContext(app);
        // a device has an ANDROID_ID (VKCommonInterceptor sends it); Robolectric starts without one
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Map<String, Object> hosts = new HashMap<>();
        hosts.put(NetworkConfig.COMMON_HOST_TYPE, BackendServer.start());
        NetworkConfig.putAppHost(hosts, hosts, hosts);
        SettingService service = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(SettingService.class);
        VKNetworkException e = assertThrows(VKNetworkException.class, () -> service.getUserCancelUrl().execute());
        assertEquals(401, e.getCode());
        assertEquals("NOT_LOGIN_IN", e.getMsg());
    }
}
