/*
 * Holds one dealer's values as immutable fields that default to empty text or zero, so an instance
 * can be built from any subset of named arguments.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

data class OuPanelBasketBallSubModel(
    val dealer: String = "",
    val id: String = "",
    val indexs: Int = 0,
    val jcrq: String = "",
    val kellyLossB: Float = 0.0F,
    val kellyLossE: Float = 0.0F,
    val kellyTieB: Float = 0.0F,
    val kellyTieE: Float = 0.0F,
    val kellyWinB: Float = 0.0F,
    val kellyWinE: Float = 0.0F,
    val loddsB: Float = 0.0F,
    val loddsE: Float = 0.0F,
    val toddsB: Float = 0.0F,
    val toddsE: Float = 0.0F,
    val woddsB: Float = 0.0F,
    val woddsE: Float = 0.0F
) {
    /**
     * Lists every constructor field in the same format a data class would generate; a newly added
     * field must also be added here to show up.
     */
    override fun toString(): String {
        return "OuPanelBasketBallSubModel(dealer=$dealer, id=$id, indexs=$indexs, jcrq=$jcrq, kellyLossB=$kellyLossB, kellyLossE=$kellyLossE, kellyTieB=$kellyTieB, kellyTieE=$kellyTieE, kellyWinB=$kellyWinB, kellyWinE=$kellyWinE, loddsB=$loddsB, loddsE=$loddsE, toddsB=$toddsB, toddsE=$toddsE, woddsB=$woddsB, woddsE=$woddsE)"
    }


}
