/*
 * Multi-item list row wrapping one Data record; type, which defaults to 1, serves as its view
 * type.
 */
package com.example.home.ui.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OutsManMatchBean(
    var type: Int = 1,
    val data: Data
) : MultiItemEntity {

    /**
     * Computed on each read, so reassigning type changes it.
     */
    override val itemType: Int get() = type

    data class Data(
        val id: Int,
        val logo: String,
        val name: String,
        val numbers: String,
        val statsAssists: Int,
        val statsBackboard: Int,
        val statsPoint: Int,
        val statsType: Int,
        val statsValue: String
    )
}
