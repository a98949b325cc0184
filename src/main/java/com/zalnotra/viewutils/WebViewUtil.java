/*
 * Configures WebViews for the app's pages and loads either a given URL or a localized help or
 * agreement page. initWebView runs before each load from both loaders. It enables JavaScript and
 * DOM storage, turns off caching, exposes JSWhitePadInterface to page scripts, shows JavaScript
 * alerts as toasts, and cancels loads that hit certificate errors. File uploads go through the
 * system picker: the chrome client stores the page's callback in a static field and starts the
 * picker with REQUEST_FILE_PICKER. The hosting activity must forward its onActivityResult so the
 * callback receives the chosen file.
 */
package com.zalnotra.viewutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.classroomsdk.Config;
import com.zalnotra.R;
import com.zalnotra.interfaces.JSWhitePadInterface;
import com.zalnotra.tools.GetSystenLanguageUtil;
import com.zalnotra.tools.TKToast;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

@Instrumented
public class WebViewUtil {

    /**
     * Request code that onActivityResult matches to tell picker results apart from the activity's
     * other results.
     */
    public final static int REQUEST_FILE_PICKER = 10;
    // The page's file chooser waiting for the picker's result, which onActivityResult hands it.
    private static ValueCallback<Uri[]> mFilePathCallbacks;

    /**
     * 初始化webView配置
     *
     * @param mActivity
     * @param mWebView
     */
    private static void initWebView(Activity mActivity, WebView mWebView) {
        // Called on every load, so each call installs new clients and re-adds the interface on the
        // same WebView.
        mWebView.setVisibility(View.VISIBLE);
        WebSettings mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of using cached copies.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the shared JSWhitePadInterface instance under the global name
        // JSWhitePadInterface.
        mWebView.addJavascriptInterface(JSWhitePadInterface.getInstance(), "JSWhitePadInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                TKToast.showToast(mActivity.getApplicationContext(), message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);

            }
        });
        // 设置setWebChromeClient对象
        mWebView.setWebChromeClient(new WebChromeClient() {

            public ValueCallback<Uri> mFilePathCallback;

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The message is shown as a toast through the application context, then the
                // default alert handling runs.
                TKToast.showToast(mActivity.getApplicationContext(), message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            // The callback slot is static and shared by every WebView set up here, so a second
            // chooser opened before a result arrives replaces the first.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // Returning true below means the WebView waits for this callback. It is kept for
                // the result of request REQUEST_FILE_PICKER, which onActivityResult hands it.
                mFilePathCallbacks = filePathCallback;
                //文件选择器
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                mActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);

                return true;
            }

            // Carries no @Override since no public WebChromeClient method has this signature; it
            // stores the single-Uri callback in the instance field and starts the same picker with
            // the same request code.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                mFilePathCallback = uploadMsg;
                //文件选择器
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                mActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);

            }

        });
        // 客户端接收网页请求
        WebViewInstrumentation.setsetWebViewClient(mWebView, new WebViewClient() {
            // Each WebViewClient callback runs the default handling and reports the event to
            // WebViewInstrumentation.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewInstrumentation.webViewPageFinished(view, url);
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
                // The load is cancelled before any dialog appears, so it stays cancelled however
                // the dialog is closed; the positive button and the back key only dismiss it.
                handler.cancel();
                // 证书错误时取消加载并弹出提示
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // The dialog is skipped when the activity is finishing, destroyed or has no
                    // window, since a dialog needs a live window to attach to.
                    if (mActivity.getWindow() != null)
                        new AlertDialog.Builder(mActivity).setTitle(mActivity.getString(R.string.ssl_error))
                                .setMessage(mActivity.getResources().getString(R.string.ssl_fail))
                                .setPositiveButton(mActivity.getResources().getString(R.string.ssl_continue), (dialog, which) -> {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                                })
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    // Acting on ACTION_UP handles each back press once; returning
                                    // true consumes it, and other keys fall through to default
                                    // handling.
                                    if (event.getAction() == KeyEvent.ACTION_UP) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            dialog.dismiss();
                                            return true;
                                        }
                                    }
                                    return false;
                                }).create().show();
                }
            }


            // Overload taking a WebResourceError, reported the same way as the older overload
            // above.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
            }
        });

    }

    /**
     * Hands the picked file, or null when the user cancels, to the page's waiting file chooser. The
     * activity that shows the page passes its onActivityResult here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and calls with no pending chooser, are ignored.
        if (requestCode == REQUEST_FILE_PICKER && mFilePathCallbacks != null) {
            // A canceled result, or one without a data URI, delivers null; RESULT_OK with a URI
            // delivers a one-element array.
            mFilePathCallbacks.onReceiveValue(resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            // Cleared so each pending chooser is answered only once.
            mFilePathCallbacks = null;
        }
    }

    /**
     * 加载 webView 链接
     *
     * @param mActivity
     * @param mWebView
     * @param mUrl
     */
    public static void loadUrl(Activity mActivity, WebView mWebView, String mUrl) {
        // Configuration comes first so the clients and interface are in place before the page
        // starts loading.
        initWebView(mActivity, mWebView);
        JSHookAop.loadUrl(mWebView,mUrl);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 帮助中心初始化
     *
     * @param mActivity
     * @param mWebView
     * @param nickName
     * @param domain
     * @param email
     * @param phone
     */
    public static void onHelpWebInit(Activity mActivity, WebView mWebView, String nickName, String domain, String email, String phone) {
        initWebView(mActivity, mWebView);
        // languageToUse must be non-null; its contains checks pick the suffix, e.g. zh-TW with
        // domain 2 gives 2-tw, and any other language gives -en.
        String languageToUse = GetSystenLanguageUtil.getSysytemLanguage(mActivity);
        String fileName = "";
        String urlString = "";
        if (languageToUse.contains("zh-CN")) {
            fileName = domain + "-cn";
        } else if (languageToUse.contains("zh-TW")) {
            fileName = domain + "-tw";
        } else {
            fileName = domain + "-en";
        }
        // Domain 4 loads Config.ICP_URl and ignores the language suffix and the user fields.
        if ("4".equals(domain)) {
            urlString = Config.ICP_URl;
        } else {
            // The user fields are appended URL-encoded. For example, domain "1" in zh-CN gives
            // AgreementURl + "1-cn.html?from=web&name=...".
            urlString = Config.AgreementURl + fileName + ".html?from=web&name=" + Uri.encode(nickName) + "&telphone=" + Uri.encode(phone) + "&email=" + Uri.encode(email);
        }
        JSHookAop.loadUrl(mWebView,urlString);
        mWebView.loadUrl(urlString);
    }
}
