/*
 * Reports and clears the app's two cache directories. The size is the byte total of all files
 * under both, formatted in K, M or G.
 */
package com.example.framework.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's caches (internal and external cache directories).
 */
object DataCleanManager {

    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        // externalCacheDir is null when external storage is unavailable, and folderSize then
        // counts it as 0.
        size += folderSize(context.externalCacheDir)
        return formatSize(size.toDouble())
    }

    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        deleteDir(context.externalCacheDir)
    }

    private fun deleteDir(dir: File?) {
        // Only the contents are removed; the cache directories themselves stay.
        dir?.listFiles()?.forEach { if (it.isDirectory) it.deleteRecursively() else it.delete() }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    private fun formatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0K"
        val mb = kb / 1024
        // For example, 1,536,000 bytes is 1500 K and 1.46 M, so it shows as "1.46M". Anything
        // under 1024 bytes shows as "0K".
        if (mb < 1) return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        return BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
    }
}
