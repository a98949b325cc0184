/*
 * Lets web pages and Weex pages pick photos and save an image to the device album. selectPhoto
 * keeps the callback, finds the hosting AppCompatActivity, adds a headless ImageResultFragment and
 * registers this module on EventBus. The ImageResultEvent then arrives on the main thread, and
 * notificationResult answers the callback with a result flag and image strings before clearData
 * tears everything down. savePoster keeps saveCallback and asks AlbumPermissionHelper for album
 * access; on grant, savePic decodes and saves the image off the main thread. Each callback is held
 * in one field, so a newer call replaces the reply target of a pending one.
 */
package com.melderio.cyvonex.engine.web.webmodule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.melderio.cyvonex.engine.utils.BitmapUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.web.webmodule.photo.AlbumPermissionHelper;
import com.melderio.cyvonex.engine.web.webmodule.photo.AlbumPermissionListener;
import com.melderio.cyvonex.engine.web.webmodule.photo.ImageResultEvent;
import com.melderio.cyvonex.engine.web.webmodule.photo.ImageResultFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;
import com.cyvonex.libs.hyper.webview.WebResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import logger.AppLogger;

@com.cyvonex.libs.hyper.Module(name = "photo", forWebView = true, forWeex = true)
@Keep
public class PhotoModule extends HyperModule {
    private static final String TAG = "PhotoModule";
    private static final String PHOTO_SAVE_NOUPDATEALBUM = "1";

    private ImageResultFragment imageResultFragment;
    private AppCompatActivity activity;
    private AlbumPermissionHelper mPermissionHelper;
    private JSCallback callback;
    private JSCallback saveCallback;


    /**
     * Returns the module to its idle state once a selection ends. The isRegistered and isAdded
     * checks let it run more than once without failing. Fragment removal relies on activity, which
     * selectPhoto sets before any fragment is added.
     */
    private void clearData() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (imageResultFragment != null && imageResultFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(imageResultFragment).commit();
        }
        imageResultFragment = null;
    }

    /**
     * Runs on the main thread for every ImageResultEvent posted while registered. The "imageData"
     * param is cast to an ArrayList of strings. A missing list is still reported as success, with
     * no image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlImgCompress(ImageResultEvent event) {
        ArrayList<String> dataList = (ArrayList<String>) event.getParams().get("imageData");
        if (dataList == null) {
            handleSuccessResult(null);
        } else {
            handleSuccessResult(dataList.toArray(new String[0]));
        }
    }

    private void handleSuccessResult(String[] data) {
        notificationResult(callback, true, data);
    }

    private void handleErrorResult(JSCallback callback) {
        notificationResult(callback, false, null);
    }

    /**
     * A null callback only triggers cleanup. An empty or null array puts null under "image", and
     * org.json then drops that key, so the page gets only "result". For example, ["ab\ncd"] is
     * sent as image ["abcd"].
     */
    private void notificationResult(JSCallback callback, boolean isSuccess, String[] base64Str) {
        if (callback == null) {
            clearData();
            return;
        }
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("result", isSuccess);
            JSONArray jsonArray = new JSONArray();
            if (base64Str == null || base64Str.length < 1) {
                jsonObject.put("image", null);
            } else {
                // Strip line breaks from each base64 image string
                for (int i = 0; i < base64Str.length; i++) {
                    base64Str[i] = base64Str[i].replaceAll("(\r\n|\n)", "");
                    jsonArray.put(base64Str[i]);
                }
                jsonObject.put("image", jsonArray);
            }
        } catch (Exception e) {
            // After a JSON error the callback is still invoked with whatever keys were already
            // put.
            clearData();
        }
        callback.invoke(new WebResponse(HttpURLConnection.HTTP_OK, "", jsonObject));
        clearData();
    }

    /**
     * Unlike notificationResult, this does not call clearData, because the save flow registers
     * nothing on EventBus and adds no fragment.
     */
    private void notificationSaveResult(JSCallback callback, boolean isSuccess, String message) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // 0 means success, 1 means failure
            jsonObject.put("result", isSuccess ? 0 : 1);
            jsonObject.put("message", message);
        } catch (JSONException e) {
        }
        callback.invoke(new WebResponse(HttpURLConnection.HTTP_OK, "", jsonObject));
    }

    /**
     * A fragment that is not yet added is reused. An added one means an earlier selection is still
     * pending; clearData removes it and nulls the field, so a fresh fragment is built. The four
     * arguments are passed through unchanged, nulls included, and the fragment is added by tag
     * with no container.
     */
    private void initFragment(String channel, String quality, String count, String message) {
        if (imageResultFragment == null) {
            imageResultFragment = new ImageResultFragment();
        }
        if (imageResultFragment.isAdded()) {
            clearData();
            imageResultFragment = new ImageResultFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        bundle.putString("quality", quality);
        bundle.putString("count", count);
        bundle.putString("message", message);
        imageResultFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(imageResultFragment, TAG).commit();
    }


    @JSMethod
    public void selectPhoto(@Param("channel") String channel, @Param("quality") String quality, @Param("count") String count, @Param("message") String message, JSCallback callback) {
        VLog.d(TAG, "selectPhoto channel:" + channel + " quality:" + quality + " count:" + count + " message:" + message);
        this.callback = callback;
        Context context = this.getContext();
        // Unwrap the context until the hosting activity is reached
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no AppCompatActivity is found, the page gets result false and no image, and nothing
        // is registered.
        if (!(context instanceof AppCompatActivity)) {
            handleErrorResult(callback);
        } else {
            activity = (AppCompatActivity) context;
            initFragment(channel, quality, count, message);
            // EventBus rejects registering the same subscriber twice, so a repeat selection checks
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * The imageStr value goes to BitmapUtil.strToBitmap, so it carries the image data itself.
     * saveCallback is kept in a field because the reply comes later from the permission listener
     * or the background save.
     */
    @JSMethod
    public void savePoster(@Param("imageStr") String url, JSCallback callback) {
        VLog.d(TAG, "savePoster: " + url);
        this.saveCallback = callback;
        Context context = this.getContext();
        // Unwrap the context until the hosting activity is reached
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        // The unwrap loop stops at AppCompatActivity, but any Activity is accepted here. That is
        // the type AlbumPermissionHelper takes.
        if (!(context instanceof Activity)) {
            notificationSaveResult(callback, false, "保存失败");
            return;
        }

        // An empty image string is rejected before any permission request, with a missing-image
        // message.
        if (StringUtil.isEmpty(url)) {
            notificationSaveResult(callback, false, "保存失败:图片资源缺失");
            return;
        }
        mPermissionHelper = new AlbumPermissionHelper((Activity) context, new PermissionListener(url));
        mPermissionHelper.photoAlbumPermissionApply(null);
    }

    /**
     * Holds the image string for one request, but replies through the shared saveCallback field,
     * that is, the latest savePoster callback.
     */
    public class PermissionListener implements AlbumPermissionListener {
        private String mUrl;

        public PermissionListener(String url) {
            mUrl = url;
        }

        @Override
        public void photoAlbumPermissionSucceed() {
            AppLogger.log(TAG, "photoAlbumPermissionSucceed");
            savePic(PhotoModule.this.getContext(), mUrl);
        }

        @Override
        public void photoAlbumPermissionAskAgain() {
            // Reports failure with a message that the permission is denied and will not be asked
            // again.
            notificationSaveResult(saveCallback, false, "权限禁止且不再提醒");
        }

        @Override
        public void photoAlbumPermissionFailed() {
            AppLogger.log(TAG, "photoAlbumPermissionFailed");
            notificationSaveResult(saveCallback, false, "未开启相册权限");
        }
    }


    /**
     * Observable.just emits the string once. The map step decodes and saves on an io thread, and
     * any exception it throws reaches onError instead of onCompleted. onNext ignores the true
     * value, since success is signalled by onCompleted.
     */
    private void savePic(Context context, String url) {
        // Decode and save on an io thread, report the result on the main thread
        Observable.just(url).map(s ->
        {
            VLog.d(TAG, "image base64 str convert bitmap, thread:" + Thread.currentThread().getName());
            Bitmap bitmap = BitmapUtil.strToBitmap(s);
            BitmapUtil.saveBitmapToSystem(context, bitmap);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                notificationSaveResult(saveCallback, true, "保存成功");
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // A throwable whose message equals the download-failure text is passed on with
                // that text; any other error becomes the generic save-failure message.
                if ("下载失败".equals(throwable.getMessage())) {
                    notificationSaveResult(saveCallback, false, "下载失败");
                } else {
                    notificationSaveResult(saveCallback, false, "保存失败");
                }
            }

            @Override
            public void onNext(Boolean s) {

            }
        });
    }
}
