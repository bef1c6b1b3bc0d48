/*
 * Holds one expert record shown in search results and serves both as a SearchContentModel list
 * item and as a Concerned whose follow state can be read and written. Follow state lives in the
 * mutable isFollow: onStatus exposes it as text and onSetStatus writes it back. The achievement
 * helper turns a comma-separated "key:value" string into AchievementModelV2 entries. equals and
 * hashCode are written out by hand over all 47 constructor properties, including the mutable
 * uiPos, isFollow and saleCount, so changing any of those changes the object's equality and hash.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.AchievementModelV2

data class SearchContentExpertInfo(
    var uiPos: Int = 0,
    val bugTotal: Int = 0,
    val competitionIds: String = "",
    val competitionIdsV2: String = "",
    val createTime: String = "",
    val id: Int = 0,
    val isHot: Int = 0,
    val rateReturn: Int = 0,
    val recentlyHitFourteen: String = "",
    val recentlyHitMultiple: String = "",
    val recentlyHitNine: String = "",
    val recentlyHitSingle: String = "",
    val recentlyHitTwo: String = "",
    val resume: String = "",
    val sportType: Int = 0,
    val status: Int = 0,
    val tagAchievement: String = "",
    val tagAchievement10: String = "",
    val tagAchievementMultiple: String = "",
    val tagAchievementSingle: String = "",
    val tagContinuity: String = "",
    val tagContinuityHistory: String = "",
    val tagContinuityFourteen: String = "",
    val tagContinuityMultiple: String = "",
    val tagContinuityNine: String = "",
    val tagContinuityNineHistory: String = "",
    val tagContinuityTwo: String = "",
    val tagContinuityTwoHistory: String = "",
    val tagWinningMultiple10: String = "",
    val tagWinningMultiple2: String = "",
    val tagWinningMultiple5: String = "",
    val tagWinningMultiple7: String = "",
    val tagWinningSingle10: String = "",
    val tagWinningSingle2: String = "",
    val tagWinningSingle5: String = "",
    val tagWinningSingle7: String = "",
    val userId: String = "",
    val winningFourteen: String = "",
    val winningMultiple: String = "",
    val winningNine: String = "",
    val winningSingle: String = "",
    val winningSingleRate: String = "",
    val winningTwo: String = "",
    val userFaceUrl: String = "",
    val userName: String = "",
    var isFollow: Int = 0,
    var saleCount: Int = 0
) : SearchContentModel(), Concerned {
    companion object {
        /**
         * Returned by getItemType, so every instance of this class reports item type 1.
         */
        const val onItemType = 1
    }

    // Parses "key:value" pairs separated by commas, ignoring quotes
    fun achievement(str: String): List<AchievementModelV2> {
        // A new mutable list is built on each call, so callers never share a result; empty input
        // returns it with no entries.
        val list = ArrayList<AchievementModelV2>()
        if (str.isEmpty())
            return list

        // Every double quote is stripped first, so "\"hit\":\"5\",\"rate\":\"80%\"" becomes
        // hit:5,rate:80% and yields two entries, ("hit","5") and ("rate","80%").
        var newAchievement = str
        if (newAchievement.contains("\"")) {
            newAchievement = newAchievement.replace("\"", "")
        }

        // When there is no comma, one is appended; "win:3" becomes "win:3," and splits into
        // "win:3" and an empty piece, which has no colon and is skipped, so one entry results.
        if (!newAchievement.contains(",")) {
            newAchievement += ","
        }

        if (newAchievement.contains(",")) {
            newAchievement.split(",").forEach {
                // Pieces without a colon are dropped. Duplicate keys are all kept in input order,
                // and ":5" gives an empty key with value "5".
                if (it.contains(":")) {
                    val newParam = it.split(":")
                    // A piece with several colons keeps only the first two parts, so "time:12:30"
                    // becomes key "time" and value "12".
                    if (newParam.size >= 2) {
                        list.add(AchievementModelV2(newParam[0], newParam[1]))
                    }
                }
            }
        }
        return list
    }

    // Renders the integer follow flag as decimal text, so isFollow 1 gives "1".
    override fun onStatus(): String {
        return "$isFollow"
    }

    override fun onUserId(): String {
        return userId
    }

    // Parses the incoming text with toIntValue and stores it in isFollow, so this same instance
    // shows the new state. Because isFollow feeds equals and hashCode, the object no longer
    // matches its earlier copy or hash.
    override fun onSetStatus(status: String) {
        isFollow = status.toIntValue()
    }

    // Compares all 47 constructor properties in declaration order and returns false at the first
    // difference; the checks must stay in step with hashCode so that equal objects hash equally.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // An is check, so an instance of a subclass can compare equal to this class when every
        // listed property matches.
        if (other !is SearchContentExpertInfo) return false

        // uiPos takes part in the comparison, so two records with identical data at different
        // positions are not equal.
        if (uiPos != other.uiPos) return false
        if (bugTotal != other.bugTotal) return false
        if (competitionIds != other.competitionIds) return false
        if (competitionIdsV2 != other.competitionIdsV2) return false
        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (isHot != other.isHot) return false
        if (rateReturn != other.rateReturn) return false
        if (recentlyHitFourteen != other.recentlyHitFourteen) return false
        if (recentlyHitMultiple != other.recentlyHitMultiple) return false
        if (recentlyHitNine != other.recentlyHitNine) return false
        if (recentlyHitSingle != other.recentlyHitSingle) return false
        if (recentlyHitTwo != other.recentlyHitTwo) return false
        if (resume != other.resume) return false
        if (sportType != other.sportType) return false
        if (status != other.status) return false
        if (tagAchievement != other.tagAchievement) return false
        if (tagAchievement10 != other.tagAchievement10) return false
        if (tagAchievementMultiple != other.tagAchievementMultiple) return false
        if (tagAchievementSingle != other.tagAchievementSingle) return false
        if (tagContinuity != other.tagContinuity) return false
        if (tagContinuityHistory != other.tagContinuityHistory) return false
        if (tagContinuityFourteen != other.tagContinuityFourteen) return false
        if (tagContinuityMultiple != other.tagContinuityMultiple) return false
        if (tagContinuityNine != other.tagContinuityNine) return false
        if (tagContinuityNineHistory != other.tagContinuityNineHistory) return false
        if (tagContinuityTwo != other.tagContinuityTwo) return false
        if (tagContinuityTwoHistory != other.tagContinuityTwoHistory) return false
        if (tagWinningMultiple10 != other.tagWinningMultiple10) return false
        if (tagWinningMultiple2 != other.tagWinningMultiple2) return false
        if (tagWinningMultiple5 != other.tagWinningMultiple5) return false
        if (tagWinningMultiple7 != other.tagWinningMultiple7) return false
        if (tagWinningSingle10 != other.tagWinningSingle10) return false
        if (tagWinningSingle2 != other.tagWinningSingle2) return false
        if (tagWinningSingle5 != other.tagWinningSingle5) return false
        if (tagWinningSingle7 != other.tagWinningSingle7) return false
        if (userId != other.userId) return false
        if (winningFourteen != other.winningFourteen) return false
        if (winningMultiple != other.winningMultiple) return false
        if (winningNine != other.winningNine) return false
        if (winningSingle != other.winningSingle) return false
        if (winningSingleRate != other.winningSingleRate) return false
        if (winningTwo != other.winningTwo) return false
        if (userFaceUrl != other.userFaceUrl) return false
        if (userName != other.userName) return false
        // isFollow and saleCount are vars compared here, so an item changed after being stored in
        // a hash-based set or map may no longer be found there.
        if (isFollow != other.isFollow) return false
        if (saleCount != other.saleCount) return false

        return true
    }

    // Supplies the list item type from the companion constant, the same value for every instance.
    override fun getItemType(): Int = onItemType

    // Folds each property into the result as 31 * result + value, in the same order as equals. Int
    // fields are added directly and strings through String.hashCode, and overflow wraps under Int
    // arithmetic. With every field at its default (ints 0, strings empty with hash 0) the result
    // stays 0 at each step, so an all-default instance hashes to 0.
    override fun hashCode(): Int {
        var result = uiPos
        result = 31 * result + bugTotal
        result = 31 * result + competitionIds.hashCode()
        result = 31 * result + competitionIdsV2.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + id
        result = 31 * result + isHot
        result = 31 * result + rateReturn
        result = 31 * result + recentlyHitFourteen.hashCode()
        result = 31 * result + recentlyHitMultiple.hashCode()
        result = 31 * result + recentlyHitNine.hashCode()
        result = 31 * result + recentlyHitSingle.hashCode()
        result = 31 * result + recentlyHitTwo.hashCode()
        result = 31 * result + resume.hashCode()
        result = 31 * result + sportType
        result = 31 * result + status
        result = 31 * result + tagAchievement.hashCode()
        result = 31 * result + tagAchievement10.hashCode()
        result = 31 * result + tagAchievementMultiple.hashCode()
        result = 31 * result + tagAchievementSingle.hashCode()
        result = 31 * result + tagContinuity.hashCode()
        result = 31 * result + tagContinuityHistory.hashCode()
        result = 31 * result + tagContinuityFourteen.hashCode()
        result = 31 * result + tagContinuityMultiple.hashCode()
        result = 31 * result + tagContinuityNine.hashCode()
        result = 31 * result + tagContinuityNineHistory.hashCode()
        result = 31 * result + tagContinuityTwo.hashCode()
        result = 31 * result + tagContinuityTwoHistory.hashCode()
        result = 31 * result + tagWinningMultiple10.hashCode()
        result = 31 * result + tagWinningMultiple2.hashCode()
        result = 31 * result + tagWinningMultiple5.hashCode()
        result = 31 * result + tagWinningMultiple7.hashCode()
        result = 31 * result + tagWinningSingle10.hashCode()
        result = 31 * result + tagWinningSingle2.hashCode()
        result = 31 * result + tagWinningSingle5.hashCode()
        result = 31 * result + tagWinningSingle7.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + winningFourteen.hashCode()
        result = 31 * result + winningMultiple.hashCode()
        result = 31 * result + winningNine.hashCode()
        result = 31 * result + winningSingle.hashCode()
        result = 31 * result + winningSingleRate.hashCode()
        result = 31 * result + winningTwo.hashCode()
        result = 31 * result + userFaceUrl.hashCode()
        result = 31 * result + userName.hashCode()
        // The mutable follow flag and sale count are hashed as well, so updating them through
        // onSetStatus or direct assignment changes this value.
        result = 31 * result + isFollow
        result = 31 * result + saleCount
        return result
    }

    // Lists every constructor property in declaration order as name=value, with string values
    // inserted without quotes. Any property added to the constructor needs to be added here, as
    // well as in equals and hashCode.
    override fun toString(): String {
        return "SearchContentExpertInfo(uiPos=$uiPos, bugTotal=$bugTotal, competitionIds=$competitionIds, competitionIdsV2=$competitionIdsV2, createTime=$createTime, id=$id, isHot=$isHot, rateReturn=$rateReturn, recentlyHitFourteen=$recentlyHitFourteen, recentlyHitMultiple=$recentlyHitMultiple, recentlyHitNine=$recentlyHitNine, recentlyHitSingle=$recentlyHitSingle, recentlyHitTwo=$recentlyHitTwo, resume=$resume, sportType=$sportType, status=$status, tagAchievement=$tagAchievement, tagAchievement10=$tagAchievement10, tagAchievementMultiple=$tagAchievementMultiple, tagAchievementSingle=$tagAchievementSingle, tagContinuity=$tagContinuity, tagContinuityHistory=$tagContinuityHistory, tagContinuityFourteen=$tagContinuityFourteen, tagContinuityMultiple=$tagContinuityMultiple, tagContinuityNine=$tagContinuityNine, tagContinuityNineHistory=$tagContinuityNineHistory, tagContinuityTwo=$tagContinuityTwo, tagContinuityTwoHistory=$tagContinuityTwoHistory, tagWinningMultiple10=$tagWinningMultiple10, tagWinningMultiple2=$tagWinningMultiple2, tagWinningMultiple5=$tagWinningMultiple5, tagWinningMultiple7=$tagWinningMultiple7, tagWinningSingle10=$tagWinningSingle10, tagWinningSingle2=$tagWinningSingle2, tagWinningSingle5=$tagWinningSingle5, tagWinningSingle7=$tagWinningSingle7, userId=$userId, winningFourteen=$winningFourteen, winningMultiple=$winningMultiple, winningNine=$winningNine, winningSingle=$winningSingle, winningSingleRate=$winningSingleRate, winningTwo=$winningTwo, userFaceUrl=$userFaceUrl, userName=$userName, isFollow=$isFollow, saleCount=$saleCount)"
    }
}
