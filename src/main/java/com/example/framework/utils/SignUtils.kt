package com.example.framework.utils

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest

/**
 * Request signature: the fields of a JSON object, less the signature field itself and empty
 * values, sorted by name and joined as name=value&..., then MD5 in lower-case hex.
 */
object SignUtils {

    @JvmStatic
    fun getSign(json: String, signKey: String): String {
        val obj: JsonObject = JsonParser.parseString(json).asJsonObject
        val text = obj.keySet().sorted()
            .filter { it != signKey && !obj[it].isJsonNull }
            .map { it to obj[it].let { v -> if (v.isJsonPrimitive) v.asString else v.toString() } }
            .filter { it.second.isNotEmpty() }
            .joinToString("&") { "${it.first}=${it.second}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
