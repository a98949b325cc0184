/*
 * Bridge module named media for video playback. customPlayer routes a video URL and title to the
 * in-app player from the current activity. It adds study-time tracking extras unless the resource
 * type is empty or is the replay type. videoPlayer plays a URL directly through VideoLauncher.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import com.alibaba.android.arouter.launcher.ARouter;

import s7.VideoLauncher;

/**
 * @Description 媒体
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "media")
@Keep
public class MediaModule extends HyperModule {
    private static final String TAG = "MediaModule";

    /**
     * app内置视频播放
     */
    @JSMethod
    public void customPlayer(@Param("videoUrl") String videoUrl, @Param("videoTitle") String videoTitle, @Param("resourceType") String resourceType, @Param("lessonSN") String lessonSN, @Param("ocId") String ocId) {
        VLog.d(TAG, "customPlayer videoUrl " + videoUrl);
        // An empty URL is logged, and no navigation happens.
        if (TextUtils.isEmpty(videoUrl)) {
            VLog.e(TAG, "customPlayer videoUrl is empty");
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/media/playvideo")
                .withString("videoUrl", videoUrl)
                .withString("videoTitle", videoTitle);

        // An empty resourceType or the REPLAY type adds no tracking. Any other type is recorded as
        // PREVIEW_VIDEO, not as the type that was passed in.
        if (!TextUtils.isEmpty(resourceType) && !resourceType.equals(StudyResourceType.REPLAY.getType())) {
            long odId = 0;
            try {
                // A null or non-numeric ocId is logged and leaves odId at 0.
                odId = Long.parseLong(ocId);
            }catch (Exception e){
                Log.e(TAG, "customPlayer odId exception:" + e.getLocalizedMessage());
            }
            postcard
                    .withBoolean("_isTrackTime",true)
                    .withString("_trackTimeType",StudyResourceType.PREVIEW_VIDEO.getType())
                    .withString("_trackTimeSid",AccountManager.getInstance().getLatestStudentId())
                    .withString("_trackTimeSN",lessonSN)
                    .withLong("_trackTimeOCID",odId);
        }

        try {
            // Navigation errors are caught and logged, so the JS call never throws from this
            // point.
            postcard.navigation(CustomActivityManager.getInstance().getCurrentActivity());
        }catch (Exception e){
            VLog.e(TAG, "customPlayer exception:" + e.getLocalizedMessage());
        }
    }

    /**
     * 播放视频
     */
    private void videoPlayer(String videoUrl, String videoTitle) {
        VLog.d(TAG, "videoPlayer videoUrl " + videoUrl);
        if (StringUtil.isNotEmpty(videoUrl)) {
            // Requires the module context to be an Activity because of the cast.
            VideoLauncher.play((Activity) getContext(), videoUrl);
        } else {
            VLog.e(TAG, "videoPlayer videoUrl is empty");
        }
    }
}
