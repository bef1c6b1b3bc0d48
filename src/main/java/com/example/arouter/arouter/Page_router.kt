/*
 * Builds every page route as a root segment followed by a page name; for example, APP_ROOT with
 * SplashActivity gives /APP_ROOT/SplashActivity. The four private roots are the only prefixes, and
 * a few routes sit under a different root than their section heading suggests. Each route is a
 * const val, so its text is copied into callers at compile time. No two values repeat.
 */
package com.example.arouter.arouter

/**
 * Roots stand above their uses: a top-level val is read in file order. Renaming a root
 * changes every path built on it.
 */
private const val HOME_ROOT = "/HOME_Root"
/**
 * Prefix for the splash, main and guide pages.
 */
private const val APP_ROOT = "/APP_ROOT"
/**
 * Despite its name, this root also carries shared pages such as H5 views, news details, photos and
 * videos, not only comment screens.
 */
private const val COMMENT_ROOT = "/COMMENT_ROOT"
/**
 * Prefix for personal-center pages; the fan, group-chat and custom test pages also use it.
 */
private const val PERSONAL_ROOT = "/PERSONAL_ROOT"

// Activity
const val SplashActivityPath = "$APP_ROOT/SplashActivity" // 欢迎页
const val SplashContentActivityPath = "$APP_ROOT/SplashContentActivity" // 欢迎页
/**
 * The tail keeps the word Path, so the full value is /APP_ROOT/MainActivityPath.
 */
const val MainActivityPath = "$APP_ROOT/MainActivityPath" // 主页
const val CommentPanelPath = "$COMMENT_ROOT/CommentPanelPath" //评论面板界面
const val PhotoList = "$COMMENT_ROOT/PhotoList" //相册图切换
const val H5ContentActivityPath = "$COMMENT_ROOT/H5ContentActivity"

// Fragment
// home
const val HOME_FRAGMENT = "$HOME_ROOT/HOME_FRAGMENT" // 首页栈第一个页面
const val MyExpertFollowedPath = "$HOME_ROOT/MyExpertFollowed" // 专家关注
/**
 * The detail tail ends in Path, unlike its list page /HOME_Root/MyExpertFollowed.
 */
const val MyExpertFollowedDetailPath = "$HOME_ROOT/MyExpertFollowedDetailPath" // 专家关注类别详情
const val BallLeiPagePath = "$HOME_ROOT/BallLeiPage" // 雷波址页
/**
 * Listed with the home pages but built on PERSONAL_ROOT, giving /PERSONAL_ROOT/CustomFragment.
 */
const val CustomFragmentPath = "$PERSONAL_ROOT/CustomFragment" // 自定义fragment测试栈



//个人中心
//Fragment
// 普通页
const val PERSONAL_MAIN_FRAGMENT = "${PERSONAL_ROOT}/PERSONAL_MAIN_FRAGMENT" // 个人中心主页
const val MY_AI_FRAGMENT = "${PERSONAL_ROOT}/MY_AI_FRAGMENT" // 我的ai
const val MY_INTRODUCTION_FRAGMENT = "${PERSONAL_ROOT}/MY_INTRODUCTION_FRAGMENT" // 自我介绍
const val EDIT_USER_NAME_FRAGMENT = "${PERSONAL_ROOT}/EDIT_USER_NAME_FRAGMENT" // 修改用户名
const val MY_WALLET_FRAGMENT = "${PERSONAL_ROOT}/MY_WALLET_FRAGMENT" // 我的钱包
const val MY_FOOTPRINT_FRAGMENT = "${PERSONAL_ROOT}/MY_FOOTPRINT_FRAGMENT" // 我的足迹
const val MY_SHARE_FRAGMENT = "${PERSONAL_ROOT}/MY_SHARE_FRAGMENT"  //粉丝的分享界面
const val MY_RELATIONSHIP_FRAGMENT = "${PERSONAL_ROOT}/MY_RELATIONSHIP_FRAGMENT" // 好友关系
const val SCAN_RESULT_FRAGMENT = "${PERSONAL_ROOT}/SCAN_RESULT_FRAGMENT" // 扫描结果
const val SIGN_BOARD_FRAGMENT = "${PERSONAL_ROOT}/SIGN_BOARD_FRAGMENT" // 签到榜
const val FAN_PRE_ORDER_POOL_FRAGMENT = "${PERSONAL_ROOT}/FAN_PRE_ORDER_POOL_FRAGMENT" // 粉丝预约池
const val PRE_ORDER_DETAILS_FRAGMENT = "${PERSONAL_ROOT}/PRE_ORDER_DETAILS_FRAGMENT" // 预约详情
const val FANS_NO_FRAGMENT = "${PERSONAL_ROOT}/FANS_NO_FRAGMENT" // 粉丝号
const val FANS_NO_HISTORY_FRAGMENT = "${PERSONAL_ROOT}/FANS_NO_HISTORY_FRAGMENT" // 粉丝号记录
const val BECOME_FAN_FRAGMENT = "${PERSONAL_ROOT}/BECOME_FAN_FRAGMENT" // 成为粉丝
const val FAN_RULE_FRAGMENT = "${PERSONAL_ROOT}/FAN_RULE_FRAGMENT" // 粉丝规则
const val MEMBERSHIP_LEVEL_FRAGMENT = "${PERSONAL_ROOT}/MEMBERSHIP_LEVEL_FRAGMENT" // 会员等级
const val PUBLISH_PRE_ORDER_FRAGMENT = "${PERSONAL_ROOT}/PUBLISH_PRE_ORDER_FRAGMENT" // 发布预约
const val SETTING_FRAGMENT = "${PERSONAL_ROOT}/SETTING_FRAGMENT" // 设置
const val FRIENDS_SHARE_FRAGMENT = "${PERSONAL_ROOT}/FRIENDS_SHARE_FRAGMENT" // 朋友分享
const val AUTHENTICATION_FRAGMENT = "${PERSONAL_ROOT}/AUTHENTICATION_FRAGMENT" // 身份认证
const val SYS_MESSAGE_FRAGMENT = "${PERSONAL_ROOT}/SYS_MESSAGE_FRAGMENT" // 系统消息
/**
 * The tail is mixed case, Sys_Message_Comment_Fragment_Detail, unlike the constant name, so copy
 * the value rather than the name.
 */
const val SYS_MESSAGE_COMMENT_FRAGMENT_DETAIL = "${PERSONAL_ROOT}/Sys_Message_Comment_Fragment_Detail" // 系统消息详情
const val SOLUTION_CENTER_FRAGMENT = "${PERSONAL_ROOT}/SOLUTION_CENTER_FRAGMENT" // 意见反馈/解决中心
const val PERSONAL_INFO_FRAGMENT = "${PERSONAL_ROOT}/PERSONAL_INFO_FRAGMENT" // 个人信息
const val PERSONAL_ACTIVITIES_FRAGMENT = "${PERSONAL_ROOT}/PERSONAL_ACTIVITIES_FRAGMENT" // 活动
const val ACCOUNT_LOGIN_FRAGMENT = "${PERSONAL_ROOT}/ACCOUNT_LOGIN_FRAGMENT" // 账号登录
const val USER_AGENCY = "${PERSONAL_ROOT}/USER_AGENCY" // 用户协议
const val BINDING_PHONE_FRAGMENT = "${PERSONAL_ROOT}/BINDING_PHONE_FRAGMENT" // 绑定手机
const val MODIFY_PHONE_FRAGMENT = "${PERSONAL_ROOT}/MODIFY_PHONE_FRAGMENT" // 修改手机
const val SET_PASSWORD_FRAGMENT = "${PERSONAL_ROOT}/SET_PASSWORD_FRAGMENT" // 设置密码
const val FEEDBACK_FRAGMENT = "${PERSONAL_ROOT}/FEEDBACK_FRAGMENT" // 意见反馈界面
/**
 * Sits among the personal-center entries but uses APP_ROOT, giving /APP_ROOT/GUIDING_PAGE.
 */
const val GUIDING_PAGE = "$APP_ROOT/GUIDING_PAGE" // 引导页 新手指导
const val GROUP_CHAT_DETAILS_FRAGMENT = "${PERSONAL_ROOT}/GROUP_CHAT_DETAILS_FRAGMENT" // 群聊详情
const val GROUP_CHAT_MINE_FRAGMENT = "${PERSONAL_ROOT}/GROUP_CHAT_MINE_FRAGMENT" // 群聊 我的
const val GROUP_CHAT_SETTING_FRAGMENT = "${PERSONAL_ROOT}/GROUP_CHAT_SETTING_FRAGMENT" // 群聊设置

//首页
//Fragment
const val BALL_GAME_DETAILS = "${HOME_ROOT}/BALL_GAME_DETAILS" // 赛事详情
/**
 * A separate route from BALL_GAME_DETAILS; the two differ only by the _v2 suffix.
 */
const val BALL_GAME_DETAILS_v2 = "${HOME_ROOT}/BALL_GAME_DETAILS_v2" // 赛事详情2
const val WORLD_CUP_MONTHLY = "${HOME_ROOT}/WORLD_CUP_MONTHLY" // 世界杯月赛程
const val MORE_EXPERT = "${HOME_ROOT}/MORE_EXPERT" // 更多大师
const val WORLD_CUP_SCHEDULE = "${HOME_ROOT}/WORLD_CUP_SCHEDULE" // 世界杯赛程
const val BALL_GAME_FILTER = "${HOME_ROOT}/BALL_GAME_FILTER" // 赛程过滤
const val AuthorProfile = "${HOME_ROOT}/AuthorProfile" // 作者简介
const val ExpertProfile = "${HOME_ROOT}/ExpertProfile" // 专家简介
const val ExponentDetail = "${HOME_ROOT}/ExponentDetail" // 指数详情
const val BallNewSearch = "${HOME_ROOT}/BallNewSearch" // 球/新赛搜索
const val BallWorldWSearch = "${HOME_ROOT}/BallWorldWSearch" // 世界足彩搜索

const val NewsTopic = "${HOME_ROOT}/NewsTopic" // 话题
/**
 * Common页
 */
const val COMMON_H5_FRAGMENT = "$COMMENT_ROOT/COMMON_H5_FRAGMENT" // 通用h5


const val H5CommentWebPage = "$COMMENT_ROOT/H5CommentWebPage" //H5评论界面
/**
 * The constant name starts lower case but the tail is BallWorld, giving /COMMENT_ROOT/BallWorld.
 */
const val ballWorld = "$COMMENT_ROOT/BallWorld" //Path地址
const val MyBallLei = "$COMMENT_ROOT/MyBallLei" //我的球/雷
/**
 * Names and tails cross here: BallNewsDetail holds /COMMENT_ROOT/NewsDetail and NewsDetail holds
 * /COMMENT_ROOT/BallNewsDetail, so choose by the value needed.
 */
const val BallNewsDetail = "$COMMENT_ROOT/NewsDetail" //资讯详情
const val NewsDetail = "$COMMENT_ROOT/BallNewsDetail" //资讯详情
const val WebSecond = "$COMMENT_ROOT/WebSecond" //H5页面跳转到二级界面
const val NewsDetailSecond = "$COMMENT_ROOT/NewsDetailSecond" //H5页面资讯详情跳转到二级界面

/**
 * Close to MyBallLei but a different route, because the words are swapped and the root is
 * PERSONAL_ROOT.
 */
const val MyLeiBall = "${PERSONAL_ROOT}/MyLeiBall" //粉丝界面-我的球/雷
/**
 * The tail adds Fragment, so the value is /PERSONAL_ROOT/MemberCenterFragment.
 */
const val MemberCenter = "${PERSONAL_ROOT}/MemberCenterFragment" //会员中心
const val SubMessage = "${PERSONAL_ROOT}/SubMessage" //订阅列表
/**
 * From here to the end, routes return to COMMENT_ROOT.
 */
const val FriendsCircle = "$COMMENT_ROOT/FriendsCircle" //朋友圈
const val AuthorAdvise = "$COMMENT_ROOT/AuthorAdvise" //作者建议
const val VideoList = "$COMMENT_ROOT/VideoList" //视频列表
const val VideoDetail = "$COMMENT_ROOT/VideoDetail" //视频详情
