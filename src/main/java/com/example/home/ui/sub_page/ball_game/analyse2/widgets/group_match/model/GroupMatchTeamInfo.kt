/*
 * Holds a team's logo key and display name, both defaulting to empty.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model

data class GroupMatchTeamInfo(
    /**
     * 队标
     */
    val teamLogo:String="",
    /**
     * 球队名称
     */
    val teamName:String="",
)
