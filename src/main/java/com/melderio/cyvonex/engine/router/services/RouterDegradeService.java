/*
 * Serves as the fallback when a route cannot be resolved. A URI with an http or https scheme is
 * rewrapped as the in-app browser route and opened, and the caller gets RouteDegrader.HANDLED. Any
 * other scheme, including a missing one, yields null so the caller treats it as unhandled.
 */
package com.melderio.cyvonex.engine.router.services;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.HashSet;
import java.util.Set;

import routing.RouteDegrader;
import router.RouteNavigator;

/**
 * 路由降级default实现
 */
public class RouterDegradeService implements RouteDegrader {
  private static final String TAG = "RouterDegradeService";

  @Override
  public Postcard resolveDegrade(Uri uri) {
    Log.d(TAG, "resolveDegrade uri:" + uri);
    // A null scheme makes both tests false, so such a URI takes the null branch.
    if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
      resolveHttpUrl(uri);
      return RouteDegrader.HANDLED;
    } else {
      return null;
    }
  }

  private void resolveHttpUrl(Uri uri) {
    // The only caller in this class passes false, so the browser page always opens with SINGLE_TOP
    // on this path.
    resolveHttpUrl(uri, false);
  }

  /**
   * 默认实现路由降级
   *
   * @param uri              uri
   * @param replaceHomeTask replaceHomeTask
   */
  private void resolveHttpUrl(Uri uri, boolean replaceHomeTask) {
    String targetUrl = uri.toString();
    Uri.Builder target = Uri.parse("vkgstudy://app/browser").buildUpon();
    // The full original URL is encoded into the url parameter; the loop below also copies each of
    // its query parameters to the top level of the browser route.
    target.appendQueryParameter("url", targetUrl);
    Set<String> queryParamName;
    try {
      // On Android this throws for opaque URIs, so no parameters are copied and only url is set.
      queryParamName = uri.getQueryParameterNames();
    } catch (UnsupportedOperationException e) {
      queryParamName = new HashSet<>();
    }
    for (String name : queryParamName) {
      // Only the first value of a repeated name is copied; for ?a=1&a=2 the set holds a once, so
      // only a=1 is appended.
      target.appendQueryParameter(name, uri.getQueryParameter(name));
    }
    Postcard postcard = RouteNavigator.getInstance().build(target.build());
    // 不替换Task时以SINGLE_TOP方式打开浏览页
    if (!replaceHomeTask) {
      postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
    postcard.navigation();
  }
}
