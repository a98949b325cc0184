/*
 * Bridge module named classroom whose playback call opens the playback route, passing scheduleCode
 * under the key scheduleId.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import androidx.annotation.Keep;

import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description 课堂
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "classroom")
@Keep
public class ClassroomModule extends HyperModule {
    private static final String TAG = "ClassroomModule";

    /**
     * 回放
     * @param scheduleCode 课程scheduleCode
     */
    @JSMethod
    public void playback(@Param("scheduleCode") String scheduleCode) {
        // The code is passed on as given, with no empty check, and navigation uses no explicit
        // context.
        ARouter.getInstance().build("/classroom/playback")
                .withString("scheduleId",scheduleCode)
                .navigation();
    }
}
