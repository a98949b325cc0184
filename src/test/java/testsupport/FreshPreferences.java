package testsupport;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives each test a new Application with empty preferences, but the app's helpers keep
 * the preferences they opened first in static fields (the account store keeps the first
 * Application, whose preferences it reads), so a test would read what an earlier test stored.
 * Before each test this forgets them, as a new process starts without them.
 */
public final class FreshPreferences implements TestEnvironmentLifecyclePlugin {
    private static final String[][] CACHES = {
            {"com.melderio.cyvonex.engine.utils.SharePreUtil", "sp"},
            {"com.melderio.cyvonex.engine.business.cms.CMSShardedPrefUtil", "sp"},
            {"com.melderio.cyvonex.engine.aiplayback.widget.utils.GSYCacheUtils", "sp"},
            {"com.zalnotra.utils.SharePreferenceUtil", "mSharedPreferences"},
            {"com.melderio.cyvonex.engine.account.AccountManager", "instance"},
    };

    @Override
    public void onSetupApplicationState() {
        try {
            for (String[] cache : CACHES) {
                Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
