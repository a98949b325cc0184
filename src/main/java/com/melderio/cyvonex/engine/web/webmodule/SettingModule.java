/*
 * Lets a web page set the app language. The tag is stored under "web_lang", written as a lang
 * cookie for the WebView's current URL, and then mapped to a Language the app tries to switch to.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.language.Language;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.language.LanguageSp;
import com.melderio.cyvonex.engine.utils.VLog;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

@com.cyvonex.libs.hyper.Module(name = "setting",forWebView = true,forWeex = true)
@Keep
public class SettingModule extends HyperModule {
    private static final String TAG = "SettingModule";
    @JSMethod
    public void updateLanguage(@Param(value = "lang") String webLang, @Param(value = "appLangCode") int appLang) {
       VLog.i(TAG, "updateLanguage lang:" + webLang + " appLangCode:" + appLang);
        // An empty tag stops the method before anything is stored or any cookie is set.
        // appLangCode is only logged.
        if (TextUtils.isEmpty(webLang)) {
            VLog.e(TAG, "updateLanguage lang is empty");
            return;
        }
        LanguageSp.saveStringData(this.getContext(), "web_lang", webLang);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is scoped to the URL currently loaded in the WebView, and sync pushes it to
        // storage.
        cookieManager.setCookie(getWebView().getUrl(), "lang=" + webLang);
        CookieSyncManager.getInstance().sync();
        Language language = Language.getByTag(webLang);
        // An unknown tag or a refused switch is only logged; the stored value and the cookie stay
        // as written.
        if (language == null || !LanguageManager.INSTANCE.setAppLanguage(language)) {
            VLog.d(TAG,"updateLanguage not support language:"+language+" webLang:"+webLang);
        }
    }
}
