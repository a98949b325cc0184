/*
 * Hosts a questionnaire page in a WebView below an optional header container, and passes JSON
 * messages with that page in both directions. The page calls webFormAction through the
 * JSWhitePadInterface bridge to report close, save, ready, submit or error. A save stores the
 * answers, a ready in write mode sends them back, and close, submit and error go to the
 * OnLiveFormListener. Native messages go out through native2WebFormAction, which calls
 * window.nativeToWebFormAction after a 500 ms delay. setMode and setAnswerData must run before the
 * page reports ready, because the ready handling reads both fields at that moment.
 */
package com.zalnotra.ui.live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查WebView
 */
@Instrumented
public class TKLiveWebView extends LinearLayout {

    /**
     * Empty after inflation; setHeaderLayout puts a view into it only while it still has no
     * children.
     */
    private FrameLayout mHeaderContainerFl;
    private WebView mWebView;
    /**
     * Counts retries after main-frame load errors. It goes back to 0 only when the retries run out
     * or in onDestroy, not when a page loads successfully.
     */
    private int errorCount;
    private WebSettings webSetting;
    /**
     * Only the value "write" changes behaviour: it gates the ready handling and decides whether
     * the saved answers go into the continue message.
     */
    private String mode; //问卷调查类型 write 填写类型
    private OnLiveFormListener onLiveFormListener;
    /**
     * Answers the page last sent in a webFormAction_save message, or that setAnswerData supplied;
     * they are sent back to the page when it reports ready.
     */
    private JSONObject answerData;
    private Context mContext;

    public TKLiveWebView(Context context) {
        this(context, null);
    }

    public TKLiveWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because initWebView reads mWebView, which is found in the inflated
     * layout.
     */
    public TKLiveWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
        initWebView();
    }

    private void initView(Context context) {
        XMLParseInstrumentation.inflate(context, R.layout.tk_layout_live_webview, this);
        setBackgroundResource(R.drawable.bg_white_r12);
        mHeaderContainerFl = (FrameLayout) findViewById(R.id.fl_wv_header_container);
        mWebView = (WebView) findViewById(R.id.wv_live);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript must be on both for the bridge and for the javascript: URLs that
        // native2WebFormAction loads; LOAD_NO_CACHE makes every load fetch the page again.
        webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebViewClient wbc = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewInstrumentation.webViewPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                WebViewInstrumentation.onReceivedError(view, request, error);
                //重试加载当前地址，最多3次
                if (request.isForMainFrame() && !TextUtils.isEmpty(mWebView.getUrl())) {
                    // Example: the first three main-frame errors each reload the current URL,
                    // taking the count to 1, 2 and 3; a fourth error finds 3, falls back to the
                    // default handling, resets the count and stops retrying.
                    if (errorCount >= 3) {
                        super.onReceivedError(view, request, error);
                        errorCount = 0;
                        return;
                    }
                    errorCount++;
                    String url = mWebView.getUrl();
                    JSHookAop.loadUrl(view, url);
                    view.loadUrl(url);
                }
                // Also reached after a retry has been started, so the default handling still runs
                // for every main-frame error and for any subresource error.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
                // The load is cancelled before the dialog appears; both the positive button and
                // the back key only dismiss the dialog.
                handler.cancel();
                new AlertDialog.Builder(mContext)
                        .setTitle(getResources().getString(R.string.ssl_error))
                        .setMessage(getResources().getString(R.string.ssl_fail))
                        .setPositiveButton(getResources().getString(com.classroomsdk.R.string.ssl_continue), (dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setOnKeyListener((dialog, keyCode, event) -> {
                            // Back is acted on only when released, and returning true consumes it;
                            // every other key event is left to the dialog's default handling.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                return true;
                            } else {
                                return false;
                            }
                        }).create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded again in this same WebView, and returning true tells
                // the WebView that the app has handled the URL.
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }
        };
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebViewClient(wbc);
        } else {
            WebViewInstrumentation.setsetWebViewClient(mWebView, wbc);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        // Makes this object visible to page scripts as window.JSWhitePadInterface; only methods
        // marked @JavascriptInterface, here webFormAction, can be called from there.
        mWebView.addJavascriptInterface(this, "JSWhitePadInterface");

    }

    /**
     * Sends the page a webFormAction_continue message; with no saved answers it returns without
     * sending anything.
     */
    private void readyQuestionnaire() {
        if (answerData == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "webFormAction_continue");
            if ("write".equals(mode)) {
                jsonObject.put("data", answerData);
            }
            native2WebFormAction(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the page to submit the form right away through a webFormAction_forceSubmit message.
     */
    public void endQuestionnaire() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "webFormAction_forceSubmit");
            native2WebFormAction(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getAnswerData() {
        return answerData;
    }

    public FrameLayout getHeaderLayout() {
        return mHeaderContainerFl;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void loadUrl(String url) {
        // Guards calls made before the view has its WebView.
        if (mWebView == null) {
            return;
        }
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    public void native2WebFormAction(JSONObject jsonObj) {
        // The script runs 500 ms later on the WebView's handler thread. Example:
        // {"type":"webFormAction_forceSubmit"} becomes
        // javascript:window.nativeToWebFormAction({"type":"webFormAction_forceSubmit"}).
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = "javascript:window.nativeToWebFormAction(" + (!(jsonObj instanceof JSONObject) ? jsonObj.toString() : JSONObjectInstrumentation.toString(jsonObj)) + ")";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            }
        }, 500);
    }

    /**
     * Clears the retry count and replaces the page with about:blank; the WebView object itself
     * stays in place.
     */
    public void onDestroy() {
        errorCount = 0;
        if (mWebView != null) {
            JSHookAop.loadUrl(mWebView, "about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    /**
     * 设置答题数据
     */
    public void setAnswerData(JSONObject data) {
        answerData = data;
    }

    /**
     * 设置WebView顶部视图的容器
     */
    public void setHeaderLayout(ViewGroup view) {
        // Later calls are ignored once the container has a child, so the first header view stays.
        if (mHeaderContainerFl != null && mHeaderContainerFl.getChildCount() == 0) {
            mHeaderContainerFl.addView(view);
        }
    }

    /**
     * 设置问卷调查类型
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOnLiveFormListener(OnLiveFormListener onLiveFormListener) {
        this.onLiveFormListener = onLiveFormListener;
    }

    /**
     * WebView Js调用方法
     */
    @JavascriptInterface
    public void webFormAction(String json) {
        // The page calls this through the bridge on a WebView background thread, so the listener
        // callbacks run off the main thread; malformed JSON is caught and dropped.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Messages with no "type" key, or an unknown type, do nothing.
            if (jsonObject.has("type")) {
                String action = jsonObject.getString("type");
                switch (action) {
                    case "webFormAction_close":
                        //处理JS关闭逻辑
                        if (onLiveFormListener != null) {
                            onLiveFormListener.onCloseListener();
                        }
                        break;
                    case "webFormAction_save":
                        //处理JS回传结果逻辑
                        setAnswerData(answerData = jsonObject.getJSONObject("data"));
                        break;
                    case "webFormAction_ready":
                        //处理JS已经加载成功逻辑，需要推送数据及操作状态到WebView
                        if (null != mode) {
                            // Answers are pushed back to the page only in write mode.
                            if (mode.equals("write")) {
                                readyQuestionnaire();
                            }
                        }
                        break;
                    case "webFormAction_submit":
                        //处理JS正常提交逻辑
                        if (onLiveFormListener != null) {
                            onLiveFormListener.onSubmitListener();
                        }
                        break;
                    case "webFormAction_error":
                        //处理JS提交异常逻辑
                        if (onLiveFormListener != null) {
                            String message = "";
                            // A missing "data" object makes getJSONObject throw, so the catch
                            // block runs and onErrorListener is not called; a "data" object
                            // without "message" reports an empty string.
                            JSONObject errorRootObject = jsonObject.getJSONObject("data");
                            if (errorRootObject != null && errorRootObject.has("message")) {
                                message = errorRootObject.getString("message");
                            }
                            onLiveFormListener.onErrorListener(message);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets close, submit and error events from the page, called on the JavaScript bridge thread.
     */
    public interface OnLiveFormListener {
        void onCloseListener();

        void onErrorListener(String errorMessage);

        void onSubmitListener();

    }

}
