/*
 * Declares how a panel is refreshed with an operation model and how it reports whether it already
 * holds data. It also declares how a panel receives page requests, where pageIntent defaults to an
 * empty body.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.controller

import com.example.home.ui.sub_page.ball_game.exponentv2.detail.model.PageModelModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model.OperationModel

interface RefreshController {

    fun onRefresh(model: OperationModel? = null)

    fun isInitData(): Boolean

    fun pageIntent(mParams: PageModelModel){}
}
