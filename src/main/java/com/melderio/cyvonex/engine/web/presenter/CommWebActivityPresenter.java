/*
 * Presenter for a hybrid web screen: it takes bridge events through handleJsMethod and responds
 * through the ComWebActivityView it was built with. Audio-recording events go to an
 * AudioRecodePresenter created when first needed. Network notifications are forwarded to the page
 * as a netStatus call, and some of them also schedule a delayed no-network check. As a lifecycle
 * observer it hides the bottom bar on start and cancels pending timers on destroy through the
 * shared CompositeDisposable.
 */
package com.melderio.cyvonex.engine.web.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.web.base.BaseAudioRecodeType;
import com.melderio.cyvonex.engine.web.base.BaseJsMethodType;
import com.melderio.cyvonex.engine.web.bean.NetWorkNotifyCode;
import com.melderio.cyvonex.engine.web.view.ComWebActivityView;
import com.cyvonex.libs.hyper.webview.JsCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import r8.NetworkUtil;
import r8.Logger;

public class CommWebActivityPresenter implements LifecycleObserver {
    Context context;
    /**
     * Supplies both the UI callbacks and the HyperWebView used to call JavaScript on the page.
     */
    ComWebActivityView view;
    /**
     * Holds the delayed network-check timers so onDestroy can cancel any that have not fired yet.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CommWebActivityPresenter(ComWebActivityView webView, Context context){
        this.view=webView;
        this.context=context;

    }

    private void network(NetWorkNotifyCode evevt) {
        if (evevt != null) {
            // Only code 0 from event source 0 starts the check. After 10 seconds on the main
            // thread, it shows the dialog if NetworkUtil still reports no network.
            if (evevt.getCode() == 0 && evevt.getEventFrom() == 0) {
                disposables.add(Observable.timer(10 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (NetworkUtil.isNetworkAvailable()) {
                            Logger.log("test有网络");
                        } else {
                            Logger.log("test无网络");
                            view.noNetDialog();
                        }
                    }
                }));
            }

            Logger.log("网络值code" + evevt.getCode());
            JSONObject objData = null;
            try {
                // The page gets the code every time: code 1 becomes {"status":1} and is sent to
                // system.netStatus, and the JS callback result is ignored.
                objData = new JSONObject("{\"status\":" + evevt.getCode() + "}");
                view.getHyperView().invokeJsMethod("system", "netStatus", objData, new JsCallback() {
                    @Override
                    public void onInvoking(JSONObject object) {
                    }
                });
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Wraps analytics reporting so that an exception there is printed and never reaches the
     * caller, including the Rx error consumer below.
     */
    private void sensorData(String event, String desc, HashMap<String, String> objects) {
        try {
            SensorHelper.sensorTrigger(event, desc, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听错误
     */
    public Consumer<Throwable> getOnError(final String url) {
        // Each call builds a new consumer bound to the given URL, which is reported with every
        // error it receives.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                HashMap<String, String> data = new HashMap<>();
                data.put("url", url);
                data.put("source", "finish_listener");
                // The value is stored as the text "true" or "false" by string concatenation, and a
                // null throwable gives an empty msg.
                data.put("net_state",  NetworkUtil.isNetworkAvailable() + "");
                data.put("msg", e != null ? e.toString() : "");

                sensorData("app_engine_webview_heartbeat", "web页心跳异常情况_dispose", data);

            }
        };
        return onError;
    }
    /**
     * Created on the first audio-recording event and reused for every later one.
     */
    AudioRecodePresenter audioRecodePresenter = null;
    public void handleJsMethod(BaseJsMethodType methodType) {
            // Null is ignored, and the two type checks are independent rather than else-if.
            if (methodType != null) {
                if (methodType instanceof BaseAudioRecodeType) {
                    if(audioRecodePresenter==null){
                        audioRecodePresenter =new AudioRecodePresenter(view);
                    }
                    audioRecodePresenter.handleLogin((BaseAudioRecodeType) methodType);
                }
                if (methodType instanceof NetWorkNotifyCode) {
                    network((NetWorkNotifyCode) methodType);
                }
            }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        view.hideBottomBar();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // clear disposes pending timers but keeps the container usable, so noNetDialog is not
        // called after destroy.
        disposables.clear();
    }


}
