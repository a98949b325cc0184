package com.cyvonex.libs.hyper.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.Param;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HyperWebViewTest {

    @Module(name = "echo", forWebView = true)
    public static class Echo extends HyperModule {
        @JSMethod
        public void say(@Param("word") String word, @Param("times") int times, JSCallback callback)
                throws Exception {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < times; i++) {
                text.append(word);
            }
            callback.invoke(new WebResponse(200, "OK", new JSONObject().put("text", text)));
        }
    }

    private HyperWebView view;

    @Before
    public void setUp() {
        HyperEngine.registerModuleClass(Echo.class);
        view = new HyperWebView(ApplicationProvider.getApplicationContext());
        view.loadUrl("https://pages.test/index.html");
    }

    @After
    public void tearDown() {
        HyperEngine.guard = null;
    }

    @Test
    public void pageCallReachesTheModuleWithItsNamedParams() {
        view.dispatch("echo", "say", "{\"word\":\"hi\",\"times\":2}", "cb1");
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("HyperBridgeCallback('cb1',"));
        assertTrue(js, js.contains("\"text\":\"hihi\""));
    }

    @Test
    public void refusedPageAndUnknownMethodAreAnsweredWithErrors() {
        view.dispatch("echo", "shout", "{}", "cb2");
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"code\":404"));

        HyperEngine.setGuard(url -> !url.startsWith("https://pages.test/"));
        view.dispatch("echo", "say", "{\"word\":\"hi\",\"times\":1}", "cb3");
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"code\":403"));
    }
}
