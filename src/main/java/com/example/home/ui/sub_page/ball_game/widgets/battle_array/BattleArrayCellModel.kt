package com.example.home.ui.sub_page.ball_game.widgets.battle_array

/**
 * Data for one BattleArrayCell. bgColor and bgBordColor return color resource IDs.
 */
interface BattleArrayCellModel {
    //停留位置
    fun location(): Location

    //曝光次数
    fun ballNum(): String

    //球员头像
    fun playerAvatar(): String

    //球员姓名
    fun playerName(): String

    //球员评分
    fun playerRadio(): String

    //是否主队
    fun isHomeTeam(): Boolean

    //进球详情
    fun onScored(): ScoredMode?

    //牌
    fun cardFlag(): CardFlagModel

    //进出场
    fun placesStatus(): PlacesStatus?

    //助攻
    fun assistanceTime(): Int

    //视觉位置
    fun setIsLast(isLast: Boolean)

    //上阵背景颜色
    fun bgColor(): Int

    //上阵背景边框颜色
    fun bgBordColor(): Int
}
