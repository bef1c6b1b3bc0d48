/*
 * Converts Gson trees into plain Kotlin values by recursing through onToAny: objects become
 * insertion-ordered maps, arrays become lists, JSON null becomes null, and primitives become
 * Boolean, String or a number narrowed by toNumber.
 */
package com.example.framework.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LazilyParsedNumber

import java.math.BigDecimal
import java.math.BigInteger

fun JsonElement.onToAny(): Any? {
    return when (this) {
        is JsonObject -> onToMap()
        is JsonArray -> onToList()
        is JsonPrimitive -> onToAny()
        else -> null
    }
}

fun JsonObject.onToMap(): Map<String, Any?> {
    val result = linkedMapOf<String, Any?>()
    for (entry in entrySet()) {
        result[entry.key] = entry.value.onToAny()
    }
    return result
}

fun JsonArray.onToList(): List<Any?> {
    val result = ArrayList<Any?>()
    for (element in this) {
        result.add(element.onToAny())
    }
    return result
}

fun JsonPrimitive.onToAny(): Any {
    return when {
        isBoolean -> asBoolean
        isNumber -> asNumber.toNumber()
        else -> asString
    }
}

fun Number.toNumber(): Number {
    return when (this) {
        is LazilyParsedNumber -> {
            val s = toString()
            // A decimal or exponent form stays a Double only if the Double prints back as the same
            // text; "1.5" does, but "1e5" prints as "100000.0" and so becomes BigDecimal.
            return if (s.contains(".") || s.contains("e") || s.contains("E")) {
                val asDouble = this.toDouble()
                if (asDouble.toString() == s) {
                    asDouble
                } else {
                    BigDecimal(s)
                }
            } else {
                // Integer text becomes Long when it round-trips, as "42" does; text beyond Long
                // range does not and becomes BigInteger.
                val asLong = toLong()
                if (
                    asLong.toString() == s
                ) {
                    asLong
                } else {
                    BigInteger(s)
                }
            }
        }
        else -> this
    }
}
