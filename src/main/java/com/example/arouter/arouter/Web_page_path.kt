/*
 * Builds the addresses of the app's web pages as strings. Each function joins a page location with
 * a query built by onQueryString, which is given either a map or bare pairs. Most functions add
 * CacheUtils.htmlVersion as "v", and many add CacheUtils.token. These values are read on every
 * call, so each result uses the values cached at that moment. Some results start with
 * baseUrlH5V2(), baseUrlH5(), the WEB_HOST setting, AIPort or a fixed address, while others are
 * relative "subPages/..."-style paths with no host, which only resolve where the caller supplies
 * one.
 */
package com.example.arouter.arouter

import com.example.framework.api.baseUrlH5
import com.example.framework.api.baseUrlH5V2
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils

/**
 * Fixed host that only pageAI prefixes; it bypasses baseUrlH5 and baseUrlH5V2.
 */
const val AIPort = "https://203.0.113.10:9799"


/**
 * Same page and query as newsDetailV2 but with no host, and the token comes from the caller rather
 * than CacheUtils.
 */
fun newsDetail(newsId: String, newsType: String, token: String) =
    "subPages/news-details/index${onQueryString(
        mapOf(
            "newsId" to newsId,
            "token" to token,
            "newsType" to newsType,
            "v" to CacheUtils.htmlVersion
        )
    )}"

/**
 * The path is appended straight after the WEB_HOST value, so that value must end in a slash to
 * give a well-formed URL.
 */
fun newsDetailV2(newsId: String, newsType: String, token: String) =
    "${Latte.getConfiguration<String>(ConfigKeys.WEB_HOST)}subPages/news-details/index${
        onQueryString(
            mapOf(
                "newsId" to newsId,
                "token" to token,
                "newsType" to newsType,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"


/**
 * Agent, IphoneUpload and MeAgent share this token-plus-version query and differ only by page
 * name.
 */
fun webUserAgency() = "${baseUrlH5V2()}Agent${
    onQueryString(
        mapOf(
            "token" to CacheUtils.token,
            "v" to CacheUtils.htmlVersion
        )
    )
}"


fun webUserAgencyIphoneUpload() = "${baseUrlH5V2()}IphoneUpload${
    onQueryString(
        mapOf(
            "token" to CacheUtils.token,
            "v" to CacheUtils.htmlVersion
        )
    )
}"

fun webMyUserAgency() = "${baseUrlH5V2()}MeAgent${
    onQueryString(
        mapOf(
            "token" to CacheUtils.token,
            "v" to CacheUtils.htmlVersion
        )
    )
}"


/**
 * Relative path; isShowNavbar is passed as a Boolean, so its text form depends on onQueryString.
 */
fun customUrl() = "ball-customer-service/index${
    onQueryString(
        mapOf(
            "isShowNavbar" to false, "token" to CacheUtils.token, "v" to CacheUtils.htmlVersion

        )
    )
}"

//比赛雷

fun leiBallDetail(matchId: String, userId: String) =
    "${baseUrlH5V2()}BallRingDetails${
        onQueryString(
            "matchId" to matchId, "userId" to userId,
            "v" to CacheUtils.htmlVersion
        )
    }"

/**
 * Unlike leiBallDetail, targets "BallRingDetail" and sends the match id under "id", with no
 * userId.
 */
fun leiBallDetailV2(matchId: String) =
    "${baseUrlH5V2()}BallRingDetail${
        onQueryString(
            "id" to matchId,
            "v" to CacheUtils.htmlVersion
        )
    }"


/**
 * This and the next three pages take no query, so neither token nor "v" is sent.
 */
fun onRewardRecord() = "${baseUrlH5V2()}RecordList"

fun onReward() = "${baseUrlH5V2()}BallRingAward"

fun freeSquare() = "${baseUrlH5V2()}FreeSquare"

fun matchProcess() = "${baseUrlH5V2()}RaceLottery"


/**
 * Also query-free, under the ballWorld route.
 */
fun dataModel() = "${baseUrlH5V2()}ballWorld/dataModel"


fun ballCountReMen() =
    "ball-count-hot/index${
        onQueryString(
            mapOf(
                "isShowNavbar" to false, "token" to CacheUtils.token, "v" to CacheUtils.htmlVersion

            )
        )
    }"


/**
 * Differs from ballCountReMen only in the page, "ball-count-hot-list".
 */
fun ballCountReBan() =
    "ball-count-hot-list/index${
        onQueryString(
            mapOf(
                "isShowNavbar" to false, "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"


/**
 * Same page as ballCountReMen, but it selects tab "football" and sends no token or isShowNavbar.
 */
fun ballCountFootBall() =
    "ball-count-hot/index${
        onQueryString(
            mapOf(

                "tab" to "football",
                "v" to CacheUtils.htmlVersion
            )
        )
    }"


//h5/#/ballWorld/dataDetails
fun dataDetails(otherMatchId: String, isNew: Boolean) =
    "${baseUrlH5V2()}ballWorld/dataDetails${
        onQueryString("otherMatchId" to otherMatchId, "isNew" to isNew, "v" to CacheUtils.htmlVersion)
    }"


/**
 * Sends type "basketballIndexMark" without a token, whereas ballGameExponent hits the same page
 * with a token and no type.
 */
fun ballGameBasketBall(id: String) =
    "subPages/game-details/indexMark${
        onQueryString(
            mapOf(
                "type" to "basketballIndexMark",
                "id" to id,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"


fun ballGameAl(otherMatchId: String): String {
    // Same page as dataDetails, with isNew fixed to true plus jumpType, type 2 and the token.
    return "${baseUrlH5V2()}ballWorld/dataDetails${
        onQueryString(
            mapOf(
                "isNew" to true,
                "jumpType" to "h5",
                "type" to 2,
                "otherMatchId" to otherMatchId,
                "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"
}


/**
 * All five ids are passed through unchecked, and the result is relative.
 */
fun ballGameAnalyse(
    currentTabsIndex: String, gameId: String, homeTeamId: String,
    awayTeamId: String, matchType: String
) =
    "subPages/game-details/index${
        onQueryString(
            mapOf(
                "currentTabsIndex" to currentTabsIndex,
                "gameId" to gameId,
                "homeTeamId" to homeTeamId,
                "awayTeamId" to awayTeamId,
                "token" to CacheUtils.token,
                "matchType" to matchType,
                "v" to CacheUtils.htmlVersion

            )
        )
    }"


fun ballGameExponent(id: String) =
    "subPages/game-details/indexMark${
        onQueryString(
            mapOf(
                "id" to id,
                "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"

/**
 * Like ballGameAl's page but without "v", so no version is attached.
 */
fun pageAIDetailV2(otherMatchId: String): String {
    return "${baseUrlH5V2()}ballWorld/dataDetails${
        onQueryString(
            "otherMatchId" to otherMatchId,
            "token" to CacheUtils.token,
            "isNew" to true
        )
    }"

}

/**
 * The query follows the trailing slash of "/dev/html/ai/" directly.
 */
fun pageAI() =
    "$AIPort/dev/html/ai/${
        onQueryString(
            mapOf(
                "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"


fun ballLei() = "${baseUrlH5V2()}BallRing${
    onQueryString(
        "token" to CacheUtils.token,
        "v" to CacheUtils.htmlVersion
    )
}"

/**
 * The only function here that uses baseUrlH5() rather than baseUrlH5V2().
 */
fun aboutUs() =
    "${baseUrlH5()}subPages/about-us/index${
        onQueryString(
            mapOf(
                "isShowNavbar" to false, "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"

/**
 * Relative path, as is privacyPolicy below.
 */
fun userDeal() =
    "subPages/user-agreement/user-agreement${
        onQueryString(
            mapOf(
                "isShowNavbar" to false, "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"

fun privacyPolicy() =
    "subPages/privacy-policy/privacy-policy${
        onQueryString(
            mapOf(
                "isShowNavbar" to false, "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        )
    }"

/**
 * The planning id is sent as "id", the same key nineRen uses.
 */
fun schemeDetails(planningId: String) = "${baseUrlH5V2()}SchemeDetails${
    onQueryString(
        "id" to planningId,
     "v" to CacheUtils.htmlVersion
    )
}"

fun nineRen(planningId: String) =
    "${baseUrlH5V2()}RenIx${onQueryString("id" to planningId,     "v" to CacheUtils.htmlVersion)}"


//全民推广
fun nationalPromotion() = "${baseUrlH5V2()}AllPopularize"


/**
 * Bare relative path with no query, so no token or version.
 */
fun basketBall() = "basket-ball/index"


/**
 * Fixed absolute address that ignores the configured bases and takes no query.
 */
fun before() = "https://h5.sample.example/#/Before"
