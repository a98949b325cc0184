/*
 * Singleton that offers an identity pass-through for functions and a config accessor; LazyInstance
 * uses INSTANCE as its default provider.
 */
package app.shared;

import app.config.AppConfig;

public class SharedProvider {
    public static final SharedProvider INSTANCE = new SharedProvider();


    public static SharedProvider getInstance() {
        return INSTANCE;
    }

    // Returns the given function unchanged
    public rx.functions.Function identity(rx.functions.Function function) {
        return function;
    }


    public AppConfig getConfig() {
        return null;
    }
}
