/*
 * Turns the world-cup JSON of a news feed into one list item holding group tables and player
 * rankings, all Parcelable so screens can pass them on in bundles. The parse re-reads the element
 * as a WorldCupModel through Gson and links it to this model's parent. Nested types form a tree
 * running from season to group to team row, and from rank entry to player.
 */
package com.example.arouter.model

import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.commone.FootballNewsEntity
import com.google.gson.JsonElement
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * The world-cup block of the news feed (content type 8): the group tables ([pointRank]) and the
 * player rankings ([playRank]); the score-board and scorer screens read the same shapes.
 */
class WorldCupModel(
    val pointRank: MutableList<PointRank> = mutableListOf(),
    val playRank: MutableList<PlayRank> = mutableListOf()
) : BallNewsListModelImp() {

    override fun getItemType(): Int = FootballNewsEntity.mWorldCup

    override fun getParseKey(): String = "worldCup"

    override fun getClazzModel(): Type = WorldCupModel::class.java

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        // Without JSON the base class's own result is returned.
        json ?: return super.onParseJson(json)
        // The element is written back to JSON text and read again as a WorldCupModel, so a present
        // element always yields a one-item list. The new object then takes this model's parent,
        // which Gson does not fill in.
        return listOf(GsonUtils.fromJson<WorldCupModel>(GsonUtils.toJson(json), getClazzModel()).also {
            it.setParent(parentModel)
        })
    }

    /**
     * One season's table, in groups.
     */
    @Parcelize
    data class PointRank(
        val seasonTableGroupList: MutableList<SeasonTableGroup> = mutableListOf()
    ) : Parcelable {

        /**
         * Unlike the other fields, select is a var, so it can change after parsing.
         */
        @Parcelize
        data class SeasonTableGroup(
            val groupName: String = "",
            val seasonTableDetailList: MutableList<SeasonTableDetail> = mutableListOf(),
            var select: Boolean = false
        ) : Parcelable {

            /**
             * One team's row in a group, with its total, won, draw and loss counts, goals for and
             * against, and points, which arrive as text while the counts are Int.
             */
            @Parcelize
            data class SeasonTableDetail(
                val position: Int = 0,
                val logo: String = "",
                val teamShortName: String = "",
                val total: Int = 0,
                val won: Int = 0,
                val draw: Int = 0,
                val loss: Int = 0,
                val goals: Int = 0,
                val goalsAgainst: Int = 0,
                val points: String = ""
            ) : Parcelable
        }
    }

    /**
     * One player's statistics in the rankings.
     */
    @Parcelize
    data class PlayRank(
        val player: Player = Player(),
        val goals: Int = 0,
        val assists: Int = 0,
        val shots: Int = 0,
        val shots_on_target: Int = 0,
        val passes: Int = 0,
        val passes_accuracy: Int = 0,
        val key_passes: Int = 0,
        val fouls: Int = 0,
        val was_fouled: Int = 0,
        val offsides: Int = 0,
        val tackles: Int = 0,
        val yellow_cards: Int = 0,
        val red_cards: Int = 0,
        val clearances: Int = 0
    ) : Parcelable {

        /**
         * Every field has a default, so Kotlin generates a no-argument constructor and Gson leaves
         * missing fields at these defaults.
         */
        @Parcelize
        data class Player(
            val logo: String = "",
            val shortNameZh: String = ""
        ) : Parcelable
    }
}
