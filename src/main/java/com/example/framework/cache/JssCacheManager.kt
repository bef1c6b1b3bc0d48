package com.example.framework.cache

import com.example.framework.global.AppGlobals
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Files kept by the app under a key: [save]/[getCache] hold bytes in the cache directory (the
 * system may clear them), [savePersistence]/[getCacheFromPersistence] hold Serializable objects in
 * the files directory.
 */
object JssCacheManager {

    interface QueryListener22 {
        fun onQuerySucceed(result: Any?)
        fun onQueryFailed()
    }

    private fun cacheFile(key: String): File =
        File(File(AppGlobals.getApplication().cacheDir, "jss_cache"), fileName(key))

    private fun persistenceFile(key: String): File =
        File(File(AppGlobals.getApplication().filesDir, "jss_persistence"), fileName(key))

    private fun fileName(key: String): String = key.replace(Regex("[^A-Za-z0-9._-]"), "_")

    @JvmStatic
    fun save(key: String, data: ByteArray) {
        val file = cacheFile(key)
        file.parentFile?.mkdirs()
        file.writeBytes(data)
    }

    /**
     * Hands the bytes saved under [key] to [callback], or null when there are none.
     */
    @JvmStatic
    fun getCache(key: String, callback: (Any?) -> Unit) {
        val file = cacheFile(key)
        callback(if (file.exists()) file.readBytes() else null)
    }

    /**
     * Keeps [value] under [key]; a null (or not Serializable) value removes what was kept.
     */
    @JvmStatic
    fun savePersistence(key: String, value: Any?) {
        val file = persistenceFile(key)
        if (value !is Serializable) {
            file.delete()
            return
        }
        file.parentFile?.mkdirs()
        try {
            ObjectOutputStream(file.outputStream()).use { it.writeObject(value) }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
    }

    @JvmStatic
    fun getCacheFromPersistence(key: String, listener: QueryListener22) {
        val file = persistenceFile(key)
        val result = try {
            if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (result != null) listener.onQuerySucceed(result) else listener.onQueryFailed()
    }
}
