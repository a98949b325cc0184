/*
 * Converts bitmaps to and from Base64 PNG text and saves bitmaps as JPEG files in the shared
 * Pictures/<app name> folder. saveBitmapToSystem uses MediaStore on Android Q and later, and below
 * Q it writes the file directly and then sends a media-scan broadcast. startSave decodes a Base64
 * string and reports the result through ImageSaveListener.
 */
package com.melderio.cyvonex.engine.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Instrumented
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    /**
     * 父目录的名字
     */
    private static final String PARENT_PATH_NAME = "CyvoNex";


    /**
     * 将bitmap转换成string
     */
    public static String bitmapToStr(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored. Base64.DEFAULT adds line
        // breaks, and strToBitmap's DEFAULT decode accepts them.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * String转换为Bitmap
     */
    public static Bitmap strToBitmap(String base64String) {

        // Returns null when any exception is thrown, such as invalid Base64 or null input, or when
        // the bytes do not decode as an image.
        Bitmap bmp = null;
        try {
            byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
            bmp = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }


    /**
     * 将Bitmap保存到系统图库
     */
    public static boolean saveBitmapToSystem(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            VLog.e(TAG, "saveBitmapToSystem parameter error.");
            return false;
        }
        Uri imageUri;
        boolean isSuccess = false;
        //适配AndroidQ
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String savePath = saveImageToStorageLegacy(context, bitmap);
            return !TextUtils.isEmpty(savePath);
        } else {
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                        .format(new Date());
                // The name is "JPEG_" followed by the local yyyyMMdd_HHmmss time and then ".jpg".
                String saveFileName = String.format("JPEG_%s.jpg", timeStamp);
                String appName = AppInfoUtil.getAppName(context);
                VLog.d(TAG, "saveBitmapToSystem appName:" + appName + " file:" + saveFileName);
                ContentValues values = new ContentValues();
                // IS_PENDING 1 hides the new row from other apps until it is set back to 0 after
                // writing.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + appName);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                //插入contentResolver
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                VLog.d(TAG, "saveBitmapToSystem uri:" + uri);
                // insert returns null on failure, and isSuccess then stays false.
                imageUri = contentResolver.insert(uri, values);
                VLog.d(TAG, "saveBitmapToSystem imageUri:" + imageUri);
                //保存该文件
                if (imageUri != null) {
                    try {
                        Uri localUri = imageUri;
                        OutputStream out = contentResolver.openOutputStream(localUri, "w");
                        isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        if (out != null) {
                            out.close();
                        }
                        // The pending flag is cleared even when compression failed, and the row is
                        // then deleted.
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        contentResolver.update(localUri, values, null, null);
                        //保存失败，删除原文件
                        if (!isSuccess)
                            contentResolver.delete(localUri, null, null);
                    } catch (Exception e) {
                        // If writing throws, the pending row is deleted so no empty entry is left
                        // behind.
                        contentResolver.delete(imageUri, null, null);
                        e.printStackTrace();
                    }
                }
                VLog.d(TAG, "saveBitmapToSystem isSuccess:" + isSuccess);
                return isSuccess;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Saves into public Pictures/<app name> and returns null if that folder is missing and cannot
     * be created. The file name is the current millisecond time plus ".jpg".
     */
    private static String saveImageToStorageLegacy(Context context, Bitmap bitmap) {
        //获取外部SD卡公共照片目录
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + AppInfoUtil.getAppName(context);
        //保存图片的目录
        File saveFile = new File(savePath);

        //如果指定的文件夹不存在，那么创建一个
        if (!saveFile.exists() && !saveFile.mkdirs()) return null;
        String imageName = System.currentTimeMillis() + ".jpg";
        File file = new File(saveFile, imageName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //将图片的路径封装成Uri对象
            Uri uri = Uri.fromFile(file);

            //发广播通知系统图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast is sent whether or not compress succeeded, but the path is
            // returned only on success.
            context.sendBroadcast(intent);
            if (success) {
                return file.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Result callback for startSave: onSuccess receives the saved file path.
     */
    public interface ImageSaveListener {
        void onSuccess(String imagePath);

        void onFailure();
    }

    /**
     * Always uses the legacy file save, whatever the SDK level. A null listener simply gets no
     * callback.
     */
    private static void startSave(Activity activity, String base64, ImageSaveListener listener) {
        Bitmap bitmap = BitmapUtil.strToBitmap(base64);
        if (bitmap == null) {
            error(listener);
            return;
        }
        String savePath = saveImageToStorageLegacy(activity, bitmap);
        if (listener != null) {
            if (!TextUtils.isEmpty(savePath)) {
                listener.onSuccess(savePath);
            } else {
                listener.onFailure();
            }
        }
    }

    private static void error(ImageSaveListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }


}
