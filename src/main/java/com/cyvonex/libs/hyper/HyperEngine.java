/*
 * Process-wide static configuration for the hybrid container: app identity for the user agent, a
 * guard, whitelists and the module registry. init fills in the app name and version, optionally
 * turns on DebugUtil, registers the four built-in modules and warms up the escaper on a background
 * thread. Modules reach both the moduleLoader and the modules map only through registerModule. The
 * getters hand out the shared collections themselves, so changes made by callers are visible
 * everywhere.
 */
package com.cyvonex.libs.hyper;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.cyvonex.libs.hyper.module.Exporter;
import com.cyvonex.libs.hyper.module.History;
import com.cyvonex.libs.hyper.module.Loading;
import com.cyvonex.libs.hyper.module.Notice;
import com.cyvonex.libs.hyper.webview.AppInfoUtil;
import com.cyvonex.libs.hyper.webview.DefaultModuleLoader;
import com.cyvonex.libs.hyper.webview.HyperGuard;
import com.cyvonex.libs.hyper.webview.HyperMonitor;
import com.cyvonex.libs.hyper.webview.HyperRouter;
import com.cyvonex.libs.hyper.webview.ModuleLoader;

import hybrid.EscapeHelper;
import hybrid.HyperTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HyperEngine {

    public static HyperGuard guard;

    public static ArrayList<String> pendingList = new ArrayList<>();
    public static ArrayList<String> whitelist = new ArrayList<>();

    public static boolean ready = false;

    public static String appName;

    public static String appVersion;

    public static String userAgent;

    @Keep
    private static Map<String, Class<? extends HyperModule>> modules = new HashMap<>();
    public static Map<String,Class<Object>> customModules = new HashMap<>();

    public static ModuleLoader moduleLoader = new DefaultModuleLoader();

    /**
     * The default navigation callback ignores all four events; because the field is public and
     * static, it can be reassigned for every later user.
     */
    public static NavigationCallback navigationCallback = new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {

        }

        @Override
        public void onInterrupt(Postcard postcard) {

        }
    };

    public static HyperGuard getGuard() {
        return guard;
    }

    public static ArrayList<String> getWhitelist() {
        return whitelist;
    }

    public static Map<String,Class<Object>> getCustomModules() {
        return customModules;
    }

    public static ModuleLoader getModuleLoader() {
        return moduleLoader;
    }

    public static Map<String, Class<? extends HyperModule>> getModules() {
        return modules;
    }

    public static NavigationCallback getNavigationCallback() {
        return navigationCallback;
    }


    public static ArrayList<String> getPendingList() {
        return pendingList;
    }

    public static HyperRouter getRouter() {
        return null;
    }

    public static HyperTracker getTracker() {
        return null;
    }


    public static HyperMonitor getMonitor() {
        return null;
    }

    /**
     * With no override, builds the string from appName, appVersion and the OS release: for
     * example, Demo and 3 give " vkhybrid/1.0 Demo/3 android/" followed by the release, spaces
     * included. Before init, both app parts read null.
     */
    public static String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        } else {
            return " vkhybrid/1.0 "+appName+"/"+appVersion+" android/"+ Build.VERSION.RELEASE;
        }
    }

    /**
     * Reads the app name and version first, so the default user agent is complete once init
     * returns.
     */
    public static void init(Application application, boolean isDebug) {
        appName = AppInfoUtil.getAppName(application);
        appVersion = AppInfoUtil.getAppVersion(application);

        if (isDebug) {
            DebugUtil.initDebug(application);
        }
        registerDefaultModules();

        // warm up the escaping helper off the main thread
        ExecutorService warmUpExecutor = Executors.newSingleThreadExecutor();
        // The first escape call forces EscapeHelper to initialize on this worker instead of on the
        // caller's thread.
        warmUpExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Log.e("hybrid", "init : StringEscapeUtils");
                EscapeHelper.ESCAPER.escape("");
            }
        });
        // shutdown still lets the queued task run, then lets the single thread end instead of
        // idling.
        warmUpExecutor.shutdown();
    }

    public static boolean isReady() {
        return ready;
    }


    public static void registerDefaultModules() {
        registerModuleClass(Exporter.class);
        registerModuleClass(History.class);
        registerModuleClass(Loading.class);
        registerModuleClass(Notice.class);
    }

    /**
     * register a module class to hybrid
     */
    public static void registerModuleClass(Class<? extends HyperModule> clazz) {
        // Module is @Inherited, so a subclass of an annotated module passes this check too; a
        // class with no annotation throws.
        Module annotation = clazz.getAnnotation(Module.class);
        if (annotation == null) {
            throw new IllegalArgumentException(clazz + " should annotated Module()");
        }
        // forWebView becomes the registration flag, and it defaults to false, so a module
        // annotated without forWebView=true is silently skipped.
        registerModule(annotation.name(), clazz, annotation.forWebView());
    }


    /**
     * 注册module
     */
    public static void registerModule(String name, Class<? extends HyperModule> clazz, boolean isAnnotationProcessor) {

        if (isAnnotationProcessor) {
            moduleLoader.registerModuleClass(clazz);
            // A repeated name replaces the earlier class in the map.
            modules.put(name,clazz);
        }
    }

    public static void setGuard(HyperGuard g) {
        if (g == null) {
            throw new IllegalArgumentException("Guard can`t be null");
        } else {
            guard = g;
        }
    }

    /**
     * Passing null brings back the computed default in getUserAgent.
     */
    public static void setUserAgent(String ua) {
        userAgent = ua;
    }


}
