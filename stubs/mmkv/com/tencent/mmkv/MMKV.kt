// Stand-in for Tencent MMKV (the served artifact needs its native library, which does not load on the JVM):
// a key-value store kept in one file per id under <filesDir>/mmkv. Each change is written through to the
// file, and a store opened again (same id, same or a later process) reads the values back.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

class MMKV private constructor(private val file: File) {
    private val values = LinkedHashMap<String, Any>()

    init {
        if (file.exists()) load()
    }

    fun encode(key: String?, value: String?): Boolean = put(key, value)

    fun encode(key: String?, value: Boolean): Boolean = put(key, value)

    fun encode(key: String?, value: Int): Boolean = put(key, value)

    fun encode(key: String?, value: Parcelable?): Boolean = put(key, value?.let { marshall(it) })

    fun decodeString(key: String?): String? = decodeString(key, null)

    /**
     * A value stored as another type gives the default here; MMKV keeps no type with a value, so
     * this check belongs to the stub alone.
     */
    @Synchronized
    fun decodeString(key: String?, defaultValue: String?): String? = values[key] as? String ?: defaultValue

    fun decodeBool(key: String?): Boolean = decodeBool(key, false)

    @Synchronized
    fun decodeBool(key: String?, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    fun decodeInt(key: String?): Int = decodeInt(key, 0)

    @Synchronized
    fun decodeInt(key: String?, defaultValue: Int): Int = values[key] as? Int ?: defaultValue

    @Synchronized
    fun <T : Parcelable> decodeParcelable(key: String?, tClass: Class<T>): T? {
        val bytes = values[key] as? ByteArray ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Synchronized
    fun removeValueForKey(key: String?) {
        if (key != null && values.remove(key) != null) save()
    }

    @Synchronized
    fun clearAll() {
        values.clear()
        save()
    }

    /** A null value removes the key, as storing nothing would. */
    @Synchronized
    private fun put(key: String?, value: Any?): Boolean {
        if (key == null) return false
        if (value == null) values.remove(key) else values[key] = value
        save()
        return true
    }

    private fun marshall(value: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Rewrites the whole store into a .tmp file and renames it over the store on every change,
     * unlike MMKV, which appends changes to a memory-mapped file.
     */
    private fun save() {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(values.size)
            for ((k, v) in values) {
                out.writeUTF(k)
                when (v) {
                    is String -> { out.writeByte(T_STRING); writeBytes(out, v.toByteArray()) }
                    is Boolean -> { out.writeByte(T_BOOL); out.writeBoolean(v) }
                    is Int -> { out.writeByte(T_INT); out.writeInt(v) }
                    is ByteArray -> { out.writeByte(T_BYTES); writeBytes(out, v) }
                }
            }
        }
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeBytes(bytes.toByteArray())
        if (!tmp.renameTo(file)) {
            file.writeBytes(tmp.readBytes())
            tmp.delete()
        }
    }

    private fun load() {
        DataInputStream(ByteArrayInputStream(file.readBytes())).use { input ->
            repeat(input.readInt()) {
                val k = input.readUTF()
                values[k] = when (input.readByte().toInt()) {
                    T_STRING -> String(readBytes(input))
                    T_BOOL -> input.readBoolean()
                    T_INT -> input.readInt()
                    else -> readBytes(input)
                }
            }
        }
    }

    private fun writeBytes(out: DataOutputStream, b: ByteArray) {
        out.writeInt(b.size)
        out.write(b)
    }

    private fun readBytes(input: DataInputStream): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }

    companion object {
        private const val T_STRING = 1
        private const val T_BOOL = 2
        private const val T_INT = 3
        private const val T_BYTES = 4

        private var rootDir: File? = null
        private val opened = HashMap<String, MMKV>()

        /** Sets the folder the stores live in (<filesDir>/mmkv) and returns its path. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            if (dir != rootDir) opened.clear()
            rootDir = dir
            return dir.path
        }

        /** The store with this id; the same instance for the same id until initialize points elsewhere. */
        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return opened.getOrPut(mmapID) { MMKV(File(dir, mmapID)) }
        }
    }
}
