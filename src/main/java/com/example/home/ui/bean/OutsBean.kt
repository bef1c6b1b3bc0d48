/*
 * Groups the detail of one match into immutable nested value types: a home and an away player, the
 * info for each team, two news lists and a MatchOuts block of incidents, stats and text entries.
 * Home and away each have their own types with the same fields (HomePlayer/AwayPlayer,
 * PlayerX/Player, FootballTeamInfoX/FootballTeamInfo), so a value of one side cannot be passed
 * where the other side's type is expected. Apart from the generated data-class members, the types
 * have no behavior.
 */
package com.example.home.ui.bean

/**
 * All seven properties are required and non-null, so an instance cannot be built without every
 * part, including both news lists, which may be empty.
 */
data class OutsBean(
    val awayPlayer: AwayPlayer,
    val awayTeamInfo: AwayTeamInfo,
    val dynamicNews: List<DynamicNew>,
    val homePlayer: HomePlayer,
    val homeTeamInfo: HomeTeamInfo,
    val matchNews: List<MatchNew>,
    val matchOuts: MatchOuts
):OutsBeanFrame {
    data class MatchNew(
        val id: String,
        val clickTotal: Int,
        val commentTotal: Int,
        val title: String,
        val contentImages: List<ContentImage>
    ) {
        data class ContentImage(
            val height: Int,
            val imagesUrl: String,
            val width: Int
        )
    }

    /**
     * Differs from MatchNew only by matchDynamicTimeTag and by using its own image type,
     * ContentImageX.
     */
    data class DynamicNew(
        val id: String,
        val clickTotal: Int,
        val commentTotal: Int,
        val title: String,
        val matchDynamicTimeTag: Int,
        val contentImages: List<ContentImageX>
    ) {
        data class ContentImageX(
            val height: Int,
            val imagesUrl: String,
            val width: Int
        )
    }

    /**
     * Only name and player may be null, and they default to null, so constructor calls can leave
     * them out; rating is kept as a String, not a number.
     */
    data class AwayPlayer(
        val first: Int,
        val id: String,
        val logo: String,
        val name: String? = null,
        val nationalLogo: String,
        val player: Player? = null,
        val playerStatsDetail: PlayerStatsDetail,
        val position: String,
        val rating: String,
        val shirtNumber: Int,
        val teamId: Int,
        val x: Int,
        val y: Int
    )

    data class AwayTeamInfo(
        val footballTeamInfo: FootballTeamInfo,
        val id: String,
        val logo: String,
        val manageNameZh: String,
        val nameEn: String,
        val nameZh: String,
        val nameZht: String,
        val shortNameZh: String
    )

    /**
     * Equality includes playerStatsDetail, whose type has no data-class equals, so two HomePlayer
     * values built with separate PlayerStatsDetailX instances compare unequal even when every
     * other field matches.
     */
    data class HomePlayer(
        val first: Int,
        val id: String,
        val logo: String,
        val name: String? = null,
        val nationalLogo: String,
        val player: PlayerX? = null,
        val playerStatsDetail: PlayerStatsDetailX,
        val position: String,
        val rating: String,
        val shirtNumber: Int,
        val teamId: Int,
        val x: Int,
        val y: Int
    )

    data class HomeTeamInfo(
        val footballTeamInfo: FootballTeamInfoX,
        val id: String,
        val logo: String,
        val manageNameZh: String,
        val nameEn: String,
        val nameZh: String,
        val nameZht: String,
        val shortNameZh: String
    )

    /**
     * The elements of score are typed Any, so readers must cast them; stats defaults to null and
     * must be null-checked, unlike incidents and tlive.
     */
    data class MatchOuts(
        val id: String,
        val incidents: List<Incident>,
        val score: List<Any>,
        val stats: List<Stat>? = null,
        val tlive: List<Tlive>
    ) {
        // Every field defaults to 0, so Stat() is valid; home and away are var, and changing them
        // after a Stat is put in a hash-based collection changes its hashCode, so it may no longer
        // be found there.
        data class Stat(
            val type: Int = 0,
            var home: Int = 0,
            var away: Int = 0
        )

        // Has no defaults and no nullable fields, so every one of the twenty values must be
        // supplied, including both assist names.
        data class Incident(
            val assist1_id: Int,
            val assist1_name: String,
            val away_score: Int,
            val home_score: Int,
            val in_player_id: Int,
            val in_player_name: String,
            val out_player_id: Int,
            val out_player_name: String,
            val player_id: Int,
            val player_name: String,
            val position: Int,
            val reason_type: Int,
            val second: Int,
            val time: Int,
            val type: Int,
            val type_v2: Int,
            val var_reason: Int,
            val var_result: Int,
            val assist2_id: Int,
            val assist2_name: String
        )
    }

    data class Player(
        val age: Int,
        val countryId: Int,
        val id: String,
        val logo: String,
        val nameZh: String,
        val nationalLogo: String,
        val nationality: String,
        val position: String,
        val shortNameZh: String
    )

    /**
     * A plain class with no properties: equals falls back to identity, so it makes AwayPlayer
     * equality depend on sharing the same instance.
     */
    class PlayerStatsDetail

    data class FootballTeamInfo(
        val competitionId: Int,
        val countryId: Int,
        val countryLogo: String,
        val foreignPlayers: Int,
        val foundationTime: String,
        val id: String,
        val logo: String,
        val managerId: Int,
        val marketValue: Int,
        val marketValueCurrency: String,
        val nameEn: String,
        val nameZh: String,
        val nameZht: String,
        val national: Int,
        val nationalPlayers: Int,
        val shortNameEn: String,
        val shortNameZh: String,
        val shortNameZht: String,
        val totalPlayers: Int,
        val updatedAt: String,
        val venueId: Int,
        val website: String
    )

    data class PlayerX(
        val age: Int,
        val countryId: Int,
        val id: String,
        val logo: String,
        val nameZh: String,
        val nationalLogo: String,
        val nationality: String,
        val position: String,
        val shortNameZh: String
    )

    /**
     * Like PlayerStatsDetail: no properties and identity equality, which HomePlayer's equals
     * inherits.
     */
    class PlayerStatsDetailX

    data class FootballTeamInfoX(
        val competitionId: Int,
        val countryId: Int,
        val countryLogo: String,
        val foreignPlayers: Int,
        val foundationTime: String,
        val id: String,
        val logo: String,
        val managerId: Int,
        val marketValue: Int,
        val marketValueCurrency: String,
        val nameEn: String,
        val nameZh: String,
        val nameZht: String,
        val national: Int,
        val nationalPlayers: Int,
        val shortNameEn: String,
        val shortNameZh: String,
        val shortNameZht: String,
        val totalPlayers: Int,
        val updatedAt: String,
        val venueId: Int,
        val website: String
    )

    /**
     * time is a String here, while Incident.time is an Int, so the two cannot be compared
     * directly.
     */
    data class Tlive(
        val data: String,
        val main: Int,
        val position: Int,
        val time: String,
        val type: Int
    )
}
