/*
 * Gives web pages the session data they need for requests, and handles session changes asked for
 * by the page. getRequestInfo builds a JSON object from AccountManager and LanguageManager. logout
 * and loginRequired both end in setLogout, and selectStudent records the chosen student for later
 * getRequestInfo calls.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.language.LanguageSp;
import com.melderio.cyvonex.engine.router.RouterFactory;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.VLog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;
import com.cyvonex.libs.hyper.webview.WebResponse;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

@com.cyvonex.libs.hyper.Module(name = "user",forWebView = true,forWeex = true)
@Keep
public class UserModule extends HyperModule {
    private static final String TAG = "UserModule";

    @JSMethod
    public void getRequestInfo(JSCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            String token = AccountManager.getInstance(getContext()).getTokenPreference();
            jsonObject.put("language", LanguageManager.INSTANCE.getAppLanguageAsServerTag());
            // Without a token only the language is sent, so the page can tell a logged-out user by
            // the missing token.
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put("token", token);
                String parentId = AccountManager.getInstance(getContext()).getUserIdPreference();
                jsonObject.put("parentId", parentId);

                // Fall back to the default child when no student was selected
                String studentId = AccountManager.getInstance(getContext()).getLatestStudentId();
                // The fallback uses the no-argument getInstance, unlike the calls above.
                jsonObject.put("studentId", TextUtils.isEmpty(studentId)?AccountManager.getInstance().getDefaultChild(): studentId);
            }
        } catch (Exception e) {
            VLog.e(TAG, "getRequestInfo error: " + e.getLocalizedMessage());
        }
        VLog.d(TAG, "getRequestInfo response: " + jsonObject);
        callback.invoke(new WebResponse(HttpURLConnection.HTTP_OK, "OK", jsonObject));
    }

    @JSMethod
    public void logout() {
        VLog.d(TAG, "logout ");
        setLogout();
    }

    @JSMethod
    public void loginRequired() {
        VLog.d(TAG, "loginRequired ");
        setLogout();
    }

    /**
     * Posts the plain string "save_url" on EventBus and clears the stored web language, so a tag
     * chosen by an earlier page no longer applies. It then routes to "/user/logout" with no
     * extras.
     */
    public void setLogout() {
        EventBus.getDefault().post("save_url");
        LanguageSp.saveStringData(this.getContext(), "web_lang", "");
        RouterProxy.navigation(RouterFactory.createRouter("/user/logout", null), this.getContext());
    }

    @JSMethod
    public void selectStudent(@Param("studentId") String studentId){
        VLog.d(TAG, "selectStudent studentId: " + studentId);
        // An empty id is ignored, so the previously stored student stays selected.
        if(TextUtils.isEmpty(studentId)) return;
        AccountManager.getInstance(getContext()).setLatestStudentId(studentId);
    }
}
