// Stand-in for rxhttp's JsonUtil (the library is not served here): a Gson JsonObject as a plain map, with
// strings, booleans, numbers (whole numbers as Int or Long, others as Double), nested maps and lists.
package rxhttp.wrapper.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object JsonUtil {

    @JvmStatic
    fun toMap(json: JsonObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for ((k, v) in json.entrySet()) map[k] = toAny(v)
        return map
    }

    @JvmStatic
    fun toList(json: JsonArray): List<Any?> = json.map { toAny(it) }

    private fun toAny(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> toMap(e.asJsonObject)
        e.isJsonArray -> toList(e.asJsonArray)
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> number(e.asString)
        else -> e.asString
    }

    private fun number(text: String): Number {
        if (text.none { it == '.' || it == 'e' || it == 'E' }) {
            val l = text.toLongOrNull()
            if (l != null) return if (l in Int.MIN_VALUE..Int.MAX_VALUE) l.toInt() else l
        }
        return text.toDouble()
    }
}
