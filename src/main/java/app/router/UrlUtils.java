package app.router;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.MimeTypes;
import cn.com.cyvonex.libs.hybooster.ResourceUrlMapper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {
    public static String normalizeFileUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("file://")) {
                if (url.contains(",")) {
                    String[] bundles = url.split(",");
                    url = bundles[0];
                    if (!url.startsWith("file://")) {
                        url = url + "file://";
                    }
                }
            } else {
                url = "";
            }
        } else {
            url ="";
        }
        return url;
    }

    /**
     * 返回文件URL的MimeType
     */
    public static String getMimeType(String url) {
        String fileSuffix;

        String type = "*/*";
        if (TextUtils.isEmpty(url)) {
            return type;
        }
        try {
            URL u = new URL(url);
            String filePath = u.getPath();
            File f = new File(filePath);
            // The extension comes from the URL string itself, so a URL ending in /a.js yields js.
            String urlExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            fileSuffix = MimeTypes.getMimeTypeFromExtension(urlExtension);
            if (TextUtils.isEmpty(fileSuffix)) {
                return type;
            } else {
                return fileSuffix;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 将网络资源URL转换为带离线资源的URL
     */
    public static String convertUrl(String url) {
        // Anything other than an http or https URL, including null, yields an empty string.
        if (!(!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")))) {
            return "";
        }

        String formatUrl = url;
        URL realUrl = null;
        try {
            realUrl = new URL(url);
            String protocol = realUrl.getProtocol();
            String host = realUrl.getHost();
            String path = realUrl.getPath();
            // formatUrl keeps only scheme, host and path, dropping port, query and fragment; if
            // parsing fails it stays equal to url.
            formatUrl = protocol + "://" + host + path;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        //检查完整的url，是否resource的资源，比如image文件
        if (!ResourceUrlMapper.isResourceUrl(url) && realUrl != null){
            String resourceSuffix = HyBooster.convertToLocal(formatUrl);
            if (!TextUtils.isEmpty(resourceSuffix) && ResourceUrlMapper.isResourceUrl(resourceSuffix)){
                formatUrl = formatUrl + "/" + resourceSuffix.replaceAll("file://","");
            }
        }
        // The original URL is tried first, so an exact mapping including its query wins; the
        // stripped or extended formatUrl is only the fallback.
        String localUrl = HyBooster.convertToLocal(url);
        if (!TextUtils.isEmpty(localUrl)) {
            return localUrl;
        } else {
            return HyBooster.convertToLocal(formatUrl);
        }
    }

    /**
     * 判断一个本地文件URL对应的文件是否存在
     * @return true: 文件存在，false: 文件不存在
     */
    public static boolean localFileExists(String localUrl){
        if (!TextUtils.isEmpty(localUrl) && localUrl.startsWith("file://")){
            try {
                URL u = new URL(localUrl);
                File file = new File(u.getPath());
                if (file.exists()) {
                    return true;
                }
                return false;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
