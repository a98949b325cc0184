// Stand-in for GSYVideoPlayer (not served): the base of the video managers (the fork names it
// video.base.GSYVideoManager). It keeps the application context and clears the video cache that
// the player's cache proxy writes (md5 of the url, plus its extension, under video-cache).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GSYVideoManager {
    protected Context context;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** With no cacheDir, the default cache folder; with no url, every file in it. */
    public void clearCache(Context context, File cacheDir, String url) {
        File dir = cacheDir;
        if (dir == null) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(base, "video-cache");
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        String prefix = url == null || url.isEmpty() ? null : md5(url);
        for (File file : files) {
            if (prefix == null || file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
