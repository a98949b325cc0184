/*
 * Runs an image pick-or-capture request and reports the encoded images through EventBus.
 * onCreateView reads the channel, quality, count and message arguments and asks for camera or
 * album permission through the two helpers. Their listeners then start the camera or the photo
 * picker, or post a null result. onActivityResult gathers the returned images as URIs, and
 * handleImage loads, optionally compresses and base64-encodes them off the main thread before
 * postBitmap sends one ImageResultEvent. tempFile, the camera output path, is kept in the saved
 * instance state so a capture can still finish after the activity is recreated.
 */
package com.melderio.cyvonex.engine.web.webmodule.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.utils.AppInfoUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.app.lib_photo_select.MimeType;
import com.zxy.tiny.Tiny;

import com.melderio.cyvonex.engine.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.melderio.cyvonex.engine.utils.DialogUtil;
import com.melderio.cyvonex.engine.utils.StoragePaths;
import com.melderio.cyvonex.engine.utils.PhotoPicker;
import com.melderio.cyvonex.engine.utils.CaptureFileConfig;
import com.melderio.cyvonex.engine.utils.ImageEngine;

@Instrumented
public class ImageResultFragment extends Fragment {

    private static final String TAG = "ImageResultFragment";
    /**
     * Content URI of the latest camera output or album pick; camera results rebuild it from
     * tempFile rather than relying on this field.
     */
    private Uri uri;
    /**
     * Camera output file; onSaveInstanceState saves its absolute path and onCreate restores it.
     */
    private File tempFile;

    /*order params*/
    private String quality = "compress";
    /**
     * These defaults apply when the matching argument is missing or empty; onCreateView overwrites
     * them from the arguments.
     */
    private String channel = "album";
    /**
     * Maximum number of images the picker lets the user select.
     */
    private int count = 1;
    /**
     * Never reassigned in this class, so encoding uses JPEG and every data URI prefix reads
     * image/jpeg.
     */
    private String imageType = "image/jpeg";
    private String[] messageSplit;
    /**
     * Raw message argument of the form album text|camera text, split into albumMessage and
     * cameraMessage in onCreateView.
     */
    private String message;
    /**
     * Empty means no custom text; the ask-again handlers then fall back to a string resource.
     */
    private String albumMessage = "";
    private String cameraMessage = "";

    private CameraPermissionHelper mCameraPermissionHelper;
    private AlbumPermissionHelper mAlbumPermissionHelper;

    /**
     * Camera helper callbacks: a grant opens the camera, and a refusal posts a null result so the
     * receiver still gets an event.
     */
    private CameraPermissionListener mCameraPermissionListener = new CameraPermissionListener() {
        @Override
        public void cameraPermissionSucceed() {
            goCamera();
        }

        @Override
        public void cameraPermissionFailed() {
            postBitmap(null);

        }

        @Override
        public void cameraPermissionAskAgain() {
            // The null result is posted first, regardless of what the user does in the settings
            // dialog.
            postBitmap(null);
            // Fills cameraMessage from R.string.camera_explain only when no custom text was given;
            // getActivity must be non-null here.
            if (TextUtils.isEmpty(cameraMessage)) {
                cameraMessage = getActivity().getResources().getString(R.string.camera_explain);
            }
            DialogUtil.showPermissionSettingsDialog(getActivity(), cameraMessage);
        }
    };

    /**
     * Album helper callbacks: a grant opens the in-app photo picker, and a refusal shows a short
     * toast and posts a null result.
     */
    private AlbumPermissionListener mAlbumPermissionListener = new AlbumPermissionListener() {
        @Override
        public void photoAlbumPermissionSucceed() {
            toSelectAlbum();
        }

        @Override
        public void photoAlbumPermissionFailed() {
            ToastUtil.showShort(getActivity(), "您需要开启相册权限才可访问相册");
            postBitmap(null);
        }

        @Override
        public void photoAlbumPermissionAskAgain() {
            postBitmap(null);
            // Falls back to R.string.storage_explain when the message argument gave no album text.
            if (TextUtils.isEmpty(albumMessage)) {
                albumMessage = getActivity().getResources().getString(R.string.storage_explain);
            }
            DialogUtil.showPermissionSettingsDialog(getActivity(), albumMessage);
        }
    };


    /**
     * Compresses the bitmap into a stream, in the format named by the mime type.
     */
    private ByteArrayOutputStream getByteArrayOutputStream(Bitmap bitmap, String mimeType) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The mime type is matched by substring: "image/png" selects PNG, "image/webp" selects
        // WEBP, and anything else, including image/jpeg, selects JPEG. All three use quality 100.
        if (mimeType.contains("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } else if (mimeType.contains("webp")) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, os);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        // If flush or close throws, a null result is posted and the stream is still returned to
        // the caller, which encodes whatever it holds.
        try {
            os.flush();
            os.close();
        } catch (Exception e) {
            postBitmap(null);
        }
        return os;
    }

    /**
     * Starts the system camera so that it writes into a new file in the public Pictures directory,
     * inside a folder named after the app, for example Pictures/<app name>/Camera_<millis>.jpg.
     * Returns without doing anything if the fragment has no activity.
     */
    private void goCamera() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + AppInfoUtil.getAppName(context);
        tempFile = new File(dir, "Camera_" + System.currentTimeMillis() + ".jpg");
        // Creates the app folder when it is missing, so the camera app has a place to write the
        // file.
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority, package name plus ".fileprovider", must match a FileProvider declared in
        // the manifest, or getUriForFile throws IllegalArgumentException.
        uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", tempFile);
        // Read and write grants let the camera app write the full-size image into the EXTRA_OUTPUT
        // URI. The result intent then carries no image, so onActivityResult reads tempFile
        // instead.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Opens the system image chooser; its result comes back under REQUEST_CODE_ALBUM with the
     * picked URI in the intent data.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * Turns each URI into a data URI string on the io scheduler and posts the collected list on
     * the main thread. Returns without posting anything if the fragment is inactive or uris is
     * null. An empty list completes at once and posts an empty list.
     */
    private void handleImage(final List<Uri> uris) {
        final Activity context = getActivity();
        if (!isActive() || context == null || uris == null) {
            return;
        }

        // Local to this call: filled in onNext and posted in onCompleted.
        final ArrayList<String> dataList = new ArrayList<>();
        Observable.from(uris)
                .flatMap(new Func1<Uri, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Uri uri) {
                        VLog.d(TAG, "handleImage process compress uri:" + uri + " channel:" + channel);
                        Observable<Bitmap> result;
                        // 相机获取的图片是未经过压缩的，同相册一样执行压缩流程
                        if (channel.equals("camera")) {
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                                if (quality.equals("original")) {
                                    result = Observable.just(bitmap);
                                } else {
                                    result = Observable.just(Tiny.getInstance().source(bitmap).asBitmap().compressSync().bitmap);
                                }
                            } catch (Exception e) {
                                // A decode failure becomes an error item, which ends the stream
                                // and leads to a null result in onError.
                                result = Observable.error(e);
                            }
                        } else {
                            result = Observable.just(Tiny.getInstance().source(uri).asBitmap().compressSync().bitmap);
                        }
                        return result;
                    }
                })
                .flatMap(new Func1<Bitmap, Observable<String>>() {
                    @Override
                    public Observable<String> call(Bitmap bitmap) {
                        VLog.d(TAG, "handleImage process bitmap to base64 bitmap:" + bitmap);
                        // A null bitmap becomes an error, so the whole request reports null
                        // instead of silently dropping that image.
                        if (bitmap == null) {
                            return Observable.error(new Throwable());
                        } else {
                            String result = Base64.encodeToString(getByteArrayOutputStream(bitmap, imageType).toByteArray(), Base64.DEFAULT);
                            // The result looks like data:image/jpeg;base64, followed by the
                            // encoded bytes; Base64.DEFAULT inserts line breaks every 76
                            // characters.
                            result = "data:" + imageType + ";base64," + result;
                            return Observable.just(result);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Posts once for the whole batch, after every image has been encoded.
                        postBitmap(dataList);
                        dataList.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any single failure discards the images already encoded and posts null,
                        // so the receiver gets either all images or none.
                        e.printStackTrace();
                        VLog.d(TAG, e.getLocalizedMessage());
                        postBitmap(null);
                    }

                    @Override
                    public void onNext(String s) {
                        dataList.add(s);
                    }
                });
    }

    /**
     * True only while the fragment has an activity that is not finishing and the fragment is not
     * detached.
     */
    private boolean isActive() {
        if (getActivity() == null) {
            return false;
        }
        if (getActivity().isFinishing()) {
            return false;
        }
        return !isDetached();
    }

    private void postBitmap(ArrayList<String> dataList) {
        // Puts the list under the imageData key of an ImageResultEvent named imgResult/getBitmap
        // and posts it on the default EventBus. A null list stands for a refused permission, a
        // non-OK activity result or a processing error.
        Map<String, Object> args = new HashMap<>();
        args.put("imageData", dataList);
        ImageResultEvent event = new ImageResultEvent("imgResult", "getBitmap", args);
        EventBus.getDefault().post(event);
    }

    private void removeFragment() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Opens the in-app photo picker for still images without GIF, with up to count selections, a
     * 4-column grid sized for cells of about 93dp, and portrait orientation only. It offers
     * in-picker capture with the same FileProvider authority as goCamera. The result arrives under
     * REQUEST_CODE_CHOOSE.
     */
    private void toSelectAlbum() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        PhotoPicker
                .from(this)
                .choose(cameraMessage, MimeType.ofImageNoGif(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureFileConfig(true, context.getApplicationInfo().packageName + ".fileprovider", AppInfoUtil.getAppName(context)))
                .maxSelectable(count)
                .gridExpectedSize(DisplayUtil.dip2px(getActivity(), 93.0F))
                .spanCount(4)
                .restrictOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new ImageEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Context context = getActivity();
        // A non-OK result, or a fragment that is no longer active, posts null and stops; otherwise
        // the request code decides how the image URIs are gathered.
        if (!isActive() || context == null || resultCode != Activity.RESULT_OK) {
            postBitmap(null);
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Picker results arrive as file paths, and each path is wrapped as a file URI for
            // handleImage.
            List<String> paths = PhotoPicker
                    .obtainPathResult(data);
            List<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
            handleImage(uris);
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Rebuilds the URI from tempFile because only tempFile is restored from the saved
            // state; the uri field may be null after the activity is recreated.
            uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", tempFile);
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            handleImage(uris);
        } else if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            uri = data.getData();
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            handleImage(uris);
        } else {
            postBitmap(null);
        }
    }

    @Override
    public void onCreate(@Nullable
            Bundle savedInstanceState) {
        // The ActivityInfo start and end calls wrap the super call, here and in the other
        // lifecycle overrides below, for the monitoring agent.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
        // Restores the camera file path so that a capture which outlives the activity can still be
        // read in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only tempFile is saved; the other request fields are read again from the arguments in
        // onCreateView.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // All request setup happens here, so the permission request starts each time the view is
        // created while arguments are present.
        if (getArguments() != null) {
            // Missing or empty arguments keep the defaults: channel album, quality compress, count
            // 1. When count is set it must be decimal digits, since Integer.parseInt throws
            // otherwise.
            channel = TextUtils.isEmpty(getArguments().getString("channel")) ? "album" : getArguments().getString("channel");
            quality = TextUtils.isEmpty(getArguments().getString("quality")) ? "compress" : getArguments().getString("quality");
            count = TextUtils.isEmpty(getArguments().getString("count")) ? 1 : Integer.parseInt(getArguments().getString("count"));
            message = getArguments().getString("message");
            // Both helpers are created on every view creation and are bound to the current
            // activity.
            mCameraPermissionHelper = new CameraPermissionHelper(getActivity(), mCameraPermissionListener);
            mAlbumPermissionHelper = new AlbumPermissionHelper(getActivity(), mAlbumPermissionListener);
            try {
                //Java的正则表达式字符串分隔 “ | ”符号。 直接String.split("|")是不能完成分隔的，因为 | 是正则表达式使用的元字符，用于分隔字符串。因为任何字符都会在中间匹配，所以结果字符串就被拆分开来了。
                if (!TextUtils.isEmpty(message)) {
                    // "Album text|Camera text" gives albumMessage "Album text" and cameraMessage
                    // "Camera text". Without a bar, reading index 1 throws and the exception is
                    // caught, so albumMessage keeps the whole message and cameraMessage stays
                    // empty.
                    messageSplit = message.split("\\|");
                    albumMessage = messageSplit[0];
                    cameraMessage = messageSplit[1];
                }
            } catch (Exception exception) {

            }


            // Any channel other than "camera", including an unknown value, takes the album path.
            if (channel.equals("camera")) {
                mCameraPermissionHelper.permissionApply(cameraMessage);
            } else {
                mAlbumPermissionHelper.photoAlbumPermissionApply(albumMessage);
            }
        }
        // Returns whatever the base Fragment builds; this class inflates no layout of its own.
        View onCreateViewView = super.onCreateView(inflater, container, savedInstanceState);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return onCreateViewView;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Instrumentation only: FragmentTrackHelper reports the change to the analytics SDK
        // between the ActivityInfo hooks, and no request logic runs here.
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // Instrumentation only: the pause is reported to analytics and the monitoring agent around
        // the super call.
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Instrumentation only: the resume is reported to analytics and the monitoring agent
        // around the super call.
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        // Only the monitoring hooks wrap the super call; no analytics call runs here.
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the created view with the analytics SDK after the base class has finished.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Instrumentation only: visibility hint changes are reported to analytics and the
        // monitoring agent.
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    /**
     * Request codes tell the three result sources apart in onActivityResult, so each must differ
     * from the others.
     */
    public static final int REQUEST_CODE_ALBUM = 100;
    public static final int REQUEST_CODE_CAMERA = 200;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Path of a camera folder under StoragePaths.rootPath.
     */
    public static final String DIR_SELECT_CAMERA = StoragePaths.rootPath + File.separator + "camera";

}
