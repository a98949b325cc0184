package cn.com.cyvonex.libs.hybooster;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.router.RouterCallback;
import app.router.RouterManager;
import app.router.RouterModule;

import cn.com.cyvonex.libs.hybooster.filemanager.DownloadEntry;
import cn.com.cyvonex.libs.hybooster.filemanager.TrackListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Offline H5 booster: holds the route tables of the unpacked module packages (loaded from the
 * router database at init, added by RouterTableParser) and maps online URLs to their local files.
 */
public final class HyBooster {
    public static final HyBooster INSTANCE = new HyBooster();

    private static final String TAG = "HyBooster";

    private final Map<String, RouterModule> routerTables = new ConcurrentHashMap<>();
    private Map<String, String> customUrlMapping;
    private TrackListener trackListener = new TrackListener() {
        @Override
        public void onDownloadTrack(DownloadEntry entry, int code, String errorMsg, long packageSize, String instruction) {
            Log.d(TAG, "download " + (entry == null ? null : entry.moduleName) + " code " + code + " " + errorMsg);
        }

        @Override
        public void onResourceCountTrack(String url, int missCount, int hitCount) {
            Log.d(TAG, url + " hit " + hitCount + " miss " + missCount);
        }
    };

    private HyBooster() {
    }

    /**
     * Opens the router database and loads the stored route tables on its executor. Null arguments
     * keep no custom mapping and the logging track listener.
     */
    public static void init(Context context, Map<String, String> customUrlMapping, TrackListener trackListener) {
        INSTANCE.customUrlMapping = customUrlMapping;
        if (trackListener != null) {
            INSTANCE.trackListener = trackListener;
        }
        RouterManager.init(context.getApplicationContext());
        RouterManager.getInstance().loadRouters(new RouterCallback() {
            @Override
            public void onResult(List<RouterModule> modules) {
                // A table registered meanwhile by RouterTableParser is newer than the stored one.
                for (RouterModule module : modules) {
                    INSTANCE.routerTables.putIfAbsent(module.name, module);
                }
            }
        });
    }

    /**
     * The local target stored for this exact URL as a "file://" URL (an asset keeps its
     * ",cdnUrl" tail), or "" when no route table has it.
     */
    public static String convertToLocal(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        for (RouterModule module : INSTANCE.routerTables.values()) {
            String route = module.getRoute(url);
            if (!TextUtils.isEmpty(route)) {
                return route.startsWith("file://") ? route : "file://" + route;
            }
        }
        return "";
    }

    /**
     * A later table of the same module replaces the earlier one.
     */
    public void addRouterTable(RouterModule module) {
        if (module != null && module.name != null) {
            routerTables.put(module.name, module);
        }
    }

    public Map<String, String> getCustomUrlMapping() {
        return customUrlMapping;
    }

    public TrackListener getTrackListener() {
        return trackListener;
    }

    /**
     * No hit-rate or speed monitor is attached; hits and timings go only to the track listener.
     */
    public Object getHitMonitor() {
        return null;
    }

    public Object getSpeedMonitor() {
        return null;
    }
}
