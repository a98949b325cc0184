package config;

import com.cyvonex.libs.hyper.HyperEngine;

/**
 * The app's settings that its web views share.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The app's part of a web view's user agent (its name and version).
     */
    public String getUserAgent() {
        return HyperEngine.getUserAgent();
    }
}
