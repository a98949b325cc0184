/*
 * Bridge module named course whose detail call opens the course detail route for a schedule code.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.utils.VLog;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description 课程
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "course")
@Keep
public class CourseModule extends HyperModule {
    private static final String TAG = "CourseModule";

    /**
     * 课程详情页
     *
     * @param classId   课程ID
     * @param isCompleted 是否已完成
     */
    @JSMethod
    public void detail(@Param("scheduleCode") String classId,@Param("isComplete") boolean isCompleted) {
        VLog.d(TAG, "courseDetail scheduleCode: " + classId + " isComplete:" + isCompleted);
        // An empty schedule code is logged and then ignored.
        if (TextUtils.isEmpty(classId)) {
            return;
        }
        // The flag travels as the string "true" or "false", so the receiving page must read it as
        // a String.
        ARouter.getInstance().build("/course/detail")
                .withString("classId", classId)
                .withString("isCompleted", String.valueOf(isCompleted))
                .navigation();
    }
}
