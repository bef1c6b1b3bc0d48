/*
 * Describes a ranking tag whose mType of 1, 2 or 3 picks a label for yesterday's, last week's or
 * last month's rank, along with a color resource.
 */
package com.example.arouter.my_lei_tai.model

import com.example.arouter.R

data class HonorList(
    val tagValue: String = "",
    val mType: Int,
    val onTextColor: Int = -1
) {
    companion object {
        fun honorList(): List<Int> {
            return listOf(
                1, 2, 3
            )
        }
    }

    fun text(): String {
        return when (mType) {
            1 -> {
                "昨日排名"
            }

            2 -> {
                "上周排名"
            }

            3 -> {
                "上月排名"
            }

            else -> {
                ""
            }
        }
    }

    fun textColor(): Int {
        // A positive onTextColor overrides the per-type color. The default of -1 falls through, so
        // type 1 gets orange and all other types get black.
        if (onTextColor > 0) {
            return onTextColor
        }

        return when (mType) {
            1 -> {
                R.color.color_orange
            }

            else -> {
                R.color.black
            }
        }
    }

}
