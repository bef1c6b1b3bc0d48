package com.example.arouter.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic for odds, ratios and sizes (Double alone gives 0.1 + 0.2 = 0.30000000000000004).
 */
object BigDecimalUtil {

    private fun Number.decimal(): BigDecimal = BigDecimal(toString())

    fun add(v1: Number, v2: Number): Double = v1.decimal().add(v2.decimal()).toDouble()

    fun mul(v1: Number, v2: Number): Double = v1.decimal().multiply(v2.decimal()).toDouble()

    /**
     * v1 / v2 to [scale] decimals, rounded half up. A zero divisor throws, as the division would.
     */
    fun div(v1: Number, v2: Number, scale: Int = 10): Double =
        v1.decimal().divide(v2.decimal(), scale, RoundingMode.HALF_UP).toDouble()

    /**
     * At most two decimals, trailing zeros dropped: 0.855 gives "0.86", 1.50 gives "1.5", 2.0 gives "2".
     */
    fun getNoMoreThanTwoDigits(number: Double): String =
        BigDecimal(number.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
