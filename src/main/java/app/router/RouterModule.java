/*
 * In-memory form of one module: metadata fields plus a mutable map from origin URL to target
 * string, filled by RouterTableParser or rebuilt by RouterLoadTask from the database.
 */
package app.router;

import java.util.HashMap;
import java.util.Map;

public final class RouterModule {
    /**
     * module name
     */
    public String name;
    /**
     * module version
     */
    public String version;
    /**
     * base url 注意没有斜杠了，但不影响去拼接
     */
    public String baseUrl;
    /**
     * base cdn地址
     */
    public String staticBaseUrl;

    /**
     * all routes
     */
    public Map<String, String> routes;

    public RouterModule(String moduleName) {
        name = moduleName;
        routes = new HashMap<>();
    }

    /**
     * Exact string lookup; returns null when the URL has no route.
     */
    public String getRoute(String url) {
        return routes.get(url);
    }

    /**
     * An existing entry for the same origin URL is overwritten.
     */
    public void putRoute(String originUrl, String targetUrl) {
        routes.put(originUrl, targetUrl);
    }
}
