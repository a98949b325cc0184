package com.melderio.cyvonex.engine.base.res

import android.content.Context
import java.io.File

/**
 * 本地资源加载工厂接口
 */
interface ResourcesLoaderFactory {

    /**
     * 获取Apk文件
     * @param context 上下文
     * @return 成功返回文件
     */
    fun getApkFile(context: Context): File?

    /**
     * 清理文件
     * @param context 上下文
     */
    fun clearFile(context: Context)
}
