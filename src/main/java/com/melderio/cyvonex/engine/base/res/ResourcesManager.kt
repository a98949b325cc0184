/*
 * Hands out one cached VKResources per Resources instance, building it the first time from the
 * context, assets, original resources and the asset-based loader factory. The cache lasts until
 * clearCacheResources empties it. resetResources only deletes the factory's copied APK and leaves
 * cached objects in place. The object also reads version codes from APK files on disk, which the
 * asset loader uses when logging a copy.
 */
package com.melderio.cyvonex.engine.base.res

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Build
import com.melderio.cyvonex.engine.utils.VLog

/**
 * VK资源包管理类
 */
object ResourcesManager {

    /**
     * Keyed by the Resources instance itself, so a different Resources object for the same context
     * gets its own VKResources entry.
     */
    private var mCacheResources: MutableMap<Resources, VKResources> = mutableMapOf()

    /**
     * 设置加载工厂
     */
    private val mFactory: ResourcesLoaderFactory = ResourcesLoaderAssetImpl

    /**
     * 获取Resources
     * @param context 上下文
     */
    fun getResources(context: Context): VKResources {
        val assets = context.assets
        val resources = context.resources

        return getResources(context, assets, resources)
    }

    /**
     * 获取资源
     *
     * @param context
     * @param resources 原始的资源
     */
    fun getResources(context: Context, assets: AssetManager, resources: Resources): VKResources {
        // 读取缓存
        var cachesRes = mCacheResources[resources]

        // cachesRes为空，创建新的
        if (cachesRes == null) {
            cachesRes = VKResources(context, assets, resources, mFactory)
            VLog.d(
                "VKResource",
                "build new cachesRes: $cachesRes > $resources > ${resources.configuration.locales}"
            )
            mCacheResources[resources] = cachesRes
        }
        return cachesRes
    }

    /**
     * 清理缓存的资源包
     */
    fun clearCacheResources() {
        VLog.d("VKResource", "clearCacheResources")
        mCacheResources.clear()
    }

    /**
     * 重置资源
     */
    fun resetResources(context: Context) {
        mFactory.clearFile(context)
    }

    //获取apk版本
    @Suppress("DEPRECATION")
    fun getArchivePackageVerCode(context: Context, apkPath: String): Long {
        // The returns inside run exit the whole function. Only a missing package info falls
        // through to 0, and an empty path also ends up there.
        return getArchivePackageInfo(context, apkPath)?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return this.longVersionCode
            } else {
                return this.versionCode.toLong()
            }
        } ?: 0L
    }

    @Suppress("DEPRECATION")
    fun getArchivePackageInfo(context: Context, apkPath: String): PackageInfo? {
        if (apkPath.isEmpty()) {
            return null
        }
        return context.packageManager.getPackageArchiveInfo(
            apkPath,
            PackageManager.GET_ACTIVITIES
        )
    }
}
