/*
 * Serves WebView subresource requests from local files when a mapped copy exists, otherwise
 * refetches them with HttpURLConnection, and reports per-page hit and miss counts and navigation
 * timing. shouldInterceptRequest runs off the UI thread and increments the counters under the
 * instance lock. onPageFinished reads and resets the counters under the same lock. onPageStarted
 * stores a normalised page URL in mPageStartUrl, and that value gates both the count report and
 * the one-shot timing collection. The interception and navigation hooks first honour the view's
 * disableHyBooster switch, and the error callbacks forward to the platform and then to the
 * monitoring SDK.
 */
package cn.com.cyvonex.libs.hybooster.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.router.UrlUtils;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.MimeTypes;
import cn.com.cyvonex.libs.hybooster.ResourceUrlMapper;
import cn.com.cyvonex.libs.hybooster.apm.WebViewPerformance;

import com.openrum.sdk.agent.engine.external.HttpInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

@Instrumented
public class HyBoosterWebViewClient extends WebViewClient {

    private static final String TAG = "HyBooster";
    /**
     * Each script subtracts two Navigation Timing fields in the page to give milliseconds;
     * loadEventStart 1500 minus navigationStart 1000 yields a page load time of 500.
     */
    private static final String GET_PAGE_LOAD_TIME = "javascript:window.performance.timing.loadEventStart-window.performance.timing.navigationStart";
    private static final String GET_DOM_INTERACTIVE_TIME = "javascript:window.performance.timing.domInteractive-window.performance.timing.domLoading";
    private static final String GET_DOM_CONTENT_LOAD_TIME = "javascript:window.performance.timing.domContentLoadedEventStart-window.performance.timing.domLoading";
    private static final String GET_DOM_COMPLETE_TIME = "javascript:window.performance.timing.domComplete-window.performance.timing.domLoading";
    private static final String GET_PAGE_DOWNLOAD_TIME = "javascript:window.performance.timing.responseEnd-window.performance.timing.navigationStart";

    /**
     * Page URL from onPageStarted reduced to protocol, host and path; emptied once timing is
     * queued so metrics are read once per navigation.
     */
    private String mPageStartUrl;
    private long mStart;
    /**
     * Set true once any resource is served locally; shouldTrack requires it and the timing record
     * copies it, and this class never sets it back to false.
     */
    public boolean localFlag = false;

    /**
     * Counts since the last report, guarded by the instance lock because interception and
     * reporting run on different threads.
     */
    private int missCount;
    private int hitCount;

    @TargetApi(21)
    public WebResourceResponse sendBoosterRequest(WebResourceRequest request) {
        if (!"get".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        try {
            String url = request.getUrl().toString();
            long start = System.currentTimeMillis();
            HttpURLConnection connection = getRealConnection(request, url);
            String contentType = getContentType(connection.getContentType(), url);
            long stop = System.currentTimeMillis();
            int status = connection.getResponseCode();
            String reason = connection.getResponseMessage();
            // An empty status message becomes OK, because WebResourceResponse requires a non-empty
            // reason phrase.
            return new WebResourceResponse(contentType, "utf-8", status, TextUtils.isEmpty(reason) ? "OK" : reason,
                    getHttpResponseHeader(connection), connection.getInputStream());
        } catch (Exception exception) {
            return null;
        }
    }

    private String getContentType(String contentType, String url) {
        if (TextUtils.isEmpty(contentType)) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            contentType = MimeTypes.getMimeTypeFromExtension(ext);
            if (TextUtils.isEmpty(contentType)) {
                contentType = "*/*";
            }
        }
        return contentType;
    }

    private Map<String, String> getHttpResponseHeader(HttpURLConnection connection) {
        Map<String, String> headerMapping = new LinkedHashMap<>();
        String value = "";
        // Walks header fields by index until getHeaderField returns null; the LinkedHashMap keeps
        // server order and accepts a null key where an index has no name.
        for (int i = 0; (value = connection.getHeaderField(i)) != null; i++) {
            headerMapping.put(connection.getHeaderFieldKey(i), value);
        }
        return headerMapping;
    }

    /**
     * Opens the URL through the monitoring SDK's wrapper and applies the request's method and
     * headers. On 301, 302 or 303 it disconnects and recurses on the Location header, and other
     * codes return the connection as is. After an IOException it returns whatever connection
     * exists, possibly null.
     */
    private HttpURLConnection getRealConnection(WebResourceRequest request, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) HttpInstrumentation.openConnection((new URL(url)).openConnection());
            buildConnection(connection, request);
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

            } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                connection = getRealConnection(request, location);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return connection;
    }

    @TargetApi(21)
    private void buildConnection(HttpURLConnection connection, WebResourceRequest request) {
        try {
            connection.setRequestMethod(request.getMethod());
            Map<String, String> headers = request.getRequestHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(40 * 1000);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // A disabled booster bypasses interception and counting entirely.
        if (view instanceof HyBoosterWebView && ((HyBoosterWebView) view).disableHyBooster()) {
            return super.shouldInterceptRequest(view, url);
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                String fileUrl = UrlUtils.convertUrl(url);
                String originalUrl = UrlUtils.normalizeFileUrl(fileUrl);
                String base64Content = fileUrl;
                // base64Content becomes the text between the first and second comma, so "a,b,c"
                // gives "b"; with no comma the whole file URL is kept.
                if (fileUrl.contains(",")) {
                    base64Content = fileUrl.split(",", -1)[1];
                }
                String mimeType = UrlUtils.getMimeType(fileUrl);
                // A local copy is streamed with the MIME type UrlUtils derives and counted as a
                // hit; if opening it fails, control falls through to the miss count at the end.
                if (UrlUtils.localFileExists(originalUrl)) {
                    try {
                        URL httpUrl = new URL(originalUrl);
                        File file = new File(httpUrl.getPath());
                        try {
                            HyBooster.INSTANCE.getHitMonitor();
                            FileInputStream stream = new FileInputStream(file);
                            synchronized (this) {
                                hitCount++;
                            }
                            localFlag = true;
                            return new WebResourceResponse(mimeType, "utf-8", stream);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            Log.e(TAG, file.getAbsolutePath() + ";" + exception.getMessage());
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no local copy, a miss is counted and, if base64Content is non-empty,
                    // the resource is refetched through sendBoosterRequest.
                    HyBooster.INSTANCE.getHitMonitor();
                    synchronized (this) {
                        missCount++;
                    }
                    if (!TextUtils.isEmpty(base64Content)) {
                        return sendBoosterRequest(request);
                    }
                }
            }
        }
        // Reached for non-HTTP(S) URLs, unreadable local files and misses without base64Content.
        HyBooster.INSTANCE.getHitMonitor();
        synchronized (this) {
            missCount++;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (webView instanceof HyBoosterWebView && ((HyBoosterWebView) webView).disableHyBooster()) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
        // A non-empty mapping cancels this navigation and loads the mapped URL instead, telling
        // the analytics hook first; returning true stops WebView from loading the original.
        String afterMappingUrl = ResourceUrlMapper.mapUrl(url);
        if (!TextUtils.isEmpty(afterMappingUrl)) {
            JSHookAop.loadUrl(webView, afterMappingUrl);
            webView.loadUrl(afterMappingUrl);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        mStart = System.currentTimeMillis();
        mPageStartUrl = url;
        try {
            URL mUrl = new URL(url);
            mPageStartUrl = mUrl.getProtocol() + "://" + mUrl.getHost() + mUrl.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewInstrumentation.webViewPageFinished(view,url);
        String pathUrl = url;
        try {
            URL mUrl = new URL(url);
            pathUrl = mUrl.getProtocol() + "://" + mUrl.getHost() + mUrl.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        view.evaluateJavascript("console.log(\"aa\")", null);
        // The timing callbacks run later, so mPageStartUrl is still set for the comparison below.
        evaluateJSGetPerformance(view, url);
        // Counts are reported and reset only when the finished URL matches the started one and
        // shouldTrack passes; otherwise they carry into the next report.
        if (!TextUtils.isEmpty(mPageStartUrl) && mPageStartUrl.equals(pathUrl)) {
            if (shouldTrack(view, pathUrl)) {
                synchronized (this) {
                    HyBooster.INSTANCE.getTrackListener().onResourceCountTrack(url, missCount, hitCount);
                    missCount = 0;
                    hitCount = 0;
                }
            }
        }
        super.onPageFinished(view, url);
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
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    private boolean shouldTrack(WebView view, String url) {
        // Requires a HyBoosterWebView with the booster enabled and at least one local hit so far.
        return view instanceof HyBoosterWebView && !((HyBoosterWebView) view).disableHyBooster() && localFlag;
    }

    private void evaluateJSGetPerformance(final WebView view, String url) {
        // A "null" or zero loadEventEnd means the load event has not finished, so nothing is
        // collected and mPageStartUrl stays set for a later call.
        if (!TextUtils.isEmpty(mPageStartUrl)) {
            final WebViewPerformance performance = new WebViewPerformance();
            performance.url = url;
            performance.localFlag = localFlag;
            performance.byJs = true;
            view.evaluateJavascript("javascript:window.performance.timing.loadEventEnd", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"null".equals(value) && Double.parseDouble(value) != 0) {
                        // Each of the five scripts fills one field and calls track, so track runs
                        // up to five times on a progressively filled record and acts only when
                        // isValid holds.
                        view.evaluateJavascript(GET_PAGE_LOAD_TIME, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String pageLoadTime) {
                                performance.pageLoadTime = Double.parseDouble(pageLoadTime);
                                track(performance);
                            }
                        });
                        view.evaluateJavascript(GET_DOM_INTERACTIVE_TIME, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String domInteractiveTime) {
                                performance.domInteractiveTime = Double.parseDouble(domInteractiveTime);
                                track(performance);
                            }
                        });
                        view.evaluateJavascript(GET_DOM_CONTENT_LOAD_TIME, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String domContentLoadTime) {
                                performance.domContentLoadTime = Double.parseDouble(domContentLoadTime);
                                track(performance);
                            }
                        });
                        view.evaluateJavascript(GET_DOM_COMPLETE_TIME, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String domCompleteTime) {
                                performance.domCompleteTime = Double.parseDouble(domCompleteTime);
                                track(performance);
                            }
                        });
                        view.evaluateJavascript(GET_PAGE_DOWNLOAD_TIME, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String pageDownloadTime) {
                                performance.pageDownloadTime = Double.parseDouble(pageDownloadTime);
                                track(performance);
                            }
                        });
                        // Cleared right after queuing the scripts, so a repeated onPageFinished
                        // for the same start does not collect timing twice.
                        mPageStartUrl = "";
                    }
                }
            });
        }
    }

    private void track(WebViewPerformance performance) {
        if (performance.isValid()) {
            HyBooster.INSTANCE.getSpeedMonitor();
        }
    }
}
