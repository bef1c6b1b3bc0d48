/*
 * A FootballNewsEntity carrying one URL, reporting item type 8 from its companion.
 */
package com.example.arouter.model.commone

data class WorldCupModel(
    val url: String,
) : FootballNewsEntity {
    override fun getItemType(): Int = onItemType()

    companion object {
        fun onItemType(): Int = 8
    }
}
