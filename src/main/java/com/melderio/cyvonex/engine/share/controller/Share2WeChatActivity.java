/*
 * Performs one WeChat share of the data held by ShareManager, then finishes, with enter and exit
 * animations turned off. onCreate injects the routed extras, fixes the orientation and picks
 * friend or timeline. Both paths check connectivity, send an analytics click event and call
 * shareToWX with 0 for friend or 1 for timeline. shareToWX branches on share type: images come
 * from Glide or a stored bitmap, while other types load a thumbnail through WeChatWrapper.
 * Asynchronous results come back on the main thread and are dropped once onDestroy sets mFinished.
 * Failures are reported to ShareManager before finishing.
 */
package com.melderio.cyvonex.engine.share.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.share.R;
import com.melderio.cyvonex.engine.share.manager.ShareManager;
import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.melderio.cyvonex.engine.share.model.ShareDataBean;
import com.melderio.cyvonex.engine.share.model.ShareResult;
import com.melderio.cyvonex.engine.share.model.ShareType;
import com.melderio.cyvonex.engine.share.utils.ImageUtils;
import com.melderio.cyvonex.engine.share.utils.ShareFileUtils;
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import router.RouteNavigator;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;

@Route(path = "/share/wechat")
@Instrumented
public class Share2WeChatActivity extends FragmentActivity {

    /**
     * Filled by the route injector; the default false leads to portrait.
     */
    @Autowired
    boolean isLandscape = false;

    /**
     * Compared with ShareChannel names such as "WeChat" or "Moments" as a second way to choose the
     * target.
     */
    @Autowired(name = "shareChannel")
    String shareChannels;

    private View mLoadingView;
    private Handler mHandler;
    /**
     * Set in onDestroy; asynchronous callbacks test it before touching views or finishing, so a
     * late result does nothing.
     */
    private boolean mFinished = false;

    /**
     * Read from the singleton on every call rather than cached; it can be null, which is checked
     * once in onCreate.
     */
    private ShareDataBean getShareData() {
        return ShareManager.getInstance().getShareDataBean();
    }

    /**
     * Returns true when offline, after showing the toast, meaning the caller should stop.
     */
    private boolean checkNetToast(Context context) {
        if (!NetWorkUtil.isNetworkConnected(context)) {
            ShowUtils.showToast(context, getString(R.string.lib_framework_net_error_toast));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Each lifecycle override brackets the super call with start and end calls to the
        // monitoring agent, so the recorded time covers the framework's own work.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void finish() {
        ActivityInfo.finishActivity(this.getClass().getName());
        super.finish();
        // Called after super.finish to suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        // Suppresses the enter animation.
        overridePendingTransition(0, 0);
        // Injection must precede the isLandscape check below, or the extra would be ignored.
        RouteNavigator.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        if (isLandscape) {
            // Landscape is requested only when it is not already set, while portrait is always
            // requested.
            if (getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.lib_share_activity_share_common);
        mLoadingView = findViewById(R.id.share_loading);
        mLoadingView.setVisibility(View.GONE);
        mHandler = new Handler(Looper.getMainLooper());
        // Set before any early exit, so the caller gets this result code on every path.
        setResult(0x7d0);
        // Without share data the activity closes without notifying ShareManager of any result.
        if (getShareData() == null) {
            finish();
            ActivityInfo.endTraceActivity(this.getClass().getName());
            return;
        }
        // The extra counts alongside the stored channel: a stored WeChat channel with shareChannel
        // "Moments" still goes to the timeline, because this test is made first.
        if (getShareData().getShareChanel() == ShareChannel.Moments || ShareChannel.Moments.name().equals(shareChannels)) {
            shareToTimeline();
        } else if (getShareData().getShareChanel() == ShareChannel.WeChat || ShareChannel.WeChat.name().equals(shareChannels)) {
            shareToFriend();
        } else {
            // Neither channel matches, so the activity closes with no result notified.
            finish();
        }
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void shareToFriend() {
        if (checkNetToast(this)) {
            // Offline counts as a failed share for this channel.
            ShareManager.getInstance().notifyShareResult(ShareChannel.WeChat, ShareResult.FAILED);
            finish();
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("click_id", "parent_app_picksharechannel_click");
            obj.put("sharechannel_id", "sharechannel_wechat");
            obj.put("click_content", ShareManager.getInstance().getLink());
            obj.put("$url", ShareManager.getInstance().getShareUrl());
            obj.put("app_kid_id",ShareManager.getInstance().getBabyId());
        } catch (JSONException e) {
        }
        SensorHelper.sensorClick(obj);
        // 0 maps to ShareChannel.WeChat in shareToWX.
        shareToWX(0);
    }

    private void shareToTimeline() {
        if (checkNetToast(this)) {
            ShareManager.getInstance().notifyShareResult(ShareChannel.Moments, ShareResult.FAILED);
            finish();
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("click_id", "parent_app_picksharechannel_click");
            obj.put("sharechannel_id", "sharechannel_moment");
            obj.put("click_content", ShareManager.getInstance().getLink());
            obj.put("$url", ShareManager.getInstance().getShareUrl());
            obj.put("app_kid_id",ShareManager.getInstance().getBabyId());
        } catch (JSONException e) {
        }
        SensorHelper.sensorClick(obj);
        shareToWX(1);
    }

    private void shareToWX(final int to) {
        // Any value other than 0 is treated as Moments.
        final ShareChannel shareChannel = to == 0 ? ShareChannel.WeChat : ShareChannel.Moments;
        if (getShareData().getType() == ShareType.Img) {
            // A thumbnail URL takes priority over a stored bitmap; Glide is bound to the
            // application context, so the load is not cancelled with this activity, which is why
            // the callbacks test mFinished.
            if (!TextUtils.isEmpty(getShareData().getThumbnail())) {
                mLoadingView.setVisibility(View.VISIBLE);
                Glide.with(this.getApplication()).asBitmap().load(getShareData().getThumbnail()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (mFinished) {
                            return;
                        }
                        mLoadingView.setVisibility(View.GONE);
                        // When the download fails, a bitmap stored in the share data is the
                        // fallback before the share is reported as failed.
                        if (getShareData().isHasImgData()) {
                            shareImg2WeChatWithBitmap(to, getShareData().getImgBitmap());
                        } else {
                            // The toast is optional, but the failure is always notified and the
                            // activity finishes.
                            if (getShareData().isShowResultToast()) {
                                ShowUtils.showToast(Share2WeChatActivity.this, getString(R.string.lib_share_errcode_deny));
                            }
                            ShareManager.getInstance().notifyShareResult(shareChannel, ShareResult.FAILED);
                            finish();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (mFinished) {
                            return;
                        }
                        mLoadingView.setVisibility(View.GONE);
                        shareImg2WeChatWithBitmap(to, resource);
                    }
                });
            } else if (getShareData().isHasImgData()) {
                // No thumbnail URL, so the stored bitmap is shared directly.
                shareImg2WeChatWithBitmap(to, getShareData().getImgBitmap());
            } else {
                if (getShareData().isShowResultToast()) {
                    ShowUtils.showToast(Share2WeChatActivity.this, getString(R.string.lib_share_errcode_deny));
                }
                ShareManager.getInstance().notifyShareResult(shareChannel, ShareResult.FAILED);
                finish();
            }
        }
        else if(getShareData().getType() == ShareType.MiniProgram && shareChannel == ShareChannel.WeChat){
            mLoadingView.setVisibility(View.VISIBLE);
            // Loads the HD image rather than the thumbnail; the callback is posted to mHandler so
            // the views are touched on the main thread.
            WeChatWrapper.INSTANCE.loadThumbnailImgAndShare(this, getShareData().getHdImage(), bytes -> {
                AsynchronousInstrumentation.handlerPost(mHandler, () -> {
                    if (mFinished) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    if (bytes != null) {
                        WeChatWrapper.INSTANCE.shareMiniProgramToWX(to, getShareData().getLink(), getShareData().getId(), getShareData().getPath(), getShareData().isWithShareTicket(), getShareData().getMiniprogramType(), getShareData().getTitle(), getShareData().getDescription(), bytes);
                        // The activity closes right after handing the share to WeChatWrapper; no
                        // result is notified here on success.
                        finish();
                    } else {
                        // Null bytes mean the image could not be loaded, which is reported as a
                        // failure.
                        ShareManager.getInstance().notifyShareResult(shareChannel, ShareResult.FAILED);
                        finish();
                    }
                });
            }, getShareData().getType());
        }
        else {
            mLoadingView.setVisibility(View.VISIBLE);
            // The thumbnail is loaded with ShareType.Link, while the real share type is passed to
            // shareMessageToWX.
            WeChatWrapper.INSTANCE.loadThumbnailImgAndShare(this, getShareData().getThumbnail(), bytes -> {
                AsynchronousInstrumentation.handlerPost(mHandler, () -> {
                    if (mFinished) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    if (bytes != null) {
                        WeChatWrapper.INSTANCE.shareMessageToWX(to, bytes, getShareData().getLink(), getShareData().getTitle(), getShareData().getDescription(), getShareData().getType());
                        finish();
                    } else {
                        ShareManager.getInstance().notifyShareResult(shareChannel, ShareResult.FAILED);
                        finish();
                    }
                });
            }, ShareType.Link);
        }
    }

    private void shareImg2WeChatWithBitmap(final int to, final Bitmap resource) {
        // The map step runs on an io thread and emits either a file URI string or compressed
        // bytes. doOnNext shares whichever it receives, and completion or error is observed on the
        // main thread.
        Observable.just(resource)
                .map(bitmap -> {
                    // Share through a saved file where supported, otherwise as raw bytes
                    if (WeChatWrapper.INSTANCE.checkVersionValid() && WeChatWrapper.INSTANCE.checkAndroidNotBelowN()) {
                        // On a supported WeChat version and Android N or later, the image is saved
                        // to the gallery and shared by file URI.
                        String imgPath = ImageUtils.saveBmp2Gallery(Share2WeChatActivity.this, bitmap).getAbsolutePath();
                        return ShareFileUtils.getFileUri(Share2WeChatActivity.this, imgPath);
                    } else {
                        return ImageUtils.bitmap2Bytes(bitmap, 32);
                    }
                }).subscribeOn(Schedulers.io())
                .doOnNext(o -> {
                    // The share call runs here, still on the io thread, before the switch to the
                    // main thread.
                    if (o instanceof byte[]) {
                        WeChatWrapper.INSTANCE.shareImgMessageToWX(to, resource, (byte[]) o, null);
                    } else if (o instanceof String) {
                        WeChatWrapper.INSTANCE.shareImgMessageToWX(to, resource, null, (String) o);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
                // Finishes once the emission has been shared.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failure while saving or sharing falls back to raw bytes, built on a new thread
                // and then posted to the main thread before sharing.
                AsynchronousInstrumentation.threadStart(new Thread(() -> {
                    byte[] bytes = ImageUtils.bitmap2Bytes(resource, 32);
                    AsynchronousInstrumentation.handlerPost(mHandler, () -> {
                        if (mFinished) {
                            return;
                        }
                        WeChatWrapper.INSTANCE.shareImgMessageToWX(to, resource, bytes, null);
                        finish();
                    });

                }));
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Main-thread callbacks posted after this see true and return without acting.
        mFinished = true;
    }
}
