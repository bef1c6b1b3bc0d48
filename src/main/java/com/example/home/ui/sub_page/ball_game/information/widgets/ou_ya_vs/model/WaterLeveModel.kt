/*
 * Holds one side's water level and derives its display text and its color by comparing it with the
 * previous value linked through preWaterLeveModel.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.ou_ya_vs.model

import com.example.arouter.R

data class WaterLeveModel(

    var preWaterLeveModel: WaterLeveModel? = null,

    val mType: Int = home,

    var mValue: Float = 0f

) {

    companion object {

        const val home = 0

        const val way = 1

        fun createHome(preWaterLeveModel: WaterLeveModel? = null, mValue: Float = 0f): WaterLeveModel {
            return WaterLeveModel(preWaterLeveModel = preWaterLeveModel, mType = home, mValue = mValue)
        }

        fun createWay(preWaterLeveModel: WaterLeveModel? = null, mValue: Float = 0f): WaterLeveModel {
            return WaterLeveModel(preWaterLeveModel = preWaterLeveModel, mType = way, mValue = mValue)
        }

    }

    fun onTextColor(): Int {
        // For example, a previous value of 1.90 and a current value of 1.85 give an offset of
        // 0.05, which is above zero, so the red resource is returned; an equal or higher value
        // gives green, and with no previous model the neutral color is returned.
        val offset = (preWaterLeveModel?.mValue ?: 0f) - mValue
        return preWaterLeveModel?.let {
            if (offset > 0) {
                R.color.color_deep_red4
            } else {
                R.color.color_deep_green
            }
        } ?: kotlin.run {
            R.color.color_333333
        }
    }

    fun onContent(): String {

        // The value is shown with two decimals and a side prefix, so 1.5 as home gives 主1.50; an
        // mType other than home or way gives an empty string.
        val format = String.format("%.2f", mValue)
        return when (mType) {
            home -> "主$format"
            way -> "客$format"
            else -> ""
        }
    }

}
