/*
 * Hosts a collaborative editor page in a WebView and passes messages between that page and the
 * room. Each constructor calls initWebView, which sets up the settings and clients, registers this
 * object as the JavaScript bridge and loads the editor URL built by getURL. The page answers
 * through coopEditorAction. Its ready message sets isJsEditorReady and calls the callback, and its
 * content and scroll updates are published to the room. Room messages reach the page through
 * nativeToJavaScriptAction, which runs a javascript: URL after a delay. reset blanks the page and
 * clears the ready flag until a newly loaded editor reports ready again.
 */
package com.zalnotra.ui.synchronousediting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.classroomsdk.R;
import com.classroomsdk.common.RoomControler;
import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.live.helper.TKLiveConstants;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velmeren.room.TKRoomManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class TKSyncEditWebView extends WebView {

    private Context mContext;
    private static String TAG = "TKSyncEditWebView";
    private WebSettings webSetting;
    /**
     * True only from the page's ready message until the next reset.
     */
    private boolean isJsEditorReady = false;
    /**
     * Optional; when it is null, the ready message only sets the flag.
     */
    private WebViewLoadUrlCallBack callBack;

    public void setCallBack(WebViewLoadUrlCallBack callBack) {
        this.callBack = callBack;
    }

    public TKSyncEditWebView(Context context) {
        super(context);
        mContext = context;
        initWebView();
    }

    public TKSyncEditWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initWebView();
    }

    public TKSyncEditWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview加载缓存
        webSetting.setDomStorageEnabled(true); // 开启 DOM 多数据缓存。
        if (TKUserUtil.mySelf_isPlayback()) {
            //回放模式下 不可编辑
            this.setFocusable(false);
        } else {
            this.setFocusable(true);
        }
        // This setting is static, so it turns on remote debugging for every WebView in the
        // process, not just this one.
        this.setWebContentsDebuggingEnabled(true);

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WebViewInstrumentation.webViewPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The handler is cancelled before the dialog opens, so the failed load stops
                // whatever the user picks; the positive button and the back key only close the
                // dialog.
                sslErrorHandler.cancel();
                new AlertDialog.Builder(mContext).setTitle(getResources().getString(com.zalnotra.R.string.ssl_error))
                        .setMessage(getResources().getString(com.zalnotra.R.string.ssl_fail))
                        .setPositiveButton(getResources().getString(R.string.ssl_continue),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                })
                        .setOnKeyListener((dialog, keyCode, event) -> {
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }).create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same view and true is returned, so no link is
                // handed to an outside browser.
                TKLog.d(TAG, "shouldOverrideUrlLoading_" + url);
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        this.setWebChromeClient(new WebChromeClient());
        // Exposes coopEditorAction to page scripts under this name until onDestroy removes it.
        this.addJavascriptInterface(this, "JSWhitePadInterface");
        // Loading starts as soon as the view is built, so a view inflated from XML begins fetching
        // the editor during inflation.
        String url = getURL();
        JSHookAop.loadUrl(this, url);
        loadUrl(url);
    }

    public void LoadWebUrl() {
        // Reloads the editor, for example after reset has blanked the page; the URL is rebuilt on
        // each call, so a changed server version or nickname is picked up.
        String url = getURL();
        JSHookAop.loadUrl(this, url);
        loadUrl(url);
    }

    /**
     * js回调java方法
     */
    @JavascriptInterface
    public void coopEditorAction(String resString) {
        // The WebView calls this on its own background thread rather than the UI thread, so
        // callBack.loadUrlReady runs there as well. The type string is first mapped to an action
        // code. CoopEditor_result maps to 3, which has no case, and unknown types stay at -1, so
        // both are ignored. Malformed JSON is printed and dropped.
        TKLog.d(TAG, "coopEditorAction : " + resString);
        try {
            JSONObject json = new JSONObject(resString);
            if (json.has("type")) {
                String type = json.getString("type");
                int action = -1;
                switch (type) {
                    case "CoopEditor_ready":
                        action = 0;
                        break;
                    case "CoopEditor_update_message":
                        action = 1;
                        break;
                    case "CoopEditor_update_scroll":
                        action = 2;
                        break;
                    case "CoopEditor_result":
                        action = 3;
                        break;
                }
                switch (action) {
                    case 0:
                        isJsEditorReady = true;
                        if (callBack != null) {
                            callBack.loadUrlReady();
                        }
                        break;
                    case 1:
                        if (json.has("data")) {
                            JSONArray data = json.getJSONArray("data");
                            // Content updates arrive as an array under data and are published to
                            // the room under the CoopEditor_message name; an update without data
                            // sends nothing.
                            TKRoomManager.getInstance().pubMsg("CoopEditor_message", "CoopEditor_message",
                                    RoomPubMsgToIdUtil.getInstance().getToExauditorAddSender(), data,
                                    true, "CoopEditor",null);
                        }
                        break;
                    case 2:
                        if (json.has("data")) {
                            JSONObject data = json.getJSONObject("data");
                            // Scroll updates carry an object rather than an array; anything else
                            // under data makes getJSONObject throw, and the catch below takes it.
                            TKRoomManager.getInstance().pubMsg("CoopEditor_scroll", "CoopEditor_scroll",
                                    RoomPubMsgToIdUtil.getInstance().getToExauditorAddSender(), data,
                                    true,"CoopEditor", null);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getURL() {
        // Default editor version. It is replaced only when the check-room bean exists and gives a
        // non-empty syncediting version.
        String version = "1.0.0.7";
        if (RoomClient.getInstance().getCheckRoomBean() != null) {
            String serverVersion = RoomClient.getInstance().getCheckRoomBean().getSynceditingversion();
            if (!TextUtils.isEmpty(serverVersion)) {
                version = serverVersion;
            }
        }
        // With version V the page address is BASE_URL/static/coop_editor_V/index.html?, followed
        // by the query built below.
        String localUrl = TKLiveConstants.BASE_URL + "/static/coop_editor_" + version + "/index.html?";
        StringBuilder sb = new StringBuilder(localUrl);
        try {
            // Only the nickname is URL-encoded, so a name such as A B is sent as A+B; the cursor
            // flag, role and serial are appended as they are.
            sb.append("clientType=").append("app")
                    .append("&cursor=").append(RoomControler.isShowWriteUpTheName())
                    .append("&role=").append(TKUserUtil.mySelf_role())
                    .append("&serial=").append(RoomInfo.getInstance().getSerial())
                    .append("&userName=").append(URLEncoder.encode(TKUserUtil.mySelf().getNickName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TKLog.d(TAG, sb.toString());
        return sb.toString();
    }

    public boolean isJsEditorReady() {
        return isJsEditorReady;
    }

    @Override
    public void loadUrl(String url) {
        // Every load passes through here, including the javascript: calls from
        // nativeToJavaScriptAction and the about:blank load from reset.
        WebViewInstrumentation.loadUrlInOverride(this, url);
        super.loadUrl(url);
    }

    /**
     * 通知JS
     */
    public void nativeToJavaScriptAction(JSONObject json) {
        // Expects an object with an optional inList flag and a jsonData object; when jsonData is
        // missing, getJSONObject throws, data stays null and nothing is sent.
        if (null == json) return;
        TKLog.d(TAG, "nativeToJavaScriptAction:" + json.toString());
        boolean inList = false;
        JSONObject data = null;
        try {
            inList = json.optBoolean("inList");
            data = json.getJSONObject("jsonData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int delayTime;
        // A message flagged inList waits 2000 ms and any other waits 200 ms; the delay counts from
        // this call, not from when the page became ready.
        if (inList) {
            delayTime = 2000;
        } else {
            delayTime = 200;
        }

        if (data != null) {
            TKLog.d(TAG, "nativeToJavaScriptAction:" + data.toString() + "  delayTime:" + delayTime);
            JSONObject finalData = data;
            // postDelayed runs the script on the UI thread, which loadUrl requires even when this
            // method is called from another thread.
            postDelayed(() -> {
                // The web view percent-decodes a javascript: URL before it runs it, so each % is
                // sent as %25 and the page gets the content as it was.
                String js = "javascript:window.nativeToCoopEditorAction(" + finalData.toString().replace("%", "%25") + ")";
                JSHookAop.loadUrl(this, js);
                loadUrl(js);
            }, delayTime);
        }
    }

    public void onDestroy() {
        // Only unregisters the bridge; the view itself is not destroyed here.
        removeJavascriptInterface("JSWhitePadInterface");
    }

    public void reset() {
        // History and the ready flag are cleared before about:blank loads, so the flag stays false
        // until LoadWebUrl brings the editor back and it reports ready.
        clearHistory();
        isJsEditorReady = false;
        JSHookAop.loadUrl(this, "about:blank");
        loadUrl("about:blank");
    }

    /**
     * Called once for each ready message from the editor page, not when the page load finishes.
     */
    public interface WebViewLoadUrlCallBack {
        void loadUrlReady();
    }

}
