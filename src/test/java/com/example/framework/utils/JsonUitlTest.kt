package com.example.framework.utils

import com.google.gson.JsonParser
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** JSON from a page becomes plain maps, lists and numbers, nested arrays included. */
class JsonUitlTest {
    @Test
    fun nestedArraysAndNumbersConvert() {
        val map = JsonParser.parseString("""{"ids":[1,{"price":"x","odds":1.50}],"ok":true}""")
            .asJsonObject.onToMap()

        assertEquals(mapOf("ids" to listOf(1L, mapOf("price" to "x", "odds" to BigDecimal("1.50"))), "ok" to true), map)
    }

    @Test
    fun exponentNumbersConvert() {
        // JSON.stringify writes small and large numbers with an exponent
        val map = JsonParser.parseString("""{"rate":1e-7,"total":2E+21}""").asJsonObject.onToMap()

        assertEquals(mapOf("rate" to BigDecimal("1e-7"), "total" to BigDecimal("2E+21")), map)
    }
}
