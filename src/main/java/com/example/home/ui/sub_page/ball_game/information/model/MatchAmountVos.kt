/*
 * Wraps an optional list of SubMatchAmountVos entries, which is null until set.
 */
package com.example.home.ui.sub_page.ball_game.information.model

data class MatchAmountVos(
    var list: List<SubMatchAmountVos>? = null
)
