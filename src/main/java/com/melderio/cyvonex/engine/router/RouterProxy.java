package com.melderio.cyvonex.engine.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouteNavigator;

/**
 * Opens the links that the backend and the web pages hand to the app: web links open in the
 * in-app browser, anything else is a route path or an app link.
 */
public class RouterProxy {

    /**
     * @return the postcard for the link, or null for an empty link
     */
    public static Postcard disPatcherRoute(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return RouteNavigator.getInstance().build("/app/browser").withString("url", url);
        }
        return RouteNavigator.getInstance().buildPath(url);
    }

    public static void disPatcherRouteNavigation(String url) {
        Postcard postcard = disPatcherRoute(url);
        if (postcard != null) {
            postcard.navigation();
        }
    }

    /**
     * Opens the link with the study-time tracking extras the target page reads.
     */
    public static void disPatcherRouteNavigation(String url, String resourceType, String lessonSN,
                                                 String studentId, String lessonId, long ocId) {
        Postcard postcard = disPatcherRoute(url);
        if (postcard == null) {
            return;
        }
        postcard.withString("studentId", studentId)
                .withBoolean("_isTrackTime", true)
                .withString("_trackTimeType", resourceType)
                .withString("_trackTimeSN", lessonSN == null ? "" : lessonSN)
                .withString("_trackTimeSid", studentId)
                .withLong("_trackTimeOCID", ocId);
        try {
            postcard.withLong("lessonId", Long.parseLong(lessonId));
        } catch (NumberFormatException e) {
            // no lesson id
        }
        postcard.navigation();
    }

    public static Object navigation(String path) {
        return navigation(path, null);
    }

    public static Object navigation(String path, Context context) {
        Postcard postcard = disPatcherRoute(path);
        return postcard == null ? null : postcard.navigation(context);
    }

    public static Object navigation(Postcard postcard, Context context) {
        return postcard.navigation(context);
    }
}
