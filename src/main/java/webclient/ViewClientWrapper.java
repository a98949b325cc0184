package webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bridgeregistry.BridgeMethodRegistry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client a bridge web view always holds. The page calls a bridge method by loading
 * "vkbridge://&lt;method name&gt;?params=&lt;json&gt;&amp;callbackId=&lt;id&gt;" (in a hidden frame); the method's
 * answer comes back through window.VKBridgeCallback(callbackId, json). Everything else goes on to
 * the caller's client.
 */
public class ViewClientWrapper extends WebViewClient {
    public static final String BRIDGE_SCHEME = "vkbridge";

    private final WebViewClient client;

    public ViewClientWrapper(WebViewClient client) {
        this.client = client;
    }

    private boolean callFromPage(WebView view, Uri uri) {
        if (!BRIDGE_SCHEME.equals(uri.getScheme())) {
            return false;
        }
        String name = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        JSONObject params;
        try {
            String json = uri.getQueryParameter("params");
            params = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            params = new JSONObject();
        }
        String callbackId = uri.getQueryParameter("callbackId");
        BridgeMethodRegistry.dispatch(view, name, params, data -> {
            if (!TextUtils.isEmpty(callbackId)) {
                view.evaluateJavascript("window.VKBridgeCallback(" + JSONObject.quote(callbackId) + ","
                        + (data == null ? "{}" : data.toString()) + ")", null);
            }
        });
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && callFromPage(view, Uri.parse(url))) {
            return true;
        }
        return client != null && client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (callFromPage(view, request.getUrl())) {
            return true;
        }
        return client != null && client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (client != null) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (client != null) {
            client.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        if (client != null) {
            client.onReceivedHttpError(view, request, response);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (client != null) {
            client.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
