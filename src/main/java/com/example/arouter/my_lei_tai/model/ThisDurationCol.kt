/*
 * Pairs a tag name with its value, both strings that default to empty.
 */
package com.example.arouter.my_lei_tai.model

data class ThisDurationCol(
    val tagName: String = "",
    val tagValue: String = ""
)
