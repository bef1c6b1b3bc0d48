/*
 * Builds ARouter's route table at run time from a fixed path-to-class-name list. register loads
 * each listed class, sorts the routes into groups by their first path segment, marks each one as
 * an activity or a fragment, and hands every group to LogisticsCenter. SportsApp.onCreate calls
 * register before ARouter.init. The navigations elsewhere look up these paths: MainActivity's home
 * page, the comment panel and the web page. The list is the only field; register builds fresh maps
 * on each call.
 */
package com.fenrevan.liteav.sports

import android.app.Activity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The app's route table: each path the code navigates to (arouter Page_router.kt and the literal
 * routes), with the class that serves it. ARouter finds its generated tables by scanning the
 * APK's dex files; this build has none, so the app hands its groups to ARouter itself.
 */
object AppRoutes {

    /**
     * Keys are paths of the form /group/name and must contain a second slash, which register
     * relies on; values are fully qualified class names, checked only at registration. mapOf keeps
     * this order, and a repeated key would keep only its last class. Group names are
     * case-sensitive, so HOME_Root is used exactly as written.
     */
    private val routes = mapOf(
        "/APP_ROOT/SplashActivity" to "com.fenrevan.liteav.sports.ui.activity.SplashActivity",
        "/APP_ROOT/SplashContentActivity" to "com.fenrevan.liteav.sports.ui.activity.SplashContentActivity",
        "/APP_ROOT/MainActivityPath" to "com.fenrevan.liteav.sports.ui.activity.MainActivity",
        "/APP_ROOT/GUIDING_PAGE" to "com.fenrevan.liteav.sports.ui.fragment.GuidingFragment",
        "/COMMENT_ROOT/H5ContentActivity" to "com.example.arouter.h5_content.H5ContentActivity",
        "/COMMENT_ROOT/COMMON_H5_FRAGMENT" to "com.example.arouter.webview.CommonWebFragment",
        "/COMMENT_ROOT/H5CommentWebPage" to "com.example.arouter.web_second.H5CommentWeb",
        "/COMMENT_ROOT/MyBallLei" to "com.example.arouter.my_ball_lei.MyBallLeiFragment",
        "/COMMENT_ROOT/BallWorld" to "com.example.arouter.ball_world.BallWorldWebFragment",
        "/COMMENT_ROOT/NewsDetail" to "com.example.arouter.ball_new_detail.BallNewsDetailFragment",
        "/COMMENT_ROOT/BallNewsDetail" to "com.example.arouter.ball_new_detail.BallNewsDetailActivity",
        "/COMMENT_ROOT/WebSecond" to "com.example.arouter.web_second.WebSecondFragment",
        "/COMMENT_ROOT/FriendsCircle" to "com.example.arouter.friends_circle.FriendsCircleDetail",
        "/COMMENT_ROOT/AuthorAdvise" to "com.example.arouter.author_advise.AuthorAdviseFragment",
        "/COMMENT_ROOT/CommentPanelPath" to "com.example.arouter.comment_panel.CommentPanelFragment",
        "/COMMENT_ROOT/PhotoList" to "com.example.arouter.photo_list.PhotoListFragment",
        "/COMMENT_ROOT/VideoDetail" to "com.example.arouter.video_detail.VideoDetailFragment",
        "/COMMENT_ROOT/VideoList" to "com.example.arouter.video_list.VideoListFragment",
        "/HOME_Root/HOME_FRAGMENT" to "com.example.home.ui.HomeFragment",
        "/HOME_Root/MyExpertFollowed" to "com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed.MyExpertFollowedFragment",
        "/HOME_Root/MyExpertFollowedDetailPath" to "com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.MyExpertFollowedDetailFragment",
        "/HOME_Root/BallLeiPage" to "com.example.home.ui.sub_page.ball_lei.BallLeiFrameFragment",
        "/HOME_Root/BALL_GAME_DETAILS" to "com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment",
        "/HOME_Root/MORE_EXPERT" to "com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment",
        "/HOME_Root/WORLD_CUP_SCHEDULE" to "com.example.home.ui.sub_page.ball_news.child.worldcup.WorldCupScheduleFragment",
        "/HOME_Root/BALL_GAME_FILTER" to "com.example.home.ui.sub_page.ball_game.BallGameFilterFragment",
        "/HOME_Root/AuthorProfile" to "com.example.home.ui.sub_page.author_profile.AuthorProfileFragment",
        "/HOME_Root/BallNewSearch" to "com.example.home.ui.sub_page.ball_news.child.search.BallNewSearchFragment",
        "/HOME_Root/BallWorldWSearch" to "com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchFragment",
        "/HOME_Root/NewsTopic" to "com.example.home.ui.sub_page.topic.TopicFragment",
        "/PERSONAL_ROOT/CustomFragment" to "com.example.personalcenter.ui.custom.CustomFragment",
        "/PERSONAL_ROOT/MY_AI_FRAGMENT" to "com.example.personalcenter.ui.MyAiFragment",
        "/PERSONAL_ROOT/MY_INTRODUCTION_FRAGMENT" to "com.example.personalcenter.ui.MyIntroductionFragment",
        "/PERSONAL_ROOT/EDIT_USER_NAME_FRAGMENT" to "com.example.personalcenter.ui.EditUserNameFragment",
        "/PERSONAL_ROOT/MY_WALLET_FRAGMENT" to "com.example.personalcenter.ui.MyWalletFragment",
        "/PERSONAL_ROOT/MY_FOOTPRINT_FRAGMENT" to "com.example.personalcenter.ui.MyFootprintFragment",
        "/PERSONAL_ROOT/MY_SHARE_FRAGMENT" to "com.example.personalcenter.ui.MyShareFragment",
        "/PERSONAL_ROOT/SIGN_BOARD_FRAGMENT" to "com.example.personalcenter.ui.SignBoardFragment",
        "/PERSONAL_ROOT/FAN_PRE_ORDER_POOL_FRAGMENT" to "com.example.personalcenter.ui.FanPreOrderPoolFragment",
        "/PERSONAL_ROOT/FANS_NO_FRAGMENT" to "com.example.personalcenter.ui.FansNoFragment",
        "/PERSONAL_ROOT/FANS_NO_HISTORY_FRAGMENT" to "com.example.personalcenter.ui.FansNoHistoryFragment",
        "/PERSONAL_ROOT/BECOME_FAN_FRAGMENT" to "com.example.personalcenter.ui.BecomeFanFragment",
        "/PERSONAL_ROOT/FAN_RULE_FRAGMENT" to "com.example.personalcenter.ui.FanRuleFragment",
        "/PERSONAL_ROOT/MEMBERSHIP_LEVEL_FRAGMENT" to "com.example.personalcenter.ui.MembershipLevelFragment",
        "/PERSONAL_ROOT/PUBLISH_PRE_ORDER_FRAGMENT" to "com.example.personalcenter.ui.PublishPreOrderFragment",
        "/PERSONAL_ROOT/SETTING_FRAGMENT" to "com.example.personalcenter.ui.SettingFragment",
        "/PERSONAL_ROOT/FRIENDS_SHARE_FRAGMENT" to "com.example.personalcenter.ui.FriendsShareFragment",
        "/PERSONAL_ROOT/AUTHENTICATION_FRAGMENT" to "com.example.personalcenter.ui.AuthenticationFragment",
        "/PERSONAL_ROOT/SOLUTION_CENTER_FRAGMENT" to "com.example.personalcenter.ui.SolutionCenterFragment",
        "/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT" to "com.example.personalcenter.ui.PreOrderDetailsFragment",
        "/PERSONAL_ROOT/MY_RELATIONSHIP_FRAGMENT" to "com.example.personalcenter.ui.MyRelationshipFragment",
        "/PERSONAL_ROOT/MemberCenterFragment" to "com.example.personalcenter.ui.member_center.MemberCenterFragment",
        "/PERSONAL_ROOT/PERSONAL_INFO_FRAGMENT" to "com.example.personalcenter.ui.PersonalInfoFragment",
        "/PERSONAL_ROOT/USER_AGENCY" to "com.example.personalcenter.ui.agency.AgencyFragment",
        "/PERSONAL_ROOT/BINDING_PHONE_FRAGMENT" to "com.example.personalcenter.ui.BindingPhoneFragment",
        "/PERSONAL_ROOT/MODIFY_PHONE_FRAGMENT" to "com.example.personalcenter.ui.ModifyPhoneFragment",
        "/PERSONAL_ROOT/FEEDBACK_FRAGMENT" to "com.example.personalcenter.ui.FeedbackFragment",
        "/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT" to "com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment",
        "/PERSONAL_ROOT/GROUP_CHAT_MINE_FRAGMENT" to "com.example.personalcenter.ui.groupchat.GroupChatMineFragment",
        "/PERSONAL_ROOT/GROUP_CHAT_SETTING_FRAGMENT" to "com.example.personalcenter.ui.groupchat.GroupChatSettingFragment",
        "/PERSONAL_ROOT/MyLeiBall" to "com.example.personalcenter.ui.my_lei.MyLeiBallFragment",
        "/PERSONAL_ROOT/PERSONAL_MAIN_FRAGMENT" to "com.example.personalcenter.ui.PersonalMainFragment",
        "/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT" to "com.example.personalcenter.ui.AccountLoginFragment",
        "/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT" to "com.example.personalcenter.ui.SetPassWordFragment",
        "/PERSONAL_ROOT/SCAN_RESULT_FRAGMENT" to "com.example.personalcenter.ui.ScanResultFragment",
        "/PERSONAL_ROOT/PERSONAL_ACTIVITIES_FRAGMENT" to "com.example.personalcenter.ui.PersonalActivitiesFragment",
        "/PERSONAL_ROOT/SYS_MESSAGE_FRAGMENT" to "com.example.personalcenter.ui.message_notify.SysMessageFragment",
        "/PERSONAL_ROOT/SubMessage" to "com.example.personalcenter.ui.message_notify.child.SubMessageFragment",
        "/PERSONAL_ROOT/Sys_Message_Comment_Fragment_Detail" to "com.example.personalcenter.ui.message_notify.child.detail.SysMessageCommentDetailFragment",
    )

    /**
     * Hands ARouter its own service group and one group per first path segment. The classes of a
     * part of the program that is not built are left out, so their paths stay unresolved.
     */
    fun register() {
        // ARouter's own group, with its internal services, comes from its IRouteGroup class
        // compiled into the app and goes in before the app's groups.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // Group name to path to RouteMeta; filled by the loop below and read only once every route
        // is sorted.
        val groups = HashMap<String, MutableMap<String, RouteMeta>>()
        routes.forEach { (path, className) ->
            val destination = try {
                // Class.forName also initialises the class, running its static blocks during
                // register; only ClassNotFoundException is caught, so any other loading error
                // stops register.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // return@forEach skips only this entry; the loop goes on with the next path.
                return@forEach
            }
            // The group is the text between the leading slash and the second one:
            // "/HOME_Root/HOME_FRAGMENT" gives "HOME_Root". A path without a second slash makes
            // indexOf return -1 and substring throw.
            val group = path.substring(1, path.indexOf('/', 1))
            // ARouter starts Activity subclasses with an Intent. Every other class is typed
            // FRAGMENT, so navigation() creates an instance and returns it; MainActivity and
            // SplashContentActivity rely on this when they cast the result to ISupportFragment.
            val type = if (Activity::class.java.isAssignableFrom(destination)) RouteType.ACTIVITY else RouteType.FRAGMENT
            // No parameter types are given; -1 and Int.MIN_VALUE are the priority and extras a
            // route gets when it declares none.
            groups.getOrPut(group) { HashMap() }[path] =
                RouteMeta.build(type, destination, path, group, null, -1, Int.MIN_VALUE)
        }
        // Each group goes in as an IRouteGroup whose loadInto copies every collected RouteMeta
        // into the atlas ARouter passes it. A group with no loadable class is never created, so it
        // is never registered.
        groups.forEach { (name, metas) ->
            LogisticsCenter.addRouteGroupDynamic(name, IRouteGroup { atlas -> atlas.putAll(metas) })
        }
    }
}
