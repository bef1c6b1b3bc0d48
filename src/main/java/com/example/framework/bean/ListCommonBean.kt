/*
 * Bundles a list with a time string and converts it to and from bytes with Java serialization.
 * toByteArray serializes the whole bean, and toObject reads back whatever object the bytes hold,
 * without a type. Both methods catch every Exception: toByteArray then returns an empty array and
 * toObject returns null.
 */
package com.example.framework.bean

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class ListCommonBean<T> constructor(val data: List<T>,val time:String): Serializable {

    fun toByteArray(): ByteArray {
        var bos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        return try {
            bos = ByteArrayOutputStream()
            oos = ObjectOutputStream(BufferedOutputStream(bos))
            // Every element of data must itself be Serializable. Otherwise writeObject throws
            // NotSerializableException and the catch returns an empty array.
            oos.writeObject(this)
            // Flushing moves the buffered bytes into bos before they are copied out. Without it,
            // the array could lack the tail of the stream.
            oos.flush()
            bos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        } finally {
            try {
                bos?.close()
                oos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        fun toObject(data: ByteArray): Any? {
            var bis: ByteArrayInputStream? = null
            var ois: ObjectInputStream? = null
            return try {
                bis = ByteArrayInputStream(data)
                ois = ObjectInputStream(BufferedInputStream(bis))
                ois.readObject()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                try {
                    bis?.close()
                    ois?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
