/*
 * Wraps a company flag and derives two values from it through shared exponentv2 mapping functions:
 * a lowercase request key and a display name.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

import com.example.home.ui.sub_page.ball_game.exponentv2.companyNameMap
import com.example.home.ui.sub_page.ball_game.exponentv2.companyNameMapHider
import com.example.home.ui.sub_page.ball_game.exponentv2.mapValueToKey
import java.util.Locale

data class ExponentDetailCompanyNameModel(
    var flag: String
) {
    fun requestValue() = mapValueToKey(companyNameMap(flag)).lowercase(Locale.getDefault())

    /**
     * Display text comes from companyNameMapHider rather than from the raw flag.
     */
    override fun toString() = companyNameMapHider(flag)
}
