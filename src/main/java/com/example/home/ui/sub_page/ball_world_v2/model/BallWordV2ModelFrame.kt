/*
 * Immutable holder of optional on-sale, history and combined model lists, plus a last-page flag.
 */
package com.example.home.ui.sub_page.ball_world_v2.model

data class BallWordV2ModelFrame(
    val onSales: List<BallWordV2Model>? = null,
    val onHistory: List<BallWordV2Model>? = null,
    val allDatas: List<BallWordV2Model>? = null,
    val isLastPage: Boolean = false
) : BallWordV2ModelIdeal
