package websettings;

import android.webkit.WebSettings;

import jsbridge.BridgeConfig;

public class WebSettingsHelper {
    public static void apply(WebSettings settings, BridgeConfig.WebSettingsConfig config) {
        settings.setDomStorageEnabled(config.domStorageEnabled);
        settings.setMediaPlaybackRequiresUserGesture(config.mediaPlaybackRequiresUserGesture);
        settings.setTextZoom(config.textZoom);
    }
}
