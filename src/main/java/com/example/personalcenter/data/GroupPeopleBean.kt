/*
 * Wraps a single non-null image string in a data class.
 */
package com.example.personalcenter.data

data class GroupPeopleBean(
    val img: String,
)
