/*
 * Keeps a match score row that arrives as a JSON array, storing each converted element under its
 * array position. The companion constants name those positions. computerArray must run before the
 * accessors, which return null until it does.
 */
package com.example.home.ui.sub_page.ball_game.model

import android.util.SparseArray
import com.example.framework.utils.onToAny
import com.google.gson.JsonArray

/**
 * 球队得分情况
 * 0   // int   比赛ID
 * 1   // int   比赛状态id
 * 2   // 主队比分
 * 3   // 次队比分
 * 4   // 比赛时间
 * 5   // 比赛最终是否加时: [String] 0否 1是
 * 6   // 点球大战信息
 */
class FootballScoredModel: FootballGameFlag {
    companion object{
        const val id_Index = 0
        const val matchStatus_Index = 1
        const val home_Index = 2
        const val way_Index = 3
        const val matchTime_Index = 4
        const val matchEx_Index = 5
        const val redCardIndex = 2
        const val yellowIndex = 3
        //常规赛
        const val normalRadiusIndex = 0
        //半场淘汰赛
        const val halfRadiusIndex = 1
        //角球  伤害球
        const val angleBallIndex = 4
        //附加赛
        const val extraRadiusIndex = 5

        //点球大战
        const val dianQiuRadiusIndex = 6
    }
    private val mSArray = SparseArray<Any>()

    /**
     * A null array leaves the stored values unchanged. Entries are overwritten by index and never
     * removed, so values from a longer earlier array stay in place.
     */
    fun computerArray(mArray: JsonArray?){
        if (mArray == null){
            return
        }
        mArray.forEachIndexed { index, jsonElement ->
            val mAny = jsonElement.onToAny()
            mSArray.put(index,mAny)
        }
    }

    fun homeScrod(): Any?{
        return mSArray.get(home_Index)
    }
    fun wayScrod(): Any?{
        return mSArray.get(way_Index)
    }

    /**
     * Reads element 4 of the away-score entry, and gives null when that entry is missing or is not
     * a List.
     */
    fun normalRadius(): Any?{
        return wayScrod()?.let {
            if (it is List<*>){
                it[4]
            }else null
        }
    }

}
