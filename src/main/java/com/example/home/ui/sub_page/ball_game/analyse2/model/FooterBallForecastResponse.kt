package com.example.home.ui.sub_page.ball_game.analyse2.model

/**
 * forecastRes is a var in the constructor, so equals and hashCode change after setOnForecastRes;
 * never mutate it while the object keys a hash collection.
 */
data class FooterBallForecastResponse(
    val awayPosition: String,
    val awayScores: String,//客队进球数
    val awayTeamName: String,
    val awayTeamUrl: String,
    val buyTime: String,
    val competitionName: String,//赛事名称
    var forecastRes: Int,// 胜平负 选中的 0  负  1 平  3胜
    val hasArenaForecast: Int,// 是否有竞猜
    val homePosition: String,// 主队排名
    val homeScores: String, //主队进球数
    val homeTeamName: String,
    val homeTeamUrl: String,
    val letCount: Int,//让球数量
    val lossCounts: Int,//胜负 负的个数
    val lossOdds: Float,//负  赔率
    val lossROdds: Float,//让 负 赔率
    val lossrCounts: Int,//让球胜平负 让负个数
    val matchId: Int,//普通比赛ID
    val matchTime: String,
    val numJc: String,//编号
    val otherMatchId: Int,//竞彩比赛
    val showChooseItem: Int,
    val statusId: Int,// 状态
    val tieCounts: Int,//胜平负 平的个数
    val tieOdds: Float,// 平的赔率
    val tieROdds: Float,// 让平的赔率
    val tierCounts: Int,// 让球胜平负 平的个数
    val winCounts: Int,// 胜平负 胜的个数
    val winOdds: Float,// 胜平负 胜赔率
    val winROdds: Float,// 胜平负 让胜赔率
    val winrCounts: Int// 让球胜平负 让胜个数
) : ForecastResponseController {
    /**
     * Stores the picked code without checking it, e.g. Win 3, Draw 1, Loss 0.
     */
    override fun setOnForecastRes(forecastRes: Int) {
        this.forecastRes = forecastRes
    }
}
