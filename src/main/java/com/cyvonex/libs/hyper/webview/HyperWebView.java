package com.cyvonex.libs.hyper.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyvonex.libs.hyper.DebugUtil;
import com.cyvonex.libs.hyper.HyperContainer;
import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;
import com.google.gson.Gson;
import com.taobao.weex.bridge.JSCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import hybrid.EscapeHelper;
import hybrid.FinishListener;
import hybrid.LoadingListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView that is a hybrid container: the page calls the modules registered with HyperEngine
 * through the "HyperBridge" object (invoke(module, method, paramsJson, callbackId); the answer
 * comes back through window.HyperBridgeCallback(callbackId, json)), and the app calls the page
 * through invokeJsMethod (window.HyperBridgeInvoke(module, method, params, callbackId), answered
 * with HyperBridge.callback(callbackId, json)). Calls from a page the guard refuses are answered
 * with code 403.
 */
public class HyperWebView extends WebView implements HyperContainer {
    public static final String BRIDGE_NAME = "HyperBridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, HyperModule> moduleInstances = new HashMap<>();
    private final Map<String, JsCallback> pendingCallbacks = new HashMap<>();
    private final AtomicInteger callbackIds = new AtomicInteger();
    private FinishListener finishListener;
    private LoadingListener loadingListener;

    public HyperWebView(Context context) {
        super(context);
        init();
    }

    public HyperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        String userAgent = getSettings().getUserAgentString();
        getSettings().setUserAgentString((userAgent == null ? "" : userAgent) + HyperEngine.getUserAgent());
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Loads url; an empty url clears the page. */
    public void load(String url) {
        loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public FinishListener getFinishListener() {
        return finishListener;
    }

    @Override
    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    /** Calls method of module in the page; the page's answer goes to callback. */
    public void invokeJsMethod(String module, String method, JSONObject params, JsCallback callback) {
        String id = "native_" + callbackIds.incrementAndGet();
        if (callback != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.put(id, callback);
            }
        }
        String json = params == null ? "{}" : params.toString();
        String js = "window.HyperBridgeInvoke && window.HyperBridgeInvoke('"
                + EscapeHelper.ESCAPER.escape(module) + "','" + EscapeHelper.ESCAPER.escape(method)
                + "'," + json + ",'" + id + "')";
        DebugUtil.trackInvokeJs(id, js, module + "." + method, json, id);
        runJs(js);
    }

    /** Runs a method call that came from the page; the answer goes to callbackId. */
    void dispatch(String moduleName, String methodName, String paramsJson, String callbackId) {
        String url = getUrl();
        if (HyperEngine.getGuard() != null && !HyperEngine.getGuard().check(url)) {
            answer(callbackId, new WebResponse(403, "page not allowed", null));
            return;
        }
        Class<? extends HyperModule> clazz = HyperEngine.getModules().get(moduleName);
        Method method = clazz == null ? null : HyperEngine.getModuleLoader().getMethod(clazz, methodName);
        if (method == null) {
            answer(callbackId, new WebResponse(404, "no method " + moduleName + "." + methodName, null));
            return;
        }
        try {
            JSONObject params = TextUtils.isEmpty(paramsJson) ? new JSONObject() : new JSONObject(paramsJson);
            method.invoke(module(moduleName, clazz), arguments(method, params, callbackId));
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            DebugUtil.trackErrorMessage(url, String.valueOf(cause));
            answer(callbackId, new WebResponse(500, String.valueOf(cause.getMessage()), null));
        }
    }

    private HyperModule module(String name, Class<? extends HyperModule> clazz) throws Exception {
        HyperModule module = moduleInstances.get(name);
        if (module == null || module.getClass() != clazz) {
            module = clazz.getDeclaredConstructor().newInstance();
            module.setWebView(this);
            moduleInstances.put(name, module);
        }
        return module;
    }

    private Object[] arguments(Method method, JSONObject params, final String callbackId) {
        Class<?>[] types = method.getParameterTypes();
        Type[] genericTypes = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String key = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    key = ((Param) annotation).value();
                }
            }
            Class<?> type = types[i];
            if (type == JSCallback.class) {
                args[i] = new JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        answer(callbackId, data);
                    }
                };
            } else if (key == null || key.isEmpty()) {
                args[i] = type == String.class ? params.toString() : type == JSONObject.class ? params : null;
            } else {
                args[i] = value(params, key, type, genericTypes[i]);
            }
        }
        return args;
    }

    private static Object value(JSONObject params, String key, Class<?> type, Type genericType) {
        if (type == int.class || type == Integer.class) {
            return params.optInt(key);
        } else if (type == long.class || type == Long.class) {
            return params.optLong(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return params.optBoolean(key);
        } else if (type == double.class || type == Double.class) {
            return params.optDouble(key, 0);
        } else if (type == float.class || type == Float.class) {
            return (float) params.optDouble(key, 0);
        } else if (type == String.class) {
            Object value = params.opt(key);
            return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
        } else if (type == JSONObject.class) {
            return params.optJSONObject(key);
        }
        Object value = params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Lists and beans are read from the JSON value into the parameter's own type.
        return new Gson().fromJson(value.toString(), genericType);
    }

    private void answer(String callbackId, Object data) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject json;
        if (data instanceof WebResponse) {
            json = ((WebResponse) data).toJson();
        } else if (data instanceof JSONObject) {
            json = (JSONObject) data;
        } else {
            json = new JSONObject();
            try {
                json.put("data", data == null ? JSONObject.NULL : String.valueOf(data));
            } catch (JSONException ignored) {
            }
        }
        DebugUtil.trackH5Callback(callbackId, json);
        runJs("window.HyperBridgeCallback && window.HyperBridgeCallback('"
                + EscapeHelper.ESCAPER.escape(callbackId) + "'," + json + ")");
    }

    private void runJs(final String js) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, null);
                }
            });
        }
    }

    private void onPageAnswer(String callbackId, String json) {
        JsCallback callback;
        synchronized (pendingCallbacks) {
            callback = pendingCallbacks.remove(callbackId);
        }
        if (callback == null) {
            return;
        }
        JSONObject data;
        try {
            data = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        callback.onInvoking(data);
    }

    /** The object the page sees as HyperBridge; its calls arrive off the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void invoke(final String module, final String method, final String params, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(module, method, params, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void callback(final String callbackId, final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPageAnswer(callbackId, json);
                }
            });
        }
    }
}
