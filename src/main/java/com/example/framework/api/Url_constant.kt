/*
 * Collects the app's server addresses and the relative endpoint paths used for requests against
 * them. Three functions pick a base address from the isApiTest flag: baseApiUrl for the API host,
 * and baseUrlH5 and baseUrlH5V2 for two H5 page roots. A request URL is formed by joining one of
 * those bases with a path constant. A few entries are functions or format strings rather than
 * finished paths, and they fill an id into a path or file name. Some absolute addresses, such as
 * the news file root and the player image hosts, sit outside the flag and never change with it.
 */
package com.example.framework.api

/**
 * Private, so the production API host is reachable only through baseApiUrl.
 */
private const val base_url_pro = "https://apiv2.scoreapp.example"
/**
 * Unlike base_url_pro this constant is public, so code can reach the test host directly without
 * going through isApiTest.
 */
const val base_url_dev = "http://203.0.113.20:9500"

private const val baseH5UrlPro = "https://h5v2.scoreapp.example/#/pages/"
const val baseH5Url2Pro = "https://h5.scoreapp.example/#/"
private const val baseH5UrlDev: String = "http://203.0.113.20:9500/h5/#/pages/"
private const val baseH5Url2Dev = "http://203.0.113.10:9800/qmbH5/#/"

/**
 * A compile-time constant. While it is false, all three selector functions below return their
 * production address; changing it to true switches all of them to the test addresses together.
 */
const val isApiTest: Boolean = false

/**
 * With isApiTest false this returns base_url_pro; with it true it returns base_url_dev. Neither
 * result has a trailing slash, and most of the path constants below begin with one, so plain
 * concatenation gives a single separator.
 */
fun baseApiUrl(): String = (if(isApiTest) base_url_dev else base_url_pro)

/**
 * These two fixed page roots are not chosen by isApiTest and stay the same whichever mode the flag
 * selects.
 */
const val base_h5_url = "http://192.168.110.160:8080/#/pages/"
const val base_h5_url2 = "http://192.168.110.160:8080/#/"

/**
 * Picks between the two roots ending in "#/pages/"; both end in a slash, so a page name appended
 * to the result needs no leading one.
 */
fun baseUrlH5(): String = (if(isApiTest) baseH5UrlDev else baseH5UrlPro)

/**
 * Makes the same choice as baseUrlH5, but over the roots ending in "#/", which lack the pages
 * segment.
 */
fun baseUrlH5V2(): String = (if(isApiTest) baseH5Url2Dev else baseH5Url2Pro)

/**
 * Holds the same path as getDetail, so both names reach one endpoint.
 */
const val newsDetail = "/app/cms/getDetail"

const val getDetail = "/app/cms/getDetail"

/**
 * 赛程列表
 */
const val world_cup_schedule = "app/match/getWorldCupMatchList"
const val world_cup_scoreboard = "app/data/football-score/season/table"



const val mBasketballMatchAnalysis = "/app/match/getBasketballMatchAnalysis"
/**
 * Builds the path by putting matchId straight in as the last segment with no encoding; matchId
 * "1001" gives "/app/match/getMatchNewsDetail/1001".
 */
fun matchInfo(matchId:String):String = "/app/match/getMatchNewsDetail/$matchId"

const val getFootballMatchLineup = "/app/match/getFballMatchLineup"

const val get_outs = "/app/match/getFootballMatchRealTimeInfo"

const val getFootballMatchOddsDetail = "/app/match/getFootballMatchOddsDetail"

const val getFootballMatchOdds = "/app/match/getFootballMatchOdds"

const val getFballMatchNewsV2 = "/app/match/getFballMatchNewsV2"

const val getBasketballMatchRealTimeInfo = "/app/match/getBasketballMatchRealTimeInfo"

const val getBasKetballMatchOddsDetail = "/app/match/getBasKetballMatchOddsDetail"

const val getBasKetballMatchOdds = "/app/match/getBasKetballMatchOdds"

const val mFootballMatchAnalysis = "/app/match/getFootballMatchAnalysis"

/**
 * Holds the same path as getBasketballMatchRealTimeInfo.
 */
const val get_basketball_outs = "/app/match/getBasketballMatchRealTimeInfo"

const val get_virtual_goods_list_v2 = "/app/trade/virtualgoods/getVirtualGoodsListV2"

/**
 * 获取世界足球的榜单
 */
const val top_players_stats = "app/data/football-score/season/top-players-stats"

const val get_hot_game_type_basketball  = "/app/data/basketball-score/catagroy-home"

const val matchExpertRecommendList = "/app/expert/matchExpertRecommendList"

const val matchExpertRecommendListNew = "/app/expert/getWinnowRedList"

const val get_live_room = "/app/match/getLiveInfoByIdV2"

/**
 * 足球的类型
 */
const val get_ball_game_type_football = "/app/data/football-score/catagroy-pc"

const val getExpertRecommendList = "/app/expert/getExpertRecommendList"

/**
 * An absolute file-host root, not tied to baseApiUrl or isApiTest. The function of the same name
 * builds on it, which Kotlin allows because one is a property and the other a function.
 */
const val newsRootPath = "https://file.scoreapp.example/html/cms/page_data"
/**
 * Adds a slash only when subPth lacks one at the front: "a/1.html" and "/a/1.html" both give the
 * root followed by "/a/1.html". An empty subPth gives the root plus a lone "/", and a subPth
 * beginning with two slashes keeps both.
 */
fun newsRootPath(subPth:String):String{

    return if(subPth.startsWith("/")){
        "$newsRootPath$subPth"
    }else
        "$newsRootPath/$subPth"

}

/**
 * String.format puts id in place of the %s, so id "7" yields a file named content_column_7.html
 * under the column template folder. The host is fixed and does not follow isApiTest.
 */
fun getNewsAbstract(id: String): String =
    String.format("https://file.scoreapp.example/html/cms/colum_template/content_column_%s.html", id)

/**
 * Follows the same pattern as getNewsAbstract under the folder that newsRootPath points at, so
 * getNewsBody("7") equals newsRootPath("page_data_7_index.html").
 */
fun getNewsBody(id: String): String =
    String.format("https://file.scoreapp.example/html/cms/page_data/page_data_%s_index.html", id)


const val videoInfo = "/app/cms/video-info/list"

const val followExpertList = "/app/expert/getExpertList"

/**
 * Ends in a slash, as adInfo and adInfoALL do, so a segment appended to it needs no separator of
 * its own.
 */
const val banner = "/app/sys/banner/active-list/"

const val adInfo = "/app/sys/ad-info/active-in-list/"

const val adInfoALL = "/app/sys/ad-info/active-list/"

const val getUserMessage = "/app/sys/message-info/getUserCommentMessage"

const val getUserHistoryArenaStandingInfo = "/app/arena/getUserHistoryArenaStandingInfo"

const val getStarList = "/app/expert/getStarList"

const val getTodayStar = "/app/expert/getTodayStar"

const val getUserArenaInfo = "/app/arena/getUserArenaInfo"

const val getBannerList = "/app/sys/banner/getBannerList"

const val searchV3 = "/app/cms/v3/search"

const val searchTopic = "/app/cms/searchTopic"

const val getListByPageIdByCache = "/app/cms/getListByPageIdByCache"

const val getArenaTimeList = "/app/arena/getArenaTimeList"
const val get_match_list = "/app/match/getMatchList"

const val get_appoint_match_list = "/app/match/getMatchListByCompetitionId"

/**
 * Holds the same path as followExpertList.
 */
const val getExpertList = "/app/expert/getExpertList"

const val myArena = "/app/arena/myArena"

//用户消息： 评论,关注, IM, 点赞未读消息数量
const val unread_msg_num = "/app/sys/message-info/countUnreadMessage"

//更新我的消息的阅读状态
const val updateMessageIsRead = "/app/sys/message-info/updateMessageIsRead"

const val add_foot_record = "/app/user/user-action-record/record"

const val expertsPlanRecord = "/app/expert/getUserActionExpertRecommend"

//单关预约单接口  这是发布单关的预约单使用的接口
const val forecast = "/app/match/forecast"

const val user_give_like = "/app/cms/userGiveUpContentInfo"

const val videoInfoRecommend = "/app/user/user-recommend-list"

const val cms_getColumnV2 = "/app/cms/getColumnV2"

const val get_author_fans_v2 = "/app/user/v2/getOtherUserFans"

const val get_virtual_goods_list = "/app/trade/virtualgoods/getVirtualGoodsList"

const val forecastArenaDetail = "/app/arena/forecastArenaDetail"

const val userGiveUpComment = "/app/cms/userGiveUpComment"

const val updateUserColumn = "/app/cms/v3/updateUserColumn"

const val authorVideoList = "/app/user/author-video-list"

const val userView = "/app/cms/userViewCentent"

const val userCommentContent = "/app/cms/userCommentContent"

const val userCommentComment = "/app/cms/userCommentComment"

const val getListByColumnId = "/app/cms/v2/getListByColumnId"

const val getListByColumnIdv3 = "/app/cms/v3/getListByColumnId"

const val getListByTopic = "/app/cms/v3/getListByTopic"

const val userCancelGiveUpContentInfo = "/app/cms/userCancelGiveUpContentInfo"

const val get_expert_by_competitions = "/app/expert/getExpertByCompetitons"

const val get_global_id = "/app/cms/id"

const val getMatchDetail = "/app/match/getMatchDetail"

const val upload_file = "/app/sys/image/upload"

const val upload_mult_file = "/app/sys/image/userUpload"

const val getUserColumn = "/app/cms/v3/getUserColumn"

const val getRecommendedNews = "/app/cms/v3/getRecommendedNews"

const val getListByUserId = "/app/cms/getListByUserId"

const val getListByUserIdV3 = "/app/cms/v3/getListByUserIds"

const val scanLogin = "/app/user/scan-login"

const val scanSuccess = "/app/user/scan-success"

const val scanCancel = "/app/user/scan-canel"

//用户是否关注某人
const val isFans = "/app/user/user-fans/isfans"

const val infoByIds = "/app/user/infoByIds"

/**
 * Holds a %s placeholder, so it is not a complete path until an author id is formatted into it;
 * String.format(author_info, "5") gives "/app/user/author-info/5".
 */
const val author_info = "/app/user/author-info/%s"

const val authorFollow = "/app/user/author-follow"

const val guest_visit = "/app/user/guestVisit"

const val get_author_fans = "/app/user/author-fans"

const val myFollowList = "/app/user/follow-list"

const val user_sign_details = "/app/user/user-sign-list"

/**
 * Has the same %s form as author_info: formatting with "9" gives "/app/cms/video-info/info/9".
 */
const val video_info = "/app/cms/video-info/info/%s"

/**
 * Holds the same path as videoInfo.
 */
const val video_info_list = "/app/cms/video-info/list"

const val video_type = "/app/cms/video-type/list"

const val get_my_share = "/app/user/user-share/list"

const val videoRecommend = "/app/cms/video-info/recommend"

const val feedback = "/app/user/feedback"

const val share_result = "/app/user/user-share-exposed/share"

const val financial_details = "/app/trade/funds-record/pageV2"

const val funds_wallet = "/app/trade/funds-wallet"

const val recommendVideoInfo = "/app/cms/video-info/recommendVideoInfo"

//关注的视频列表
const val followVideoList = "/app/cms/video-info/follow-video-list"

const val cmsSearch = "/app/cms/search"

const val cmsHotSearch = "/app/cms/getTopics"

const val pwd_login = "/app/index/login"

const val other_login = "/app/index/login-other"

const val um_free_login = "/app/index/um-free-login"

const val update_phone = "/app/user/update-phone"

const val close_account = "/app/index/unsubscribe"

const val get_user_info = "/app/user/infoAndRefresh"

const val get_my_footprint = "/app/user/user-action-record/recordV2"

const val password_register = "/app/index/register"

const val send_veri_code = "/app/index/send-verification-code"

/**
 * Holds the same path as send_veri_code.
 */
const val send_verification_code = "/app/index/send-verification-code"

const val get_update_version = "/app/index/version"

const val get_fans_no_gift_history = "/app/user/user-recommend/getGiftHistory"

const val get_oneself_fans_info = "/app/user/user-recommend/info"

const val get_fans_level_list = "/app/user/user-recommend/tianti-list"

const val change_pwd = "/app/index/change-password"

const val apply_qiumi = "/app/ballfans/applyQimi"

const val startupPage = "/app/index/startupPage"

//发布的预约单列表
const val released_pre_order = "/app/ballfans/getPublishHisory"

//看分享的预约单接口
const val shared_pre_order = "/app/ballfans/getPublishHisoryShare"

//查看预约单的分享详情
const val share_pre_order_details = "/app/ballfans/getShareRecommendDetail"

const val pre_order_list = "/app/ballfans/listUserCommendPre"

//查看预约单详细信息
const val view_pre_order_details = "/app/ballfans/getRecommendDetail"

//发布串单接口
const val publish_order_scheme = "/app/ballfans/publishRecommend"

const val expert_group_chat_scheme = "/app/expert/getUserActionExpertRecommendRecently"

const val launch_alipay = "/app/trade/pay/aliyAppPay"

const val launch_wxpay = "/app/trade/xwpay/wxAppPay"

const val get_group_preorder = "/app/ballfans/getMyPublishForChatShare"

const val remove_pre_pool = "/app/ballfans/removeUserCommendPre"

const val edit_user_info = "/app/user/info"

const val get_activity_personal_list = "/app/activity/list"

const val claim_fans_no_gift = "/app/user/user-recommend/getGift"

const val get_undone_activity = "/app/activity/info"

/**
 * Both category paths end in a slash, so an id or key added to them sits right after it.
 */
const val catagroy = "/app/data/football-score/catagroy/"

const val hot_category = "/app/data/football-score/hot-catagory/"


const val get_my_comment = "/app/cms/getUserCommentsV2"

const val get_my_promotional_user = "/app/agent/getMyPromotionalUsers"

const val getAgentInfo = "/app/agent/getAgentInfo"

const val token_refresh = "/app/index/refresh"

const val versionManager = "/app/index/getVersionDetail"

const val get_lottery_res_infos = "/app/ballfans/getLotteryResInfos"

//发布单关的赛事专家搜索
const val experts_event_listings = "/app/expert/getCompetitionOfExpert"

const val checkIsFollowOtherUser = "/app/user/v2/checkIsFollowOtherUser"

const val followOtherUser = "/app/user/v2/followOtherUser"

const val update_user_card = "/app/user/updateUserCard"

const val get_fan_solution_footprint = "/app/ballfans/getViewHisory"

const val fans_question_list = "/app/ballfans/list15QuestionsWithAnswers"

const val getComment = "/app/cms/getComment"

const val getCommentV2 = "/app/cms/v2/getComment"

const val BallWorldSearch = "/app/expert/search"

const val get_app_config = "/app/sys/config/getAppConfig"

/**
 * Holds the same path as authorFollow.
 */
const val get_author_follow = "/app/user/author-follow"

const val authorFollowV2 = "/app/user/v2/getOtherUserFollow"

const val myUserFans = "/app/user/v2/getUserFans"

const val myUserFollow = "/app/user/v2/getUserFollow"

/**
 * addConcern and edit_follow_status share one path, so either name reaches the same endpoint.
 */
const val addConcern = "/app/user/user-fans/status"

const val edit_follow_status = "/app/user/user-fans/status"

const val get_group_config = "/app/chatgroup/getConfig"

const val get_user_shut_up = "/app/chatgroup/getUserShutUp"

const val getVideoListByColumnId = "/app/cms/v3/getVideoListByColumnId"

/**
 * Holds the same path as getVideoListByColumnId.
 */
const val getVideoListByColumnIdV3 = "/app/cms/v3/getVideoListByColumnId"

const val GetContentPageByColumnId = "/app/cms/getContentPageByColumnId"

const val getHotNews = "/app/cms/v2/getHotNews"

const val get_huanxin_token = "/app/sys/config/getHuanXinToken"

const val getListWithFollow = "/app/cms/getListWithFollow"

const val getListByFollowV3 = "/app/cms/v3/getListByFollow"

/**
 * Has the same shape as matchInfo: userId "42" becomes the last segment, giving
 * "/app/user/user-recommend/other-user-info/42", with no encoding of the id.
 */
fun recommend(userId: String): String = "/app/user/user-recommend/other-user-info/$userId"

const val author_info_v2 = "/app/user/v2/getOtherUserInfo"

const val bind_umeng_push_token = "/app/user/binding-umeng-token"

const val getOtherHisoryPlan = "/app/ballfans/getOtherHisoryPlan"

const val user_follow_match = "/app/matchWrite/userFollowMatch"

const val user_follow_match_list = "/app/matchWrite/getUserFollowMatch"

const val ball_fans_share = "/app/ballfans/share"

const val user_ring_record = "/app/arena/getMySelfArenaRecord"

const val user_sign = "/app/user/user-sign"

const val get_football_trend = "/app/match/getFootballMatchTrend"

const val getChildComment = "/app/cms/getChildComment"

const val getExpertDetail = "/app/expert/getExpertDetail"

/**
 * Absolute image hosts for players, outside baseApiUrl and isApiTest. Both end in a slash, so a
 * player image name joins directly after them.
 */
const val namiFootballImgUrl    = "https://cdn.sportnanoapi.com/football/player/"
const val namiBasketballImgUrl  = "https://cdn.sportnanoapi.com/basketball/player/"


const val getTodayStarNew = "/app/expert/getTodayStarV2"

const val get_experts_plan_share = "/app/expert/getUserShareExpertRecommend"

/**
 * Holds the same path as matchExpertRecommendListNew.
 */
const val getWinnowRedList = "/app/expert/getWinnowRedList"

const val expert_recommend_distribution = "app/expert/getExpertRecDistribution"

const val aiList = "/app/ai/ai-data/list"

const val get_user_info_v2 = "/app/user/v2/getUserInfo"

const val author_list = "/app/user/author-list"

const val followOtherExpert = "/app/expert/followOtherExpert"
