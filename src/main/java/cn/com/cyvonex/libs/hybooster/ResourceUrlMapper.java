package cn.com.cyvonex.libs.hybooster;

import android.text.TextUtils;

import app.router.UrlUtils;

import java.util.Map;

public final class ResourceUrlMapper {

    /**
     * True when the URL's last path segment ends in a file extension with a known MIME type, e.g.
     * ".../page/index.html" or "file://index.html"; false for a folder such as ".../page".
     */
    public static boolean isResourceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && MimeTypes.getMimeTypeFromExtension(name.substring(dot + 1)) != null;
    }

    /**
     * The URL to load instead of the given one: its custom mapping if one was given to
     * HyBooster.init, else the local file unpacked from its module when that exists, else "".
     */
    public static String mapUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Map<String, String> custom = HyBooster.INSTANCE.getCustomUrlMapping();
        if (custom != null && !TextUtils.isEmpty(custom.get(url))) {
            return custom.get(url);
        }
        String localUrl = UrlUtils.normalizeFileUrl(UrlUtils.convertUrl(url));
        return UrlUtils.localFileExists(localUrl) ? localUrl : "";
    }
}
