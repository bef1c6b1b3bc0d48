/*
 * Marks a fan square row in a list with fixed item type 3000.
 */
package com.example.arouter.model.commone

class BallFanSquareModel : FootballNewsEntity {
    override fun getItemType(): Int = onItemType()
    companion object {
        fun onItemType(): Int {
            return 3000
        }
    }
}
