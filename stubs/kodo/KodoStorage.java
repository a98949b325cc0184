package kodo;

import java.io.File;

import cloud.LocalBucketStorage;

/**
 * Stand-in for the upload SDK's Qiniu Kodo backend: stores under the temp folder's kodo folder
 * (the app's cache folder on a device).
 */
public class KodoStorage extends LocalBucketStorage {
    public KodoStorage() {
        super(new File(System.getProperty("java.io.tmpdir"), "kodo"));
    }
}
