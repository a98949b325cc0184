package com.melderio.cyvonex.engine.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.exception.VKNetworkException;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.network.utils.SignUtil;
import com.melderio.cyvonex.engine.utils.AppHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Requests made through RequestUtil's client: common parameters and headers go out with every
 * request, a reply whose body code is not 200 fails the call, and signed parameters verify.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestUtilTest {

    interface Api {
        @GET("api/list")
        Call<ResponseBody> list(@QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("api/save")
        Call<ResponseBody> save(@Field("name") String name);
    }

    private MockWebServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e41d7a3b6");
        NetworkConfig.putNetworkAppCode("study-app");
        NetworkConfig.INSTANCE.putCommonParams(Collections.singletonMap("site", "us"));
        NetworkConfig.putCommonHeaders(Collections.singletonMap("vk-lang", "en-us"));
        server = new MockWebServer();
        server.start();
        api = RequestUtil.getInstance(server.url("/").toString()).create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getCarriesCommonParamsHeadersAndAVerifiableSign() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[]}"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", 42);
        RequestMapUtil.getRequestSignMap(params);

        assertEquals(200, api.list(params).execute().code());

        RecordedRequest request = server.takeRequest();
        assertEquals("us", request.getRequestUrl().queryParameter("site"));
        assertEquals("en-us", request.getHeader("vk-lang"));
        assertEquals("study-app", request.getHeader("app"));
        assertNotNull(request.getHeader("vk-timezone"));
        // the server recomputes the sign over what it received, without the common params
        TreeMap<String, String> received = new TreeMap<>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            received.put(name, request.getRequestUrl().queryParameter(name));
        }
        String sign = received.remove("sign");
        received.remove("site");
        assertEquals(SignUtil.makeSign(received, true), sign);
    }

    @Test
    public void postFormGetsTheCommonParamsAfterItsOwnFields() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));

        api.save("Mia").execute();

        assertEquals("name=Mia&site=us", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void bodyCodeOtherThan200FailsTheCallWithTheServerText() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"token expired\",\"localMsg\":\"Please sign in again\"}"));
        try {
            api.save("Mia").execute();
            fail("expected VKNetworkException");
        } catch (VKNetworkException e) {
            assertEquals("Please sign in again", e.getLocalMsg());
        }
    }

    @Test
    public void anErrorStatusWithAnEmptyBodyGetsTheGenericMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400));
        String[] shown = new String[1];
        api.save("Mia").enqueue(new NetCallBack<ResponseBody>() {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void errorMsg(String msg) {
                shown[0] = msg;
            }
        });
        for (int i = 0; i < 500 && shown[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Network has a jitter. Trying to restore for you.", shown[0]);
    }

    @Test
    public void signDependsOnValuesNotOnInsertionOrder() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("b", "2");
        a.put("a", "1");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("a", "1");
        b.put("b", "2");
        assertEquals(SignUtil.makeSign(a, true), SignUtil.makeSign(b, true));
        b.put("b", "3");
        assertTrue(!SignUtil.makeSign(a, true).equals(SignUtil.makeSign(b, true)));
    }
}
