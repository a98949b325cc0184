package com.melderio.cyvonex.engine.utils;

import android.os.Environment;

/**
 * Root of the files the app keeps on shared storage.
 */
public class StoragePaths {
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
