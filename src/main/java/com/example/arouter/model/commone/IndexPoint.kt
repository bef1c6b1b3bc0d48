/*
 * Holds two optional string lists, jc and jcrang, both null by default.
 */
package com.example.arouter.model.commone

data class IndexPoint(
    val jc: List<String>? = null,
    val jcrang: List<String>? = null,
)
