package webclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client a bridge web view always holds; it hands the page's progress and title on to
 * the caller's client, if there is one.
 */
public class ChromeClientWrapper extends WebChromeClient {
    private final WebChromeClient client;

    public ChromeClientWrapper(WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
    }
}
