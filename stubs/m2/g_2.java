// Stand-in for AndroidVideoCache (com.danikula:videocache, not served), referenced by its shrunk
// name: m2.g_2 = HttpProxyCacheServer; j = getProxyUrl, m = isCached. The real server proxies a
// url through a local HTTP server and caches it on the way. This stand-in runs no server: a url
// whose cache file (md5 of the url plus its extension, under video-cache in the cache folder)
// exists plays from that file; any other url is handed back as it is.
package m2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import n2.c_2;

public class g_2 {
    private static final int MAX_EXTENSION_LENGTH = 4;

    private final File cacheRoot;
    private final c_2 fileNameGenerator = g_2::md5FileName;

    public g_2(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheRoot = new File(base, "video-cache");
    }

    public String j(String url) {
        return m(url) ? Uri.fromFile(cacheFile(url)).toString() : url;
    }

    public boolean m(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private static String md5FileName(String url) {
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        String extension = dot != -1 && dot > slash && dot + 2 + MAX_EXTENSION_LENGTH > url.length()
                ? url.substring(dot + 1) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, digest));
            return extension.isEmpty() ? name : name + "." + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
