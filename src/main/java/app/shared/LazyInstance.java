/*
 * Holds one process-wide LazyInstance whose getProvider returns a SharedProvider, installing the
 * SharedProvider singleton on first call if none is set.
 */
package app.shared;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyInstance {

    public static final LazyInstance INSTANCE;

    public final AtomicReference<SharedProvider> provider = new AtomicReference<>();

    public static LazyInstance getInstance() {
        return INSTANCE;
    }

    public SharedProvider getProvider() {
        // Installs the default provider on first use
        if (provider.get() == null) {
            // compareAndSet writes only while the slot is still null, so a provider set by another
            // thread between the check and this line is kept.
            provider.compareAndSet(null, SharedProvider.getInstance());
        }
        return provider.get();
    }

    static {
        LazyInstance lazyInstance = new LazyInstance();
        INSTANCE = lazyInstance;
    }
}
