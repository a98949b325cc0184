package jsbridge;

/**
 * Settings every bridge web view starts with.
 */
public class BridgeConfig {
    private static final BridgeConfig INSTANCE = new BridgeConfig();

    private final WebSettingsConfig webSettingsConfig = new WebSettingsConfig();

    public static BridgeConfig getInstance() {
        return INSTANCE;
    }

    public WebSettingsConfig getWebSettingsConfig() {
        return webSettingsConfig;
    }

    /** Bridge pages keep state in DOM storage and start their own sound, at their own text size. */
    public static class WebSettingsConfig {
        public boolean domStorageEnabled = true;
        public boolean mediaPlaybackRequiresUserGesture = false;
        public int textZoom = 100;
    }
}
