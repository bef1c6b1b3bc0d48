/*
 * Models a user's five integer statistics and turns them into labelled values for a chart with one
 * axis per statistic. The companion constants are the shared keys that link every map and list
 * here. labMapMax gives each axis its scale maximum, labMapVal its numeric value and labMap its
 * display text, while unitList splits one axis maximum into evenly spaced tick labels.
 */
package com.example.arouter.my_lei_tai.model

public data class UserMilitaryVo (
    val allShareBonus: Int = 0,
    val hongIndex: Int = 0,
    val hotIndex: Int = 0,
    val matchTotal: Int = 0,
    val returnRate: Int = 0,
    val winningRate: Int = 0
) {

    companion object {
        const val LianHong = "连红"
        const val RenQi = "人气"
        const val ReBack = "回报率"
        const val mTargetOn = "命中率"
        const val mSpotCount = "场次数"
    }

    /**
     * Its order differs from labListMax, so callers needing a fixed axis order must choose one
     * list.
     */
    fun labList(): List<String> = listOf(LianHong, mTargetOn, RenQi, mSpotCount, ReBack)

    fun labListMax(): List<Pair<String, Float>> = listOf(
        LianHong to 10f,
        ReBack to 500f,
        mSpotCount to 500f,
        RenQi to 500f,
        mTargetOn to 100f
    )

    fun labMapMax(): Map<String, Float> = labListMax().toMap()

    fun labMap(): Map<String, Any> = mapOf(
        LianHong to hongIndex,
        ReBack to "${(returnRate / 100f).toInt()}%",
        RenQi to hotIndex,
        mSpotCount to matchTotal,
        mTargetOn to "$winningRate%"
    )

    fun labMapVal(): Map<String, Float> = mapOf(
        LianHong to (hongIndex.toFloat()),
        ReBack to (returnRate.toFloat() / 100),
        RenQi to (hotIndex.toFloat()),
        mSpotCount to (matchTotal.toFloat()),
        mTargetOn to (winningRate.toFloat())
    )

    fun unitList(webCount: Int, mLabelType: String): List<String> {
        val list = arrayListOf<String>()
        // An unknown label gives 0 here and matches no branch below, so the list comes back empty.
        val indexMax: Float = labMapMax()[mLabelType] ?: 0F

        // A zero or negative webCount counts as one step, which avoids dividing by zero.
        val usecount = if (webCount > 0) webCount else 1

        val unit = indexMax / usecount

        when (mLabelType) {
            LianHong -> {
                // The inclusive range gives usecount + 1 ticks; ReBack with webCount 4 has step
                // 125, giving 0%, 125%, 250%, 375% and 500%.
                for (i in 0..usecount) {
                    list.add((i * unit).toInt().toString())
                }
            }
            ReBack -> {
                for (i in 0..usecount) {
                    list.add("${(i * unit).toInt()}%")
                }
            }
            RenQi -> {
                for (i in 0..usecount) {
                    list.add((i * unit).toInt().toString())
                }
            }
            mTargetOn -> {
                for (i in 0..usecount) {
                    list.add("${(i * unit).toInt()}%")
                }
            }
            mSpotCount -> {
                for (i in 0..usecount) {
                    list.add((i * unit).toInt().toString())
                }
            }
        }

        return list
    }
}
