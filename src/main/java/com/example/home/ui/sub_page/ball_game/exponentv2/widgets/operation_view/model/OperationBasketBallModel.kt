/*
 * Carries basketball data for the operation panels as three replaceable lists, ya, ou and big,
 * each typed to the matching panel's basketball model, and is accepted anywhere an OperationModel
 * is expected.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model

import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.OuPanelBasketBallSubModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallBasketBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelBasketBallModel

class OperationBasketBallModel(
    var ya: List<YaPanelBasketBallModel>,
    var ou: List<OuPanelBasketBallSubModel>,
    var big: List<SizeBallBasketBallModel>,
): OperationModel
