package com.melderio.cyvonex.engine.web.commonweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.account.AccountConfig;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.web.utils.WebModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.RouteNavigator;

/**
 * The browser screen ("/app/browser") loads the link it is opened with, under the given title;
 * hideNavigation hides the title bar; the page's audio plays through the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWebViewActivityTest {

    @Test
    public void opensTheLinkWithItsTitle() {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RouteNavigator.init(app, "vkgstudy");
        Intent intent = new Intent(app, CommonWebViewActivity.class)
                .putExtra("url", "https://pages.test/help.html")
                .putExtra("mTitle", "Help")
                .putExtra("needBack", true);

        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HyperWebView page = activity.findViewById(R.id.webview);
        assertEquals("https://pages.test/help.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());

        intent.putExtra("hideNavigation", true);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void thePagesAudioPlaysAndThePageHearsItsStatus() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        WebModule.init(app);
        String song = "https://media.test/song.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra("url", "https://pages.test/listen.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HyperWebView page = activity.findViewById(R.id.webview);
        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);

        invoke.invoke(bridge, "audio", "setUrl", "{\"url\":\"" + song + "\",\"autoPlay\":false}", "a1");
        shadowOf(Looper.getMainLooper()).idle();
        invoke.invoke(bridge, "audio", "play", "{}", "a2");
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("'audio','updateAudioStatus'") && js.contains("\"status\":2") && js.contains("song.mp3"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCameraGoesToTheAppsOwnPagesOnly() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Field field = NetworkConfig.class.getDeclaredField("mHostHashMap");
        field.setAccessible(true);
        Map<String, Object> hostSets = (Map<String, Object>) field.get(null);
        Map<String, Object> before = new HashMap<>(hostSets);
        Map<String, Object> hosts = new HashMap<>();
        hosts.put(AccountConfig.H5_HOST_LIST, new ArrayList<>(List.of("pages.test")));
        NetworkConfig.putAppHost(hosts, hosts, hosts);
        try {
            Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra("url", "https://pages.test/video.html");
            CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
            WebChromeClient chrome = shadowOf((HyperWebView) activity.findViewById(R.id.webview)).getWebChromeClient();

            assertEquals("granted", askCamera(chrome, "https://pages.test"));
            assertEquals("denied", askCamera(chrome, "https://elsewhere.example"));
        } finally {
            hostSets.clear();
            hostSets.putAll(before);
        }
    }

    private static String askCamera(WebChromeClient chrome, String origin) {
        String[] answer = {"none"};
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answer[0] = "granted";
            }

            @Override
            public void deny() {
                answer[0] = "denied";
            }
        });
        return answer[0];
    }
}
