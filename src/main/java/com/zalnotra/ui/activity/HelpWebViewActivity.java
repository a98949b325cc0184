/*
 * Shows a full-screen web page loaded from the help address in RoomInfo, with back and close
 * buttons. onCreate sets the window flags and layout and finds the views. It then calls
 * initWebView, which turns on JavaScript, exposes a bridge object, installs the page and chrome
 * callbacks and starts the load, and after that initOnClick wires the buttons. Each time a page
 * finishes loading, the client pushes two JSON objects into the page through window.setLayout and
 * window.setInfo, built from the room properties and the current user. Most lifecycle overrides
 * wrap their super call in ActivityInfo start and end calls.
 */
package com.zalnotra.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalnotra.R;
import com.zalnotra.interfaces.JSWhitePadInterface;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.TKToast;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velmeren.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class HelpWebViewActivity extends Activity {
    private WebView help_wv;
    private ImageView help_back;
    private ImageView help_close;

    private void initOnClick(){
        help_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HelpWebViewActivity.class);
                // Back moves through the page history only if there is history and the current
                // page is neither the help address nor that address plus "/index". For example,
                // with help address A, a tap on A/index closes the activity even when earlier
                // pages exist.
                String url = help_wv.getUrl();
                if (help_wv.canGoBack() && !url.equals(RoomInfo.getInstance().getHelpaddress()) && !url.equals(RoomInfo.getInstance().getHelpaddress() + "/index")) {
                   help_wv.goBack();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

        // Close always ends the activity, whatever the page history.
        help_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HelpWebViewActivity.class);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initWebView(){
        help_wv.getSettings().setJavaScriptEnabled(true);
        help_wv.setBackgroundColor(Color.TRANSPARENT);
        // This setting is static and applies to every WebView in the process. It is on only when
        // the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Page scripts reach the JSWhitePadInterface singleton under that name. This depends on
        // JavaScript being enabled a few lines above.
        help_wv.addJavascriptInterface(JSWhitePadInterface.getInstance(), "JSWhitePadInterface");
        WebViewInstrumentation.setsetWebViewClient(help_wv, new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                WebViewInstrumentation.webViewPageFinished(webView, url);
               super.onPageFinished(webView, url);
                // All three objects are built fresh on each page finish, so every page gets the
                // current room and user values.
                JSONObject info = new JSONObject();
                JSONObject layout = new JSONObject();
                JSONObject text = new JSONObject();
                try {
                    // The serial key is added only when room properties exist. Otherwise info
                    // carries only id, nickname and role.
                    if (TKRoomManager.getInstance().getRoomProperties() != null) {
                        info.put("serial", TKRoomManager.getInstance().getRoomProperties().optString("serial"));
                    }
                    info.put("id", TKUserUtil.mySelf().getPeerId());
                    info.put("nickname", TKUserUtil.mySelf().getNickName());
                    info.put("role", TKUserUtil.mySelf_role());
                    // The result has the shape {width:50, height:50, text:{help, loading}}, where
                    // loading comes from a string resource.
                    layout.put("width", 50);
                    layout.put("height", 50);
                    text.put("help", "求助1");
                    text.put("loading", getString(R.string.help_loading));
                    layout.put("text", text);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (help_wv != null){
                    // Each script string goes to JSHookAop.loadUrl and then to WebView.loadUrl.
                    // setLayout is sent before setInfo, so the page receives its layout first.
                    JSHookAop.loadUrl(help_wv, "javascript:window.setLayout(" + JSONObjectInstrumentation.toString(layout) + ")");
                    help_wv.loadUrl("javascript:window.setLayout(" + JSONObjectInstrumentation.toString(layout) + ")");
                    JSHookAop.loadUrl(help_wv, "javascript:window.setInfo(" + JSONObjectInstrumentation.toString(info) + ")");
                    help_wv.loadUrl("javascript:window.setInfo(" + JSONObjectInstrumentation.toString(info) + ")");
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Both error callbacks only call super and report to WebViewInstrumentation. The
                // user sees no message.
                super.onReceivedError(webView, errorCode, description, failingUrl);
                WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The handler is cancelled before the dialog is built, so the load is refused
                // whatever the user taps. The positive button and the Back key only close the
                // dialog.
                sslErrorHandler.cancel();
                new AlertDialog.Builder(HelpWebViewActivity.this)
                        .setTitle(getResources().getString(R.string.ssl_error))
                        .setMessage(getResources().getString(R.string.ssl_fail))
                        .setPositiveButton(getResources().getString(R.string.ssl_continue), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        })
                        .setOnKeyListener((dialog, keyCode, event) -> {
                            // Down events are ignored, so Back closes the dialog once, on release.
                            // Returning true keeps that key event from also reaching the default
                            // handling.
                            if (event.getAction() != KeyEvent.ACTION_UP)
                                return false;
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        })

                        .create().show();
            }
        });


        // Each JavaScript alert, confirm or prompt first shows a long toast. It then returns the
        // default handling from super, so the page's dialog still appears.
        help_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                TKToast.showToast(HelpWebViewActivity.this, "注意! onJsAlert", Toast.LENGTH_LONG);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                TKToast.showToast(HelpWebViewActivity.this, "注意! onJsConfirm", Toast.LENGTH_LONG);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                TKToast.showToast(HelpWebViewActivity.this, "注意! onJsPrompt", Toast.LENGTH_LONG);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);

            }

        });


        // The first load starts only after both clients are installed, so the first page's
        // onPageFinished also runs the injection.
        JSHookAop.loadUrl(help_wv,RoomInfo.getInstance().getHelpaddress());
        help_wv.loadUrl(RoomInfo.getInstance().getHelpaddress());

    }

    @Override
    public void finish() {
        super.finish();
        // The ActivityInfo report runs after the platform finish call, for both buttons and any
        // other caller.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
         super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if it is
        // called after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_help_web_view);
        help_wv = (WebView) findViewById(R.id.help_wv);
        help_back= (ImageView) findViewById(R.id.help_back);
        help_close= (ImageView) findViewById(R.id.help_close);

        // initWebView and initOnClick both use the three fields found just above, so they must
        // come after those lookups.
        initWebView();
        initOnClick();

        ActivityInfo.endTraceActivity(this.getClass().getName());
     }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
         super.onNewIntent(intent);
        // The new intent goes only to push tracking. getIntent still returns the original intent,
        // because setIntent is never called.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
         super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
         super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
         super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
         super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
         super.onStop();
        // Unlike the other overrides, the ActivityInfo call runs after super and passes no class
        // name.
        ActivityInfo.stopActivity();
    }

}
