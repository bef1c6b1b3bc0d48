package com.example.home.ui.sub_page.ball_game.model

/**
 * 事件列表
 * assist1_id:助攻1玩家ID
 * assist1_name:助攻1玩家名称
 * assist2_id:助攻2玩家ID
 * assist2_name:助攻2玩家名称
 * away_score:客队比分
 * home_score:主队比分
 * player_id:球员ID
 * player_name:球员名称
 * position:方位 1主队，2.客场
 * second:二次进球
 * time:时间
 * type:事件类型：1.进球 2.乌龙球 3.上场 4.下场5.黄牌 6.红牌 7.两黄一红 8点球大战进球
 * 9.点球大战未进 10.VAR 11.换人 12点球大战开始 13加时赛开始 14加时赛结束 15点球 16进失球 17伤退
 * type_v2:VAR类型 0其他原因 1进球有效 2进球取消 3点球 4红牌 5乌龙球 6点球未成功
 * var_reason:VAR原因  0其他原因 1进球有效 2进球取消 3点球 4红牌 5乌龙球 6点球未成功
 * var_result:VAR结果 0其他 1有效 2无效
 * reason_type:换人原因类型 1受伤 2技战术 3自行离场 4惩罚 98其他
 * out_player_id:下场球员ID
 * out_player_name:下场球员名称
 * in_player_id:上场球员ID
 * in_player_name:上场球员名称
 */
data class FootballIncidents(
    val assist1_id: Int,
    val assist1_name: String,
    val assist2_id: Int,
    val assist2_name: String,
    val away_score: Int,
    val home_score: Int,
    val player_id: Int,
    val player_name: String,
    val position: Int,
    val second: Int,
    val time: Int,
    val type: Int,
    val type_v2: Int,
    val var_reason: Int,
    val var_result: Int,
    val reason_type: Int,
    val out_player_id: Int,
    val out_player_name: String,
    val in_player_id: Int,
    val in_player_name: String
): FootballGameFlag {
    /**
     * Values of position: 1 for the home side, 2 for the away side. Compare against these rather
     * than bare numbers.
     */
    companion object{
        const val positionHome = 1
        const val positionWay = 2
    }
}
