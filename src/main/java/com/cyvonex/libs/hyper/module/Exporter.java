package com.cyvonex.libs.hyper.module;

import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.webview.WebResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "exporter" module: tells the page which modules and methods it may call.
 */
@Module(name = "exporter", forWebView = true, forWeex = true)
public class Exporter extends HyperModule {

    @JSMethod
    public void modules(JSCallback callback) throws JSONException {
        JSONObject modules = new JSONObject();
        for (Map.Entry<String, Class<? extends HyperModule>> entry : HyperEngine.getModules().entrySet()) {
            JSONArray methods = new JSONArray();
            for (Method method : entry.getValue().getMethods()) {
                if (method.isAnnotationPresent(JSMethod.class)) {
                    methods.put(method.getName());
                }
            }
            modules.put(entry.getKey(), methods);
        }
        callback.invoke(new WebResponse(HttpURLConnection.HTTP_OK, "OK", modules));
    }
}
