/*
 * Turns one module's JSON config file into a RouterModule and publishes it. The file is read
 * whole, and base_url, cdn_base and local_folder_name are taken from the top level. The page and
 * assets objects are then expanded into a map from online URLs to local targets. The finished
 * module goes to HyBooster.addRouterTable and then to RouterManager.saveModule, which queues its
 * storage, so RouterManager.init must already have run. Local paths are built relative to the
 * config file's directory. A read or JSON error is printed, and the module is then neither
 * registered nor saved.
 */
package app.router;

import android.text.TextUtils;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.ResourceUrlMapper;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RouterTableParser {

    /**
     * Cuts at the last slash: a path ending in /mod/config.json gives the same path ending in
     * /mod. A path with no slash makes lastIndexOf return -1 and substring throw.
     */
    public static String parentPath(String path) {
        return path.substring(0, path.lastIndexOf("/"));
    }

    /**
     * 解析Module信息并进行Router路由构建
     */
    public static void parseModuleConfig(String moduleName, String moduleVersion, String configFile) {

        HyBooster.INSTANCE.getCustomUrlMapping();
        File file = new File(configFile);
        // A missing file returns silently, with no module registered or saved.
        if (!file.exists()) {
            return;
        }
        try {
            FileReader fileReader = new FileReader(configFile);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[2048];
            int data;
            while ((data = fileReader.read(buf)) != -1) {
                sb.append(buf, 0, data);
            }
            fileReader.close();
            String fileContent = sb.toString();
            JSONObject jsonModule = new JSONObject(fileContent);
            String baseUrl = jsonModule.optString("base_url");
            String staticBaseUrl = jsonModule.optString("cdn_base");
            String localFolderName = jsonModule.optString("local_folder_name");
            // One trailing slash is removed because page paths are appended directly and bring
            // their own leading separator.
            if (baseUrl.endsWith("/")){
                baseUrl = baseUrl.substring(0,baseUrl.length() - 1);
            }
            JSONObject jsonPage = jsonModule.optJSONObject("page");
            Map<String, String> routes = new HashMap<>();
            if (jsonPage != null) {
                Iterator<String> pageIt = jsonPage.keys();
                String online, local, pageName, index, key;
                while (pageIt.hasNext()) {
                    JSONObject page = jsonPage.optJSONObject(pageIt.next());
                    if (page != null) {
                        online = page.optString("online");
                        local = page.optString("local");
                        pageName = page.optString("page_name");
                        // For a resource URL, the key is the URL itself and online is cut back to
                        // its parent directory. Otherwise the key is online plus the page file,
                        // index.html when page_name is empty; online /p with page_name a.html
                        // gives key /p/a.html.
                        if (ResourceUrlMapper.isResourceUrl(online)){
                            key = online;
                            online = online.substring(0,online.lastIndexOf("/"));
                        }else{
                            index = pageName;
                            if (TextUtils.isEmpty(index)) {
                                index = "index.html";
                            }
                            key = online + "/" + index;
                        }
                        // Each page yields two entries: the online URL maps to the page_name, and
                        // the full file URL maps to the local file, which is the config file's
                        // directory plus the page's local value.
                        routes.put(baseUrl + online, pageName);
                        routes.put(baseUrl + key, parentPath(configFile) + local);
                    }
                }
            }
            JSONObject jsonAssets = jsonModule.optJSONObject("assets");
            if (jsonAssets != null) {
                Iterator<String> keyIt = jsonAssets.keys();
                String localKey;
                while (keyIt.hasNext()) {
                    localKey = keyIt.next();
                    String localValue = jsonAssets.optString(localKey);
                    // local_folder_name gets a leading slash before it is compared with the asset
                    // key; the check repeats for each key but only changes the value once.
                    if (!TextUtils.isEmpty(localFolderName) && !localFolderName.startsWith("/")){
                        localFolderName = "/" + localFolderName;
                    }
                    String localBaseUrl = baseUrl;
                    //考虑清明文件目录localKey的情况 如WebView/js、WebView/css
                    if (localKey.startsWith(localFolderName)){
                        localBaseUrl = localBaseUrl.replace(localFolderName,"");
                    }
                    // Keys climbing with ../ are resolved by java.net.URL against the base treated
                    // as a directory: a base ending in /app/ with key ../js/a.js resolves to
                    // /js/a.js on the same host.
                    if (localKey.contains("../")){
                        //处理含有../的相对路径，解析出完整的URL
                        try {
                            if (!localBaseUrl.endsWith("/")) {
                                localBaseUrl += "/";
                            }
                            if (localKey.startsWith("/")){
                                localKey = localKey.substring(1);
                            }
                            URL baseURL = new URL(localBaseUrl);
                            URL contextURL = new URL(baseURL,localKey);
                            String fileName = contextURL.toString();
                            // The value packs the local path and the static URL into one string
                            // joined by a comma, the part before the comma being what
                            // UrlUtils.normalizeFileUrl keeps. The key lost its leading slash
                            // above, so the ternary inserts one slash between the directory and
                            // the key.
                            routes.put(fileName,parentPath(configFile)  + (localKey.startsWith("/") ? localKey : "/"+localKey) + ","  + staticBaseUrl + localValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A key that fails to resolve is printed and skipped; the loop moves on in
                        // both cases.
                        continue;
                    }
                    //去掉末尾的斜杠
                    if (localBaseUrl.endsWith("/")){
                        // The base loses its trailing slash because the key is appended right
                        // after it; a key such as /js/a.js then supplies the separator.
                        localBaseUrl = localBaseUrl.substring(0,localBaseUrl.length() - 1);
                    }
                    routes.put(localBaseUrl + localKey, parentPath(configFile)  + localKey  + ","  + staticBaseUrl + localValue);
                }
            }
            RouterModule module = new RouterModule(moduleName);
            module.version = moduleVersion;
            module.baseUrl = baseUrl;
            module.staticBaseUrl = staticBaseUrl;
            module.routes.putAll(routes);
            HyBooster.INSTANCE.addRouterTable(module);
            RouterManager.getInstance().saveModule(module);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
