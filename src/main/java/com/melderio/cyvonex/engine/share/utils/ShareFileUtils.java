package com.melderio.cyvonex.engine.share.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Turns a saved image into a content URI that WeChat may read (WeChat 7.0.13+ on Android 7+ no
 * longer reads file paths of other apps).
 */
public class ShareFileUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static String getFileUri(Context context, String filePath) {
        if (filePath == null || !new File(filePath).exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
