/*
 * WebView that adds H5-native bridge plumbing. It enables JavaScript, wraps any WebViewClient and
 * WebChromeClient it is given in bridge wrapper clients, and applies shared settings from
 * BridgeConfig. While attached to a window it registers three BridgeMethods (loading/start,
 * loading/stop, history/back) with BridgeMethodRegistry, and it unregisters them on detach. It
 * also tracks JS event names, one-shot native callbacks keyed by id, and a bridge-ready flag;
 * onWebLinkChange clears all three when the page changes. loadUrl passes each URL to
 * WebViewInstrumentation before loading it.
 */
package com.cyvonex.vkhybridge.appBrigdgeContainer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import bridgeregistry.BridgeMethodRegistry;
import jsbridge.BridgeConfig;
import jsbridge.BridgeMethod;
import jsbridge.JsCallBack;
import jsbridge.NativeCallBack;
import webclient.ChromeClientWrapper;
import webclient.ViewClientWrapper;
import websettings.WebSettingsHelper;

/**
 * webview增加h5和app数据交互的能力
 */
@Instrumented
public class CommonWebView extends WebView {

    public interface OnJsCalledListener {
    }

    private OnJsCalledListener mOnJsCalledListener;

    /**
     * Callbacks waiting for a JS reply, keyed by callback id. The map is created lazily, and
     * callBackFormJs removes each entry when it is answered.
     */
    private Map<String, NativeCallBack> mNativeCallBackMap;

    /**
     * Event names registered through addJsEvent. The set is created lazily, so null means none has
     * been added yet.
     */
    private Set<String> mJsEventList;

    /**
     * 加载开始、结束，回退
     */
    private BridgeMethod loadingStartMethod, loadingStopMethod, historyBackMethod;

    /**
     * 页面是否已经成功初始化JsBridge
     */
    private boolean isJsBridgeReady;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();
        // JavaScript has to be enabled for the H5 page to call into the bridge.
        webSettings.setJavaScriptEnabled(true);
        // 设置为null时也会套上默认的包装client
        setWebChromeClient(null);
        setWebViewClient(null);
        WebSettingsHelper.apply(webSettings, BridgeConfig.getInstance().getWebSettingsConfig());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The wrapper is installed around every client passed in, including null, so a
        // ViewClientWrapper always sits between the WebView and the caller's client.
        super.setWebViewClient(new ViewClientWrapper(client));
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new ChromeClientWrapper(client));
    }


    private void registLoadingStart() {
        loadingStartMethod = new BridgeMethod("loading/start", this) {
            @Override
            public void onCalledFromJs(JSONObject jsParams, JsCallBack callBack) {

            }
        };
        BridgeMethodRegistry.register(loadingStartMethod);
    }

    private void registLoadingStop() {
        loadingStopMethod = new BridgeMethod("loading/stop", this) {
            @Override
            public void onCalledFromJs(JSONObject jsParams, JsCallBack callBack) {

            }
        };
        BridgeMethodRegistry.register(loadingStopMethod);
    }

    private void registHistoryBack() {
        historyBackMethod = new BridgeMethod("history/back", this) {
            @Override
            public void onCalledFromJs(JSONObject jsParams, JsCallBack callBack) {
                // Goes back only when there is history, so a call from the first page does
                // nothing; callBack is not invoked either way.
                if (CommonWebView.this.canGoBack()) {
                    CommonWebView.this.goBack();
                }
            }
        };
        BridgeMethodRegistry.register(historyBackMethod);
    }


    /**
     * 注册native调用js事件
     */
    public void addJsEvent(String eventName) {
        // Null or empty names are ignored, and a duplicate name collapses into the existing set
        // entry.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (mJsEventList == null) {
            mJsEventList = new HashSet<>();
        }
        mJsEventList.add(eventName);
    }

    public void addNativeCallBack(String callBackId, NativeCallBack callBack) {
        if (TextUtils.isEmpty(callBackId) || callBack == null) {
            return;
        }
        if (mNativeCallBackMap == null) {
            mNativeCallBackMap = new HashMap<>();
        }
        // A second callback with the same id replaces the first.
        mNativeCallBackMap.put(callBackId, callBack);
    }



    /**
     * Looks up and removes the callback in one step, so each id fires at most once; an unknown or
     * already answered id is ignored.
     */
    public void callBackFormJs(String callBackId, JSONObject jsonObject) {
        if (mNativeCallBackMap == null || mNativeCallBackMap.isEmpty() || TextUtils.isEmpty(callBackId)) {
            return;
        }
        NativeCallBack callBack = mNativeCallBackMap.remove(callBackId);
        if (callBack != null) {
            callBack.onCallBackFormJs(jsonObject);
        }
    }

    /**
     * 是否已注册该js事件
     */
    public boolean containsEvent(String eventName) {
        boolean containsEvent = false;
        if (TextUtils.isEmpty(eventName)) {
            return containsEvent;
        }

        if (mJsEventList == null || mJsEventList.size() == 0) {
            return containsEvent;
        }

        containsEvent = mJsEventList.contains(eventName);
        return containsEvent;
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the instances created by the last attach; the next attach creates and
        // registers fresh ones.
        BridgeMethodRegistry.unregister(loadingStartMethod);
        BridgeMethodRegistry.unregister(loadingStopMethod);
        BridgeMethodRegistry.unregister(historyBackMethod);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so the registry holds these methods only
        // while the view is attached.
        registLoadingStart();
        registLoadingStop();
        registHistoryBack();
    }


    public void notifyJsBridgeReady() {
        // Set by the caller once the page's bridge has initialised, and cleared by
        // onWebLinkChange.
        isJsBridgeReady = true;
    }

    public boolean isJsBridgeReady() {
        return isJsBridgeReady;
    }

    public void setOnJsCalledListener(OnJsCalledListener onJsCalledListener) {
    }

    /**
     * On navigation the event names, pending callbacks and ready flag belong to the old page, so
     * all of them are dropped and the new page must register again.
     */
    public void onWebLinkChange(String url) {
        if (mJsEventList != null) {
            mJsEventList.clear();
        }
        if (mNativeCallBackMap != null) {
            mNativeCallBackMap.clear();
        }
        isJsBridgeReady = false;
    }

    @Override
    public void loadUrl(String url) {
        // The instrumentation hook runs before the real load.
        WebViewInstrumentation.loadUrlInOverride(this, url);
        super.loadUrl(url);
    }
}
