/*
 * Clears and measures the app's cache, which covers Glide's memory and disk caches plus the
 * internal and, when present, external cache directories. clearAllCache clears Glide memory on the
 * calling thread. It then starts an IO coroutine that clears Glide's disk cache, empties each
 * directory from getCacheDirs, and passes the recomputed size from getCacheSize to the callback on
 * the main dispatcher. getCacheSize sums file lengths recursively through getFolderSize and
 * formats the total with getFormatSize in 1024-based units.
 */
package com.melderio.cyvonex.engine.business.utils

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide

object AppCacheUtil {

    /**
     * Call this from the main thread, because clearImageMemoryCache skips its work on any other
     * thread. The callback gets the formatted size left after clearing, or an empty string if
     * measuring failed.
     */
    fun clearAllCache(context: Context, finish: (String) -> Unit) {
        //清除内存
        clearImageMemoryCache(context)

        CoroutineScope(Dispatchers.IO).launch {
            //清除磁盘
            clearImageDiskCache(context)
            //清除目录（包括外存）
            getCacheDirs(context).forEach {
                // Passing false keeps the cache root directories themselves and deletes only what
                // they contain.
                deleteFolderFile(it.absolutePath, false)
            }

            withContext(Dispatchers.Main) {
                // The size is measured again after deletion, so anything that could not be removed
                // still counts.
                finish(getCacheSize(context))
            }
        }
    }

    /**
     * The internal cache directory is always listed. externalCacheDir is null when external
     * storage is unavailable, and then the list has only one entry.
     */
    private fun getCacheDirs(context: Context): ArrayList<File> {
        val list = ArrayList<File>()
        list.add(File(context.cacheDir.absolutePath))
        val externalDir = context.externalCacheDir
        externalDir?.let {
            list.add(File(externalDir.absolutePath))
        }
        return list
    }


    fun clearImageDiskCache(context: Context) {
        try {
            // Glide's clearDiskCache must not run on the main thread. On the main thread it is
            // moved to an IO coroutine and this method returns before clearing ends; on any other
            // thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                CoroutineScope(Dispatchers.IO).launch {
                    Glide.get(context).clearDiskCache()
                }
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Off the main thread this method does nothing and reports no error.
     */
    fun clearImageMemoryCache(context: Context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works depth first: each child is handled with deleteThisPath true, so files go first. A
     * directory is then removed only if it ended up empty. A file that fails to delete keeps every
     * directory above it, and an empty or null path is ignored.
     */
    private fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    file.listFiles()?.forEach {
                        deleteFolderFile(it.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else {
                        // listFiles returns null on an I/O error, and then the directory is left
                        // in place.
                        file.listFiles()?.let {
                            if (it.isEmpty()) {
                                file.delete()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取缓存大小
     *
     * @return 返回格式化后的大小
     */
    fun getCacheSize(context: Context): String {
        try {
            var allSize = 0L
            val list = getCacheDirs(context)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                allSize += getFolderSize(file)
            }
            return getFormatSize(allSize.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This empty string is returned only when an exception interrupted the sizing.
        return ""
    }

    /**
     * listFiles is null for a plain file or an unreadable directory, so such an argument counts as
     * 0 rather than its length.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0L
        try {
            val subs = file.listFiles()
            subs?.forEach {
                size += if (it.isDirectory) {
                    getFolderSize(it)
                } else {
                    it.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     *
     * @return 返回格式化后的大小
     */
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1024, keeping two decimals
        // rounded half up. For example, 5,000,000 bytes gives 4882.81 KB, then 4.768 MB, which is
        // shown as "4.77MB". Under 1024 bytes the raw Double is printed, for example "500.0Byte".
        val kiloByte: Double = size / 1024
        if (kiloByte < 1) {
            return "${size}Byte"
        }

        val megaByte: Double = kiloByte / 1024
        if (megaByte < 1) {
            // Building the BigDecimal from the string keeps the decimal digits as printed instead
            // of the double's exact binary expansion.
            val result1 = BigDecimal(kiloByte.toString())
            return "${result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
        }

        val gigaByte: Double = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return "${result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
        }

        val teraBytes: Double = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return "${result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
        }

        val result4 = BigDecimal(teraBytes)
        return "${result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
    }
}
