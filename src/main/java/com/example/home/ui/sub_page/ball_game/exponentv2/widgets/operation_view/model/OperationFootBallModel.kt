/*
 * Carries football data for the operation panels as three replaceable lists, ya, ou and big, each
 * typed to the matching panel's football model, and is accepted anywhere an OperationModel is
 * expected.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model

import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model.OuPanelFootBallSubModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallFootBallModel
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model.YaPanelFootBallModel

class OperationFootBallModel(
    var ya: List<YaPanelFootBallModel>,
    var ou: List<OuPanelFootBallSubModel>,
    var big: List<SizeBallFootBallModel>,
): OperationModel
