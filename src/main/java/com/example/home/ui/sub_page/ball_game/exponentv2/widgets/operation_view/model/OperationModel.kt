/*
 * Empty marker type; OuPanel.onRefresh tells its implementations apart by runtime type checks.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.model

interface OperationModel
