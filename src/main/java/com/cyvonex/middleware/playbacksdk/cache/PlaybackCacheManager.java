/*
 * Lazily created singleton owning one HttpProxyCacheServer, with static helpers that turn a video
 * URL into a local proxy URL and check whether it is already cached. init(Context) must run before
 * getProxyUrl or isCached; until then getCacheProxy only prints a stack trace and returns null.
 */
package com.cyvonex.middleware.playbacksdk.cache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.HttpProxyCacheServer;

import com.danikula.videocache.file.FileNameGenerator;

public class PlaybackCacheManager {
    private HttpProxyCacheServer cacheServer;

    private PlaybackCacheManager() {
    }

    private static PlaybackCacheManager instance;

    public static PlaybackCacheManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackCacheManager.class) {
                // The second check inside the lock keeps a thread that waited for the lock from
                // replacing an instance created meanwhile.
                if (instance == null) {
                    instance = new PlaybackCacheManager();
                }
            }
        }
        return instance;
    }

    public static String getProxyUrl(String url) {
        return getInstance().getCacheProxy().getProxyUrl(url);
    }

    public static boolean isCached(String url) {
        return getInstance().getCacheProxy().isCached(url);
    }

    public HttpProxyCacheServer getCacheProxy() {
        if (cacheServer == null) {
            try {
                // The exception is thrown and caught at once only to log a stack trace; the method
                // still returns null.
                throw new Exception("PlaybackCacheManager not init");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheServer;
    }

    public void init(Context context) {
        // Each call builds a new server, replacing any earlier one held here.
        cacheServer = new HttpProxyCacheServer(context);
    }

    public class MyFileNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String url) {
            Uri uri = Uri.parse(url);
            // A URL whose path is /abc/def.mp4 gives the file name abc.mp4; a URL with no path
            // segments makes get(0) throw.
            String fileName = uri.getPathSegments().get(0) + ".mp4";
            return fileName;
        }
    }
}
