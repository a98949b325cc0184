/*
 * Converts share images between forms. It decodes a Base64 string to a Bitmap, encodes a Bitmap to
 * bytes under a size limit, and saves a Bitmap as a JPEG file in the app's external files
 * directory. bitmap2Bytes first tries lossless PNG and then JPEG at falling quality. When even the
 * lowest quality is too large, it hands the same stream to compressBitmap, which shrinks the
 * picture's size.
 */
package com.melderio.cyvonex.engine.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@Instrumented
public class ImageUtils {

    public static Bitmap base64ToBitmap(String img) {
        try {
            // Invalid Base64 throws, and bytes that are not an image make the decode return null.
            // Both cases end in a null result.
            byte[] bytes = Base64.decode(img, Base64.DEFAULT);
            return BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bitmap转成bytes
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality value, so this first attempt is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        //如果超出了指定大小，那么就要先执行第一次压缩
        int options = 100;
        // maxSize is in kilobytes: 32 gives a limit of 32768 bytes. JPEG is tried at quality 100,
        // 90 and so on down to 0, which is 11 attempts at most, before options reaches -10 and the
        // loop ends.
        while (output.toByteArray().length > maxSize * 1024 && options >= 0) { // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output); //这里压缩options%，把压缩后的数据存放到output中
            options -= 10;
        }

        // Even quality 0 was too large, so the picture itself has to be made smaller.
        if (output.toByteArray().length > maxSize * 1024) {
            //开启二次压缩
            return compressBitmap(bitmap, maxSize, output);
        }
        return output.toByteArray();
    }

    public static byte[] compressBitmap(Bitmap bitmap, int maxSize, ByteArrayOutputStream output) {
        int baseSize = 85;
        output.reset();
        // The size of the picture at quality 85 is measured first to work out how far to shrink
        // it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, baseSize, output);

        // Scaling each side by the square root of the ratio scales the pixel area by the ratio.
        // For example, a 32 KB limit against 128 KB output gives a ratio of 0.25 and sx 0.5, which
        // halves the width and the height.
        float ratio = ((float) (maxSize * 1024)) / (float) output.toByteArray().length;
        float sx = (float) Math.sqrt(ratio);
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sx);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        output.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, baseSize, output);
        // If the estimate still overshoots, each pass shrinks the current bitmap to 0.9 of its
        // width and height. setScale replaces the earlier scale, so the factor does not build up.
        while (output.toByteArray().length > maxSize * 1024) {  //循环判断如果压缩后图片是否大于指定大小,大于继续缩小尺寸
            matrix.setScale(0.9f, 0.9f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, baseSize, output);
        }
        return output.toByteArray();
    }

    /**
     * Deletes every plain file already in the app's external files directory and then writes the
     * bitmap there as a JPEG at quality 90. So after a call, only this newest image is left among
     * the directory's files. Subdirectories are kept.
     */
    public static File saveBmp2Gallery(Context context, Bitmap bmp) {
        String storePath = context.getExternalFilesDir(null).getAbsolutePath();
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        } else {
            for (File file : appDir.listFiles()) {
                if (file != null && file.isFile()) {
                    file.delete();
                }
            }
        }

        File file = null;
        try {
            // The name comes from the current time in milliseconds. If a file of that name already
            // exists, it is returned untouched.
            file = new File(storePath, System.currentTimeMillis() + ".jpg");
            if (file.exists()) {
                return file;
            }
            String filename = file.toString();
            FileOutputStream out = new FileOutputStream(filename);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // A file that was only partly written is deleted, and null tells the caller that
            // nothing was saved.
            if (file != null) {
                file.delete();
            }
            return null;
        }
        return file;
    }
}
