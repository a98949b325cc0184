/*
 * Supplies the site-specific theme resource APK by copying it from the app's bundled assets into
 * internal storage and returning the copy. getApkFile resolves the current business site and skips
 * the sites listed in its check. For any other site it copies app_themes_res/app_theme_<site>.apk
 * to filesDir as app_theme_<site>_res.apk through copyAssetPackage. clearFile deletes that same
 * file. The in-memory initialized flag makes the first getApkFile call in each process copy the
 * asset again, even when an earlier copy is already on disk.
 */
package com.melderio.cyvonex.engine.base.res

import android.content.Context
import android.content.res.AssetManager
import com.melderio.cyvonex.engine.base.site.BusinessSiteEnum
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.utils.VLog
import java.io.File
import java.io.FileOutputStream

/**
 * ResourcesFactory 应用本地资源包加载工厂
 */
object ResourcesLoaderAssetImpl : ResourcesLoaderFactory {

    private const val TAG = "ResourcesLoaderAssetImpl"

    private const val INTERNAL_ASSETS_PATH = "app_themes_res"

    private const val OUTPUT_FILE_NAME = "app_theme_%s_res.apk"

    /**
     * Lives only as long as the process, so it is false again after a restart and forces one fresh
     * copy.
     */
    private var initialized = false

    /**
     * 获取Apk文件
     */
    override fun getApkFile(context: Context): File? {
        val currentSite = BusinessSiteManager.getCurrentSite(context)
        if (currentSite.isEmpty() || currentSite == BusinessSiteEnum.TIGER_SCHOOL.siteCode
            || currentSite == BusinessSiteEnum.HONG_KONG.siteCode || currentSite == BusinessSiteEnum.GLOBAL.siteCode) {
            return null
        }
        // For example, a site code of ab gives app_theme_ab_res.apk.
        val outputFileName = String.format(OUTPUT_FILE_NAME, currentSite)
        val resFile = File(context.filesDir.absolutePath, outputFileName)
        VLog.d(TAG, "getApkFile file exists: ${resFile.exists()} initialized: $initialized")
        try {
            if (!resFile.exists() || !initialized) {
                copyAssetPackage(context, "app_theme_${currentSite}", resFile)
                // copyAssetPackage logs and rethrows its exceptions, so this flag is set only
                // when the copy succeeded.
                initialized = true
                VLog.d(
                    TAG,
                    "copy apk asset[${ResourcesManager.getArchivePackageVerCode(context, resFile.absolutePath)}] complete."
                )
            }
        } catch (e: Exception) {
            // If opening the asset fails, any earlier file is left in place and is still returned
            // below; a failure during the copy has already deleted it.
            VLog.e(TAG, "getApkFile exception: ${e.stackTraceToString()}")
        }
        // This is returned for every site that passes the check above when the file exists;
        // otherwise callers get null.
        return if (resFile.exists()) resFile else null
    }

    /**
     * 拷贝资源
     */
    private fun copyAssetPackage(context: Context, theme: String, resFile: File) {
        try {
            val input = context.assets.open("$INTERNAL_ASSETS_PATH/$theme.apk", AssetManager.ACCESS_BUFFER)
            try {
                input.use { FileOutputStream(resFile).use { output -> it.copyTo(output) } }
            } catch (e: Exception) {
                resFile.delete()
                throw e
            }
        } catch (e: Exception) {
            VLog.e(TAG, "copyAssetPackage exception: ${e.stackTraceToString()}")
            throw e
        }
    }

    /**
     * 清理文件
     */
    override fun clearFile(context: Context) {
        val currentSite = BusinessSiteManager.getCurrentSite(context)
        // Unlike getApkFile, this makes no site check, so the name is built from whatever code the
        // site manager returns, even an empty one.
        val outputFileName = String.format(OUTPUT_FILE_NAME, currentSite)
        val resFile = File(context.filesDir.absolutePath, outputFileName)
        VLog.d(TAG, "clearFile resFile: $resFile exists: ${resFile.exists()}")
        if (resFile.exists()) {
            resFile.delete()
        }
    }
}
