/*
 * Handles the gallery show call from web and Weex pages. It turns the passed image items into a
 * URL list, reads the starting page from a JSON string and routes to the "/app/gallery" screen
 * with both. Analytics gets a failure report for empty input and a success report after
 * navigation.
 */
package com.cyvonex.app.uicomponents.hybrid;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.app.uicomponents.hybrid.model.GalleryInfo;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.Param;

import report.AnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;

/**
 * description: 大图浏览
 */
@Module(forWebView = true, forWeex = true, name = "gallery")
@Keep
@Instrumented
public class Gallery extends HyperModule {

    @JSMethod
    public void show(@Param("data") List<GalleryInfo.DataInfo> data,
                     @Param("currentPage") String currentPage,
                     JSCallback jsRes) {
        // A null or empty list reports a failure and returns before any navigation happens.
        if (data == null || data.size() == 0) {
            AnalyticsReporter.reportFailure("gallery/show", "数据为空", "");
            return;
        }
        ArrayList<String> dataList = new ArrayList<>();
        // Null items are skipped, so three items with one null yield two URLs.
        for (GalleryInfo.DataInfo item : data) {
            if (item != null) {
                dataList.add(item.imageUrl);
            }
        }
        // Stays 0 when currentPage is null or malformed; the parsed index is not checked against
        // the list size.
        int index = 0;
        try {
            GalleryInfo.CurrentPage info = GsonInstrumentation.fromJson(new Gson(), currentPage, GalleryInfo.CurrentPage.class);
            if (info != null) {
                index = info.index;
            }
        } catch (Exception ex) {
            // 页码解析失败时从第一页开始
        }
        RouteNavigator.getInstance().build("/app/gallery")
                .withObject("dataList", dataList)
                .withInt("currentPage", index)
                .withTransition(0, 0)
                .navigation();

        AnalyticsReporter.reportSuccess("gallery/show");
    }
}
