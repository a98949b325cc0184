package router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import routing.RouteDegrader;

/**
 * The app's router: a facade over ARouter. Paths are ARouter paths ("/group/name"); links of the
 * app's own scheme name the group as host ("scheme://group/name?k=v"), and their query values go
 * into the extras. A link of another scheme goes to the degrader (if one is set) first.
 */
public class RouteNavigator {
    private static final String TAG = "RouteNavigator";
    private static final String ROUTE_INDEX_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final RouteNavigator INSTANCE = new RouteNavigator();

    private static boolean debugMode;
    private static String scheme;
    private RouteDegrader degrader;

    private RouteNavigator() {
    }

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * @param scheme the scheme of the app's own links, e.g. "vkgstudy"
     */
    public static void init(Context context, String scheme) {
        RouteNavigator.scheme = scheme;
        Application app = (Application) context.getApplicationContext();
        if (debugMode) {
            ARouter.openLog();
            ARouter.openDebug();
        } else {
            listRouteIndex(app);
        }
        ARouter.init(app);
    }

    public void setDegrader(RouteDegrader degrader) {
        this.degrader = degrader;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard build(Uri uri) {
        return buildUri(uri);
    }

    /**
     * A link with a scheme is built as a link; anything else as a path.
     */
    public Postcard buildPath(String path) {
        Uri uri = Uri.parse(path);
        if (!TextUtils.isEmpty(uri.getScheme())) {
            return buildUri(uri);
        }
        return build(path);
    }

    public Postcard buildUri(Uri uri) {
        if (scheme != null && scheme.equalsIgnoreCase(uri.getScheme())) {
            // scheme://group/name -> /group/name
            String path = "/" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
            Postcard postcard = ARouter.getInstance().build(uri.buildUpon().path(path).build());
            if (!uri.isOpaque()) {
                for (String name : uri.getQueryParameterNames()) {
                    postcard.withString(name, uri.getQueryParameter(name));
                }
            }
            return postcard;
        }
        if (degrader != null) {
            Postcard postcard = degrader.resolveDegrade(uri);
            if (postcard != null) {
                return postcard;
            }
        }
        return ARouter.getInstance().build(uri);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public void onActivityCreated(Activity activity) {
        inject(activity);
    }

    /**
     * ARouter finds its generated route index by scanning the APK's dex files, which a host
     * without dex (a JVM) lacks. There the index classes are listed from the class path and handed
     * to ARouter through the cache it reads when the app version has not changed.
     */
    private static void listRouteIndex(Application app) {
        Set<String> names = new HashSet<>();
        try {
            String dir = ROUTE_INDEX_PACKAGE.replace('.', '/');
            Enumeration<URL> urls = RouteNavigator.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    for (String file : files == null ? new String[0] : files) {
                        addIndexName(names, file);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(dir + "/")) {
                            addIndexName(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            if (names.isEmpty() || info.versionName == null) {
                return;
            }
            SharedPreferences sp = app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            sp.edit().putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            Log.w(TAG, "route index not listed: " + e);
        }
    }

    private static void addIndexName(Set<String> names, String file) {
        if (file.startsWith("ARouter$$") && file.endsWith(".class") && !file.contains("/")) {
            names.add(ROUTE_INDEX_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
