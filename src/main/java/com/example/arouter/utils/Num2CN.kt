package com.example.arouter.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Large amounts in Chinese units: below 10 000 as they are, then in 万 and 亿 with at most two
 * decimals (12 500 000 gives "1250万", 150 000 000 gives "1.5亿").
 */
object Num2CN {

    fun numberOfConversion2(number: Number): String {
        val value = BigDecimal(number.toString())
        val (unit, divisor) = when {
            value.abs() >= BigDecimal(100_000_000) -> "亿" to BigDecimal(100_000_000)
            value.abs() >= BigDecimal(10_000) -> "万" to BigDecimal(10_000)
            else -> "" to BigDecimal.ONE
        }
        return value.divide(divisor, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + unit
    }
}
