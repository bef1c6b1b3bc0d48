package com.example.arouter.arouter

/**
 * These are extra keys, so sender and receiver must share the same constant. Case styles vary, so
 * never retype a value.
 */
const val UMENG_PUSH_EXTRA = "umengPushExtra" //umeng 消息推送参数
const val WebTitle = "WebTitle" //web 标题
const val WebSecondUrl = "WebSecondUrl" //web 地址url
const val WebResult = "WebResult" //web 回传值，用于自定义消息分享等

/**
 * The key string keeps the m prefix, so it is "mShowExpert".
 */
const val mShowExpertKey = "mShowExpert" //切换专家

const val PAGE_TYPE = "PAGE_TYPE" //跳转界面时的设置

const val FANS_NO_USER_ID = "fansNoUserId" //粉丝号

const val SCHEME_TYPE = "SCHEME_TYPE" //webSchemeURl

// 新闻相关
const val NEWS_ID = "newsId" //资讯ID
const val NEWS_TYPE = "newsType" //资讯类别
const val NewsDetailSecondURL = "NewsDetailSecondURL" //H5页面资讯详情跳转到二级界面
const val FriendsCircleId = "FriendsCircleId" //朋友圈时传递ITL2ID

// 粉丝相关
const val PRE_ORDER_ID = "preOrderId" //预约ID
/**
 * The value is "USE_ID", which is upper case, not camel case like most keys here.
 */
const val USE_ID = "USE_ID" //用户ID
const val GROUP_CHAT_ID = "groupChatId" //群聊ID
const val PUBLISH_PRE_ORDER_DATA = "publishPreOrderData" //发布预约数据
const val FindMatchId = "findMatchId" //预约的比赛ID
const val IS_PRE_SHARE = "isPreShare" //是否预约分享
const val H5_URL = "h5_url" //H5的地址
const val H5_TITLE = "h5_title" //H5的标题
const val TITLE_VISIBLE = "title_visible" //H5标题可见性

const val MatchSportType = "matchSportType" //体育类型
const val MemberCenterPageIndex = "MemberCenterPageIndex" //会员中心界面下标
const val ShowMemberCenterPlaying = "ShowMemberCenterPlaying"

// 世界足彩
const val ballWorldWebPath = "ballWorldWebPath" //世界足彩链接
const val ballWorldWebBundle = "ballWorldWebBundle" //世界足彩参数Bundle
const val directionShowLogin = "directionShowLogin" //是否跳转登录
