/*
 * Chooses the storage backend for an upload by comparing the name with the factory strings of
 * SupportFactory.KODO and SupportFactory.OSS, and logs the choice.
 */
package app.upload;

import android.content.Context;

import cloud.CloudStorage;
import cloud.OssStorage;
import kodo.KodoStorage;
import logger.AppLogger;
import cyvonex.app.uploadsdk.enums.SupportFactory;

public class CloudFactory {
    /**
     * Any other name, including null, returns null, which UploadWrapper reports as an invalid
     * factory; only OssStorage receives the Context.
     */
    public static CloudStorage createFactory(Context context, String name) {
        if (SupportFactory.KODO.getFactory().equals(name)) {
            AppLogger.log("CloudFactory", "七牛负责本次上传");
            return new KodoStorage();
        } else if (SupportFactory.OSS.getFactory().equals(name)){
            AppLogger.log("CloudFactory", "阿里云负责本次上传");
            return new OssStorage(context);
        }
        AppLogger.log("CloudFactory","SDK不支持该厂商上传");
        return null;
    }
}
