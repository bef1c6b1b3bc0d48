/*
 * Pairs an optional match with an optional recommendation; both default to null.
 */
package com.example.arouter.model.commone

data class Item(
    val match: GameModel? = null,
    val recommendRes:RecommendRes? = null
)
