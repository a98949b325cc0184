/*
 * Bridge module named common for app-wide navigation. select returns to the home route, closes
 * every other activity once it arrives, and broadcasts the requested tab index on EventBus.
 * openRouter parses ocId and hands all parameters to RouterProxy, while setActionBarTitle
 * broadcasts a title for the host to show.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.VLog;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通用模块
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "common")
@Keep
public class CommonModule extends HyperModule {
    private static final String TAG = "CommonModule";

    /**
     * 跳转到底部tabbar的指定tab
     */
    @JSMethod
    public void select(@Param("tabIndex") int tabIndex) {
        // The current activity is used as the navigation source and may be null; it is logged
        // alongside the index.
        Activity activity = CustomActivityManager.getInstance().getCurrentActivity();
        VLog.d(TAG, "select params:" + tabIndex + " currentActivity:" + activity);
        ARouter.getInstance().build("/app/home")
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        VLog.d(TAG, "onArrival destination:" + postcard.getDestination());
                        // On arrival, CustomActivityManager is asked to finish activities other
                        // than the destination class.
                        CustomActivityManager.getInstance().finishActivityExceptClass(postcard.getDestination());
                    }
                });

        // The tab message is posted right after navigation is requested, not from onArrival.
        Message message = Message.obtain();
        message.what = 0x102;
        message.arg1 = tabIndex;
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

    /**
     * 使用路由，跳转到指定页面
     */
    @JSMethod
    public void openRouter(@Param("routerUrl") String routerUrl, @Param("resourceType") String resourceType, @Param("lessonSN") String lessonSN, @Param("studentId") String studentId, @Param("lessonId") String lessonId, @Param("ocId") String ocId) {
        VLog.d(TAG, "openRouter params:" + routerUrl + " resourceType:" + resourceType + " lessonSN:" + lessonSN
                + " studentId:" + studentId + " ocId:" + ocId);

        long odId = 0;
        try {
            // "42" gives 42, while null or non-numeric text is logged and gives 0.
            odId = Long.parseLong(ocId);
        }catch (Exception e){
            Log.e(TAG, "customPlayer odId exception:" + e.getLocalizedMessage());
        }
        RouterProxy.disPatcherRouteNavigation(routerUrl, resourceType, lessonSN, studentId, lessonId, odId);
    }

    /**
     * 设置ActionBar的标题
     */
    @JSMethod
    public void setActionBarTitle(@Param("title") String title) {
        VLog.d(TAG, "setActionBarTitle: " + title);
        Message message = Message.obtain();
        // Title messages are marked by arg1 0x11, with the title in obj and what left at 0 from
        // Message.obtain.
        message.arg1 = 0x11;
        message.obj = title;
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }
}
