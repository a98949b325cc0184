/*
 * Points at a fixed app-external.apk in the app's internal files directory: getApkFile always
 * returns that File whether or not it exists, and clearFile deletes it when present.
 */
package com.melderio.cyvonex.engine.base.res

import android.content.Context
import java.io.File

/**
 * 对内资源包加载工厂
 * 加载内部资源文件
 */
object ResourcesLoaderImpl : ResourcesLoaderFactory {

    private const val EXTERNAL_FILE_NAME = "app-external.apk"

    /**
     * 清理文件
     */
    override fun clearFile(context: Context) {
        val file = getApkFile(context)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取Apk文件
     */
    override fun getApkFile(context: Context): File {
        return File(context.filesDir, EXTERNAL_FILE_NAME)
    }
}
