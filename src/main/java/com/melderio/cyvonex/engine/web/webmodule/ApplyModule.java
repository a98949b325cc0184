/*
 * Bridge module named apply, callable from WebView and Weex pages, that acts on the hosting
 * screen. It closes the host activity, optionally broadcasting a refresh URL first, opens URLs in
 * an external browser, and opens numbers in the dialer. It also routes page URLs either to an
 * in-app PDF preview or to the in-app browser through ARouter. Study-time tracking extras on
 * routed pages use the latest student ID and the parsed ocId.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.utils.FileUtil;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 应用
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "apply")
@Keep
public class ApplyModule extends HyperModule {
    private static final String TAG = "ApplyModule";

    @JSMethod
    public void closeWeb() {
        View view = webView;
        // The host is finished only when the WebView's context is an Activity; otherwise nothing
        // happens.
        Context context = view.getContext();
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    @JSMethod
    public void closeWebRefresh(@Param("url") String url) {
        View view = webView;
        Context context = view.getContext();
        if (context instanceof Activity){
            // The refresh broadcast stays inside the app and is sent before finish, and finish
            // does not stop the rest of the method.
            Intent intent=new Intent("com.melderio.cyvonex.engine.web.REFRESH_URL");
            intent.putExtra("url", url);
            LocalBroadcastManager.getInstance(webView.getContext()).sendBroadcast(intent);
            ((Activity) context).finish();
            Message message = Message.obtain();
            // Same shape as the message CommonModule.select posts, what 0x102 with the tab index
            // in arg1, here fixed at 1.
            message.what = 0x102;
            message.arg1 = 1;
            EventBus.getDefault().post(message);
        }
    }

    /**
     * 传入标准的协议，直接打开外部浏览器
     */
    @JSMethod
    public void openExternalBrowser(@Param("url") String url) {
        // An empty URL is reported to analytics, and no intent is sent.
        if (TextUtils.isEmpty(url)) {
            SensorHelper.sensorTrigger("js_event", "openExternalBrowser url is empty");
            return;
        }

        if (webView != null && webView.getContext() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the intent implicit, so the system picks
            // a browsable handler for the URL.
            intent.setComponent(null);
            intent.setSelector(null);
            webView.getContext().startActivity(intent);
        }
    }

    /**
     * 传入标准的协议，直接打开拨号页面
     */
    @JSMethod
    public void call(@Param("phone") String phone) {
        // An empty number is reported to analytics, and nothing is opened.
        if (TextUtils.isEmpty(phone)) {
            SensorHelper.sensorTrigger("js_event", "call phone is empty");
            return;
        }

        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // For phone "123" the data is tel:123, and ACTION_DIAL only opens the dialer
            // prefilled, without placing the call.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // If no app can handle dialing, the request is skipped without error.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * 打开网页
     * @param needBack            是否需要返回按钮
     * @param landscape           是否横屏
     * @param resourceType        资源类型
     * @param lessonSN            课程SN
     * @param ocId                出勤id
     */
    @JSMethod
    public void openWeb(@Param("jumpUrl") String url, @Param("needBack") boolean needBack, @Param("landscape") boolean landscape,
                        @Param("resourceType") String resourceType, @Param("lessonSN") String lessonSN, @Param("ocId") String ocId) {
        // The latest student ID is read up front because both routes may attach it as a tracking
        // extra.
        String studentId = AccountManager.getInstance().getLatestStudentId();
        String str = url;
        String[] strings = str.split("\\?");
        long odId = 0;
        try {
            // A null or non-numeric ocId is logged and leaves odId at 0.
            odId = Long.parseLong(ocId);
        }catch (Exception e){
            Log.e(TAG, "customPlayer odId exception:" + e.getLocalizedMessage());
        }
        if (str.endsWith("pdf") || (strings.length > 1 && strings[0].endsWith("pdf"))) {
            // The title is derived by FileUtil from the full URL, query included.
            String fileName = FileUtil.getFileName(str);
            // PDF previews always track time as REVIEW_MATERIAL, and needBack, landscape and
            // resourceType are not used on this path.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/materialspreview")
                    .withString("materialUrl", str)
                    .withString("pdf_file_title", fileName)
                    .withBoolean("_isTrackTime",true)
                    .withString("_trackTimeType", StudyResourceType.REVIEW_MATERIAL.getType())
                    .withString("_trackTimeSid",studentId)
                    .withString("_trackTimeSN",lessonSN)
                    .withLong("_trackTimeOCID",odId)
                    .navigation();
        } else {
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/browser")
                    .withString("url", str)
                    .withBoolean("needBack", needBack)
                    .withBoolean("landscape", landscape);
            // Tracking extras are added only when both resourceType and lessonSN are non-empty,
            // and the given resourceType is recorded as is.
            if(!TextUtils.isEmpty(resourceType)&& !TextUtils.isEmpty(lessonSN)){
                postcard.withBoolean("_isTrackTime",true)
                .withString("_trackTimeType",resourceType)
                .withString("_trackTimeSN",lessonSN)
                .withString("_trackTimeSid",studentId)
                .withLong("_trackTimeOCID",odId);
            }
            postcard.navigation(getContext());
        }
    }
}
