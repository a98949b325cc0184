package websettings;

import android.text.TextUtils;
import android.webkit.WebSettings;

public class WebSettingsUtil {

    /**
     * Appends userAgent to the web view's own user agent, once.
     */
    public static void setUserAgent(WebSettings settings, String userAgent) {
        String current = settings.getUserAgentString();
        if (TextUtils.isEmpty(userAgent) || (current != null && current.endsWith(userAgent))) {
            return;
        }
        settings.setUserAgentString((current == null ? "" : current) + userAgent);
    }
}
