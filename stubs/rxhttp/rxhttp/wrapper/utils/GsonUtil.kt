// Stand-in for rxhttp's GsonUtil (the library is not served here): JSON to and from objects with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson<T>(json, type)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
