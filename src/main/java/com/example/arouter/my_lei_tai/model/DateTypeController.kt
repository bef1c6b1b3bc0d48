package com.example.arouter.my_lei_tai.model

import java.io.Serializable

/**
 * Every member except toString has a default, so an implementor must override only toString.
 */
interface DateTypeController : Serializable {
    fun setDateType(mType:Int){}
    fun forecastCode():String=""

    override fun toString(): String

    companion object {
        const val mDurationTypeDay = 1
        const val mDurationTypeWeek = 2
        const val mDurationTypeMouth = 3

        // Maps a duration type code to the class its data is parsed into.
        fun modelClazz(mTye: String): Class<*> {
            // Codes other than "1", "2" and "3" fall back to DateType, so only "2" maps to a
            // different class.
            return mapOf(
                "1" to DateType::class.java
                , "2" to DateWeekType::class.java
                , "3" to DateType::class.java
            )[mTye] ?: DateType::class.java
        }
    }
}
