/*
 * Turns one group's children into table rows that share its type and compare their water levels
 * row by row.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model

data class OuYaVsModel constructor(

    var mType: String = "",

    var mChildren: List<OuYaVsColumnModel> = emptyList()

) {

    fun createModel(): List<OuYaVsColumnModel> {
        val models = mutableListOf<OuYaVsColumnModel>()
        val type = mType
        var preHomeWaterLeveModel: WaterLeveModel? = null
        var preWayWaterLeveModel: WaterLeveModel? = null
        mChildren.forEach {
            it.mType = type
            it.parentModel = this
            // Each water level is linked to the previous row's value on the same side, so the
            // first row gets null and shows the neutral color; a null side in one row leaves the
            // row below with nothing to compare against.
            it.homeWaterLeve?.preWaterLeveModel = preHomeWaterLeveModel
            it.wayWaterLeve?.preWaterLeveModel = preWayWaterLeveModel
            models.add(it)
            preHomeWaterLeveModel = it.homeWaterLeve
            preWayWaterLeveModel = it.wayWaterLeve
        }

        if (models.isNotEmpty()) {
            models.first().isDrawBottomDivider = true
        }

        return models
    }

}
