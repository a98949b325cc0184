package com.zalnotra.tools;

import android.app.Activity;

import java.io.File;

/**
 * A path under the app's own files folder; missing folders on the way are made.
 */
public class FileUtils {
    public static String getFilePath(Activity activity, String name) {
        File file = new File(activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir(), name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
