package com.melderio.cyvonex.engine.web.webmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.language.LanguageSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * A page that switches the language leaves it as the "lang" cookie of its own site.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingModuleTest {

    @Test
    public void pageLanguageBecomesItsSiteCookie() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        CookieSyncManager.createInstance(app);
        HyperEngine.registerModuleClass(SettingModule.class);
        HyperWebView page = new HyperWebView(app);
        page.loadUrl("https://pages.test/settings.html");

        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "setting", "updateLanguage", "{\"lang\":\"en\",\"appLangCode\":1}", "cb1");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        String cookie = CookieManager.getInstance().getCookie("https://pages.test/settings.html");
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("lang=en"));
        assertEquals("en", LanguageSp.getStringData(app, "web_lang", null));
    }
}
