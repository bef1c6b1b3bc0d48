/*
 * Shared contract for both row models: mRadio() exposes the score cell, the column ids fix each
 * SmartColumn slot, and the up, down and draw codes equal the statuses in
 * NearlyResultsLanBallModel.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model

interface NearlyResultsController {

    fun mRadio(): NearlyResultsRadio?

    companion object {
        const val courtNameColumnId: Int = 1
        const val homeNameColumnId: Int = 2
        const val radioColumnId: Int = 3
        const val wayNameColumnId: Int = 4

        const val letTheBallColumnId: Int = 5

        const val draw: Int = 3
        const val up: Int = 0
        const val down: Int = 1
    }
}
