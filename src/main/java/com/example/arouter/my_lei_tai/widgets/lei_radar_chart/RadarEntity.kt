/*
 * Holds one spoke's label texts and its value against a maximum.
 */
package com.example.arouter.my_lei_tai.widgets.lei_radar_chart

data class RadarEntity(
    val label: String,
    val subLabel: String,
    val currentVale: Float,
    val maxVale: Float,
    val mStepUnit: List<String>? = null
)
