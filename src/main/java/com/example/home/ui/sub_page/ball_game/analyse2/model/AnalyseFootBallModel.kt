/*
 * Holds all the data one football match analysis needs, as nullable lists plus market values and a
 * flag, and serves it through AnalyseModelController. The four list accessors hand back the stored
 * home and away lists typed as the controller's element types. The match detail goes in through
 * setMatchInfo and comes back out through getMatchInfo.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.home.ui.bean.MatchDetail

data class AnalyseFootBallModel(
    var forecastResponse: FooterBallForecastResponse? = null,
    var matchHistory: MutableList<FootBallMatchHistory>? = null,
    var homeFuture: MutableList<FootBallMatchFuture>? = null,
    var awayFuture: MutableList<FootBallMatchFuture>? = null,
    var allTable: MutableList<JiFractionTable>? = null,
    var awayTable: MutableList<JiFractionTable>? = null,
    var homeTable: MutableList<JiFractionTable>? = null,
    var homeNow: MutableList<FootballMatchLastResults>? = null,
    var awayNow: MutableList<FootballMatchLastResults>? = null,
    var teams: MutableList<FootballMatchTeamInfo>? = null,
    var competitions: MutableList<FootballMatchCompetitions>? = null,
    var seasonStats: MutableList<FootballMatchSeasonStats>? = null,
    var matchDetailInfo: MatchDetail? = null,
    var awayMarketValue: Int = 0,
    var awayMarketValueCurrency: String = "",
    var hasAi: Boolean = false,
    var homeMarketValue: Int = 0,
    var homeMarketValueCurrency: String = ""
    ) : AnalyseModelController {

        // The whole list is scanned, so the last competition with a matching id wins
        override fun searchCompetitionModelInfo(id: String): MatchCompetitions? {
            // Stays null when competitions is null, empty or has no match. Ids are compared as
            // text, so a null element or a null id becomes "null" and would match that string.
            var found: FootballMatchCompetitions? = null
            competitions?.forEach {
                if (it?.id.toString() == id) {
                    found = it
                }
            }

            return found
        }

        /**
         * Overrides the interface default, which discards the value, so getMatchInfo can return it
         * later.
         */
        override fun setMatchInfo(matchDetail: MatchDetail?) {
            this.matchDetailInfo = matchDetail
        }

        override fun getMatchInfo(): MatchDetail? {
            return this.matchDetailInfo
        }


        override fun homeNow(): MutableList<MatchLastResults>? {
            // The generic cast is unchecked, so the same list object is returned: no element is
            // converted or copied, and null stays null.
            return homeNow as MutableList<MatchLastResults>?
        }

        override fun wayNow(): MutableList<MatchLastResults>? {
            return awayNow as MutableList<MatchLastResults>?
        }

        override fun homeFuture(): MutableList<MatchFuture>? {
            return homeFuture as MutableList<MatchFuture>?
        }

        override fun wayFuture(): MutableList<MatchFuture>? {
            return awayFuture as MutableList<MatchFuture>?
        }
    }
