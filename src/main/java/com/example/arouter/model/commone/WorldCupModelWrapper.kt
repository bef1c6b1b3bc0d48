/*
 * Wraps a WorldCupModel as a FootballNewsEntity whose item type, 8, equals WorldCupModel's.
 */
package com.example.arouter.model.commone

data class WorldCupModelWrapper(val entity: WorldCupModel) : FootballNewsEntity {
    override fun getItemType(): Int = onItemType()

    companion object {
        fun onItemType(): Int = 8
    }
}
