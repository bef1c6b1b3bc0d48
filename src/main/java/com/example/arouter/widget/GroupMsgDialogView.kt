/*
 * Shows a floating preview card for one incoming group-chat EMMessage over the host fragment's
 * activity. onCreate fills a header with the group name, sender, time and unread count, then
 * renders a body for the message type. For CUSTOM messages, body.event() selects one init* method.
 * That method parses the "data" JSON param into a bean, makes one card container visible and fills
 * it. Group name and sender details arrive through asynchronous Hyphenate callbacks that post back
 * to the UI thread. Tapping the card marks messages read in some cases and routes to the group
 * chat page, and a main-thread timer dismisses the popup after three seconds.
 */
package com.example.arouter.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.R
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.GroupDataModelBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.bean.SchemeBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toIntValue
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.google.gson.Gson
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.json.JSONArray

/**
 * description: 群消息透出
 */
@SuppressLint("ViewConstructor")
class GroupMsgDialogView(val fragment: BaseFragmentEx, val message: EMMessage) :
    PositionPopupView(fragment.requireActivity()) {

    /**
     * Tag used for every Log.d call in the group lookup callbacks below.
     */
    companion object {
        const val TAG = "GroupMsgDialogView"
    }

    /**
     * Read from CacheUtils only on first access, which happens only in initDataModelData. It is
     * null when no user is cached, and the VIP checks then fall through to the type test.
     */
    private val mUserInfoBean: UserInfoBean? by lazy { CacheUtils.getUserInfo() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_group_chat
    }

    /**
     * The popup takes 90% of the screen width, truncated to an Int; for example, a 1080 px wide
     * screen gives 972 px.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()
    }

    /**
     * The maximum bounds are the full screen, so the 90% width from getPopupWidth always fits
     * inside them.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context)
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getScreenHeight(context)
    }

    /**
     * Runs once when the popup is created. It binds the header, starts two async lookups, renders
     * the type-specific body and, unless it returns early, schedules the auto-dismiss.
     */
    override fun onCreate() {
        super.onCreate()

        val tvGroupName: TextView = findViewById(R.id.tvGroupName)
        // Closes the popup without marking anything read or navigating.
        findViewById<TextView>(R.id.tvHide).setOnClickListener {
            dismiss()
        }

        val ivAvatar: ImageView = findViewById(R.id.ivAvatar)
        val tvUserName: TextView = findViewById(R.id.tvUserName)
        val tvTime: TextView = findViewById(R.id.tvTime)
        // msgTime is in milliseconds and is formatted with MyDateUtils' default pattern.
        tvTime.text = MyDateUtils.millis2String(message.msgTime)

        val tvUnReadNum: RTextView = findViewById(R.id.tvUnReadNum)
        // For a group message, message.to is the group id. The trailing true asks the SDK to
        // create the local conversation when it is absent, which is why the result is used without
        // a null check.
        val conversation = EMClient.getInstance().chatManager()
            .getConversation(message.to, EMConversation.EMConversationType.GroupChat, true)
        val unReadMsgCount = conversation.unreadMsgCount
        // The badge caps the display at two digits: 42 unread shows "42", while 120 shows "99+".
        tvUnReadNum.text = if (unReadMsgCount > 99) "99+" else "$unReadMsgCount"

        val clMain: ConstraintLayout = findViewById(R.id.clMain)
        clMain.setOnClickListener {
            // The count was captured when the popup was built and is not re-read on click. With 8
            // unread, all messages are marked read before navigating; with 15, they stay unread
            // and the tap only navigates.
            if (unReadMsgCount <= 10) {
                conversation.markAllMessagesAsRead()
            }
            //跳转群
            goGroup()
        }

        //获取群的信息
        EMClient.getInstance().groupManager()
            .asyncGetGroupFromServer(message.to, object : EMValueCallBack<EMGroup> {
                // Group details come from the server, not the local cache. The UI update is posted
                // through the fragment's activity, so it is silently dropped if the fragment is no
                // longer attached.
                override fun onSuccess(value: EMGroup) {
                    Log.d(TAG, "GetGroup onSuccess: $value")
                    fragment.activity?.runOnUiThread {
                        // The name is wrapped in square brackets; until this succeeds, the view
                        // keeps its layout text.
                        tvGroupName.text = "[${value.groupName}]"
                    }
                }

                override fun onError(error: Int, errorMsg: String) {
                    // A failure is only logged, and the group name view keeps whatever the layout
                    // gave it.
                    Log.d(TAG, "GetGroup onError: $errorMsg")
                }

            })

        //获取用户的信息
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            arrayOf(
                message.from
            ), object : EMValueCallBack<Map<String, EMUserInfo>> {
                // Only one user id (message.from) is requested, so a non-empty map holds that
                // sender's info. An empty map leaves the avatar and name untouched.
                override fun onSuccess(value: Map<String, EMUserInfo>) {
                    if (value.isNotEmpty()) {
                        // Copies the map's values into a list and takes the first entry, which is
                        // the single requested user.
                        val emUserInfo: EMUserInfo = ArrayList<EMUserInfo>(value.values)[0]
                        fragment.activity?.runOnUiThread {
                            ivAvatar.showCircleImage(emUserInfo.avatarUrl)
                            tvUserName.text = emUserInfo.nickname
                        }
                    }
                }

                // Errors are ignored, so the avatar and nickname stay as the layout defines them.
                override fun onError(error: Int, errorMsg: String) {

                }
            })

        // Which content is shown depends on message.type. Text and image messages use tvContent,
        // while custom messages reveal one of the card FrameLayouts instead.
        val tvContent: TextView = findViewById(R.id.tvContent)
        // Message types other than TXT, IMAGE and CUSTOM add no body; only the header and timer
        // apply.
        when (message.type) {
            EMMessage.Type.TXT -> {
                tvContent.visible()
                // A TXT message is expected to carry an EMTextMessageBody; the cast throws
                // ClassCastException otherwise.
                val body = message.body as EMTextMessageBody
                tvContent.text = body.message
            }

            EMMessage.Type.IMAGE -> {
                tvContent.visible()
                // Images are not previewed; a fixed placeholder label stands in for them.
                tvContent.text = "[图片]"
            }

            EMMessage.Type.CUSTOM -> {
                // Custom messages carry their payload as a string map. The card kind comes from
                // body.event(), and the JSON comes from the "data" key.
                val body = message.body as EMCustomMessageBody
                val params = body.params
                val gson = Gson()
                val dataJson = params["data"]
                // A missing or empty "data" value returns from onCreate at once. The three-second
                // auto-dismiss at the end is then never scheduled for this popup.
                if (dataJson.isNullOrEmpty()) {
                    return
                } else {
                    Log.d("dataJson", "handleMessage: $dataJson")
                    // Each event code from "1" to "9" parses the same JSON into a different bean
                    // and calls the matching init method. An unlisted code renders no card.
                    // Malformed JSON makes Gson throw, which aborts onCreate at this point.
                    when (body.event()) {

                        //赛事
                        "1" -> {
                            val matchData =
                                gson.fromJson(dataJson, BallGameBean.Data::class.java)
                            initMatchData(matchData)
                        }

                        //方案
                        "2" -> {
                            val schemeData =
                                gson.fromJson(dataJson, SchemeBean.Data::class.java)
                            initSchemeData(schemeData)
                        }

                        //数据模型
                        "3" -> {
                            val dataMode =
                                gson.fromJson(dataJson, GroupDataModelBean::class.java)
                            initDataModelData(dataMode)
                        }

                        //资讯
                        "4" -> {
                            val newsBean =
                                gson.fromJson(dataJson, NewsDetail::class.java)
                            initNewsData(newsBean)
                        }

                        //达人
                        "5" -> {
                            val expertBean =
                                gson.fromJson(
                                    dataJson,
                                    GroupChatDetailsBean.Data.ExpertBean::class.java
                                )
                            initExpertData(expertBean)
                        }

                        //高质量作者
                        "6" -> {
                            val highAuthorBean =
                                gson.fromJson(
                                    dataJson,
                                    GroupChatDetailsBean.Data.HighAuthorBean::class.java
                                )
                            initHighAuthorData(highAuthorBean)
                        }

                        //高中粉战绩
                        "7" -> {
                            val fansBean =
                                gson.fromJson(
                                    dataJson,
                                    GroupChatDetailsBean.Data.FansBean::class.java
                                )
                            initHighFansData(fansBean)
                        }

                        //粉丝预告
                        "8" -> {
                            val preorderBean =
                                gson.fromJson(dataJson, PreorderBean.Data::class.java)
                            initPreOrderData(preorderBean)
                        }

                        //环球铃声
                        "9" -> {
                            // Event "9" uses the ring card. Its score display requires homeScores
                            // and awayScores to be JSON array strings.
                            val ringData =
                                gson.fromJson(dataJson, GroupChatRingBean.Data::class.java)
                            initRingData(ringData)
                        }
                    }
                }
            }

            else -> {

            }
        }

        // The Handler on the main looper fires dismiss() 3000 ms after creation. This runs whether
        // or not the user already dismissed or navigated.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 3000)
    }

    //跳转到群
    private fun goGroup() {
        // ARouter builds the group chat details route and passes the group id (message.to) under
        // the key "groupChatId".
        val router =
            ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT")
                .withString("groupChatId", message.to)
        // Navigation goes through the startNavigation extension with the host fragment, and the
        // popup closes right after.
        router.startNavigation(fragment)
        dismiss()
    }

    /**
     * Fills the match card. Shared fields are set first; the rest splits on matchSportType into a
     * football path and a basketball path. Each path sets team names, logos, rankings and, for
     * certain statuses, odds lines.
     */
    private fun initMatchData(matchData: BallGameBean.Data) {
        val flMatch: FrameLayout = findViewById(R.id.flMatch)
        flMatch.visible()
        val tvMatchStartTime: TextView = findViewById(R.id.tvMatchStartTime)
        // matchTimeStamp is converted with toLong and shown as milliseconds in yy-MM-dd HH:mm
        // form, for example 24-05-01 19:30.
        tvMatchStartTime.text = MyDateUtils.millis2String(
            matchData.matchTimeStamp.toLong(), "yy-MM-dd HH:mm"
        )
        val tvMatchGameName: TextView = findViewById(R.id.tvMatchGameName)
        val tvMatchIntelligence: TextView = findViewById(R.id.tvMatchIntelligence)
        val tvMatchExpertPlan: TextView = findViewById(R.id.tvMatchExpertPlan)
        val tvMatchAi: TextView = findViewById(R.id.tvMatchAi)
        val tvMatchLineUp: TextView = findViewById(R.id.tvMatchLineUp)
        val tvMatchScore: TextView = findViewById(R.id.tvMatchScore)
        val ivMatchTeamA: RImageView = findViewById(R.id.ivMatchTeamA)
        val tvMatchTeamARanking: TextView = findViewById(R.id.tvMatchTeamARanking)
        val tvMatchTeamAName: TextView = findViewById(R.id.tvMatchTeamAName)
        val ivMatchTeamB: RImageView = findViewById(R.id.ivMatchTeamB)
        val tvMatchTeamBName: TextView = findViewById(R.id.tvMatchTeamBName)
        val tvMatchTeamBRanking: TextView = findViewById(R.id.tvMatchTeamBRanking)
        val tvMatchTeamOdds: RTextView = findViewById(R.id.tvMatchTeamOdds)
        val tvMatchTeamOdds1: RTextView = findViewById(R.id.tvMatchTeamOdds1)
        val oddsMatchView: View = findViewById(R.id.oddsMatchView)
        val tvMatchSingleField: TextView = findViewById(R.id.tvMatchSingleField)
        val tvMatchLotteryQuiz: TextView = findViewById(R.id.tvMatchLotteryQuiz)
        val tvMatchOutcomeField: TextView = findViewById(R.id.tvMatchOutcomeField)
        val flMatchGameRound: FrameLayout = findViewById(R.id.flMatchGameRound)
        // Each feature tag is shown only when its flag string is exactly "1"; any other value,
        // including null, hides it with gone.
        tvMatchAi.visibleOrGone(matchData.haveAi == "1")
        tvMatchIntelligence.visibleOrGone(matchData.haveIntelligence == "1")
        tvMatchExpertPlan.visibleOrGone(matchData.haveExpertPlan == "1")
        tvMatchLineUp.visibleOrGone(matchData.haveLineup == "1")
        // Only 1 selects football. Every other value, including unexpected ones, takes the
        // basketball path.
        if (matchData.matchSportType == 1) {
            // On the football path, matchData.football must be non-null, or !! throws
            // NullPointerException.
            val footBallDDTO = matchData.football!!
            tvMatchGameName.setTextColor(matchData.primaryColorValue())
            tvMatchGameName.text = footBallDDTO.competitioName
            // The round row is removed only when all three numbers are empty. If any one is
            // present, the row shows, and each missing number is made invisible rather than gone
            // so the remaining ones keep their positions. For example, numBd "001" with the others
            // empty shows only "单场001".
            if (footBallDDTO.numBd.isEmpty() && footBallDDTO.numJc.isEmpty()
                && footBallDDTO.numSf.isEmpty()
            ) {
                flMatchGameRound.gone()
            } else {
                flMatchGameRound.visible()
                if (footBallDDTO.numBd.isNullOrEmpty()) {
                    tvMatchSingleField.invisible()
                } else {
                    tvMatchSingleField.visible()
                    tvMatchSingleField.text = "单场${footBallDDTO.numBd}"
                }

                if (footBallDDTO.numJc.isNullOrEmpty()) {
                    tvMatchLotteryQuiz.invisible()
                } else {
                    tvMatchLotteryQuiz.visible()
                    tvMatchLotteryQuiz.text = footBallDDTO.numJc
                }

                if (footBallDDTO.numSf.isNullOrEmpty()) {
                    tvMatchOutcomeField.invisible()
                } else {
                    tvMatchOutcomeField.visible()
                    tvMatchOutcomeField.text = "胜负场${footBallDDTO.numSf}"
                }
            }
            ivMatchTeamA.showNormalImage(footBallDDTO.homeLogo)
            tvMatchTeamAName.text = footBallDDTO.homeName
            // A blank ranking is removed entirely; a present ranking is shown in brackets, for
            // example "[3]".
            if (footBallDDTO.homePosition.isNullOrEmpty()) {
                tvMatchTeamARanking.gone()
            } else {
                tvMatchTeamARanking.visible()
                tvMatchTeamARanking.text = "[${footBallDDTO.homePosition}]"
            }
            ivMatchTeamB.showNormalImage(footBallDDTO.awayLogo)
            tvMatchTeamBName.text = footBallDDTO.awayName
            if (footBallDDTO.awayPosition.isNullOrEmpty()) {
                tvMatchTeamBRanking.gone()
            } else {
                tvMatchTeamBRanking.visible()
                tvMatchTeamBRanking.text = "[${footBallDDTO.awayPosition}]"
            }
            // Odds and the black score color apply only for football statusId 0, 1, 9, 12 or 13.
            // Other statuses leave the odds views and score color as the layout set them.
            when (footBallDDTO.statusId) {
                0, 1, 9, 12, 13 -> {
                    if (footBallDDTO.homePoint.isNullOrEmpty()) {
                        tvMatchTeamOdds.gone()
                    } else {
                        tvMatchTeamOdds.visible()
                        // The first odds line joins homePoint, difference and awayPoint, separated
                        // by two spaces each.
                        tvMatchTeamOdds.text =
                            "${footBallDDTO.homePoint}  ${footBallDDTO.difference}  ${footBallDDTO.awayPoint}"
                    }
                    if (footBallDDTO.bigE.isNullOrEmpty()) {
                        tvMatchTeamOdds1.gone()
                    } else {
                        tvMatchTeamOdds1.visible()
                        tvMatchTeamOdds1.text =
                            "${footBallDDTO.bigE}  ${footBallDDTO.totalGoalE}  ${footBallDDTO.smallE}"
                    }

                    // The divider between the two odds lines shows only when both lines are
                    // present, that is, when homePoint and bigE are both non-empty.
                    if (footBallDDTO.homePoint.isNullOrEmpty() || footBallDDTO.bigE.isNullOrEmpty()) {
                        oddsMatchView.gone()
                    } else {
                        oddsMatchView.visible()
                    }

                    tvMatchScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.black
                        )
                    )
                }
            }
        } else {
            // Basketball has no round numbers, so that row is always removed on this path.
            // matchData.basketball must be non-null for the !! below.
            flMatchGameRound.gone()
            val basketBallDDTO = matchData.basketball!!
            tvMatchGameName.setTextColor(matchData.primaryColorValue())
            tvMatchGameName.text = basketBallDDTO.competitioName
            ivMatchTeamA.showNormalImage(basketBallDDTO.homeLogo)
            tvMatchTeamAName.text = basketBallDDTO.homeName
            if (basketBallDDTO.homePosition.isNullOrEmpty()) {
                tvMatchTeamARanking.gone()
            } else {
                tvMatchTeamARanking.visible()
                tvMatchTeamARanking.text = "[${basketBallDDTO.homePosition}]"
            }
            ivMatchTeamB.showNormalImage(basketBallDDTO.awayLogo)
            tvMatchTeamBName.text = basketBallDDTO.awayName
            if (basketBallDDTO.awayPosition.isNullOrEmpty()) {
                tvMatchTeamBRanking.gone()
            } else {
                tvMatchTeamBRanking.visible()
                tvMatchTeamBRanking.text = "[${basketBallDDTO.awayPosition}]"
            }
            // The basketball status set differs from football: 0, 1, 12, 13 and 15. Only these
            // statuses get the black score and the odds lines.
            when (basketBallDDTO.statusId) {
                0, 1, 12, 13, 15 -> {
                    tvMatchScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.black
                        )
                    )
                    if (basketBallDDTO.homePoint.isNullOrEmpty()) {
                        tvMatchTeamOdds.gone()
                    } else {
                        tvMatchTeamOdds.visible()
                        tvMatchTeamOdds.text =
                            "${basketBallDDTO.homePoint}  ${basketBallDDTO.difference}  ${basketBallDDTO.awayPoint}"
                    }
                    if (basketBallDDTO.bigE.isNullOrEmpty()) {
                        tvMatchTeamOdds1.gone()
                    } else {
                        tvMatchTeamOdds1.visible()
                        tvMatchTeamOdds1.text =
                            "${basketBallDDTO.bigE}  ${basketBallDDTO.totalGoalE}  ${basketBallDDTO.smallE}"
                    }

                    if (basketBallDDTO.homePoint.isNullOrEmpty() || basketBallDDTO.bigE.isNullOrEmpty()) {
                        oddsMatchView.gone()
                    } else {
                        oddsMatchView.visible()
                    }
                }
            }
        }
    }

    /**
     * Fills the scheme card. schemeType (1, 2 or 4) selects which of the expert's per-type
     * statistics feed the hit rate, streak and recent record. A null expertRecommendInfo falls
     * into every else branch.
     */
    private fun initSchemeData(schemeData: SchemeBean.Data) {
        val flScheme: FrameLayout = findViewById(R.id.flScheme)
        flScheme.visible()
        val expertRecommendInfo = schemeData.expertRecommendInfo
        val recentPerformanceStatisticsBean = schemeData.expertUserInfo.userInfo
        val userRecommendStatisticsBean =
            schemeData.expertUserInfo.expertInfo

        // The percentage comes from the winning* field matching schemeType, converted with
        // toIntValue. Any other type, or a null recommend info, gives "0". The result is shown in
        // tvSchemeHitRate, not in the return view.
        val rateReturnStr: String = when (expertRecommendInfo?.schemeType) {
            1 -> {
                "${userRecommendStatisticsBean.winningSingle.toIntValue()}"
            }

            2 -> {
                "${userRecommendStatisticsBean.winningTwo.toIntValue()}"
            }

            4 -> {
                "${userRecommendStatisticsBean.winningNine.toIntValue()}"
            }

            else -> "0"
        }

        // The current streak for the scheme type. A null field becomes an empty string through the
        // trailing elvis operator.
        var evenRedStr: String = when (expertRecommendInfo?.schemeType) {
            1 -> {
                userRecommendStatisticsBean.tagContinuity
            }

            2 -> {
                userRecommendStatisticsBean.tagContinuityTwo
            }

            4 -> {
                userRecommendStatisticsBean.tagContinuityNine
            }

            else -> ""
        } ?: ""

        // The historical streak per type, used as a fallback when the current streak is too short.
        val evenRedHistoryStr: String = when (expertRecommendInfo?.schemeType) {
            1 -> {
                userRecommendStatisticsBean.tagContinuityHistory
            }

            2 -> {
                userRecommendStatisticsBean.tagContinuityTwoHistory
            }

            4 -> {
                userRecommendStatisticsBean.tagContinuityNineHistory
            }

            else -> ""
        } ?: ""

        // Swaps in the historical value when the current streak is empty or its toIntValue is
        // below 3. For example, "2" is replaced by the history value, while "5" is kept.
        if (evenRedStr.isEmpty() || evenRedStr.toIntValue() == 0 || evenRedStr.toIntValue() < 3)
            evenRedStr = evenRedHistoryStr

        // The recent-record text per scheme type, with an empty string for any other type.
        val recentRecordStr: String = when (expertRecommendInfo?.schemeType) {
            1 -> {
                userRecommendStatisticsBean.recentlyHitSingle
            }

            2 -> {
                userRecommendStatisticsBean.recentlyHitTwo
            }

            4 -> {
                userRecommendStatisticsBean.recentlyHitNine
            }

            else -> ""
        }
        val ivSchemeHead: ImageView = findViewById(R.id.ivSchemeHead1)
        ivSchemeHead.showCircleImage(recentPerformanceStatisticsBean.userFaceUrl)
        val tvSchemeUserName: TextView = findViewById(R.id.tvSchemeUserName)
        tvSchemeUserName.text = recentPerformanceStatisticsBean.userName
        val tvSchemeRecentRecord: RTextView = findViewById(R.id.tvSchemeRecentRecord)
        tvSchemeRecentRecord.text = recentRecordStr
        val tvSchemeEvenRed: RTextView = findViewById(R.id.tvSchemeEvenRed)
        tvSchemeEvenRed.text = "${evenRedStr}连红"
        val tvSchemeRateReturn: RTextView = findViewById(R.id.tvSchemeRateReturn)
        // The return percentage is read directly from expertRecommendInfo.rateReturn rather than
        // from the per-type statistics above.
        tvSchemeRateReturn.text = "${expertRecommendInfo?.rateReturn}%回报"
        val tvSchemeHitRate: RTextView = findViewById(R.id.tvSchemeHitRate)
        tvSchemeHitRate.text = "${rateReturnStr}%命中"

        val tvSchemeDescribe: TextView = findViewById(R.id.tvSchemeDescribe)
        tvSchemeDescribe.text = expertRecommendInfo?.recommendTitle
    }

    /**
     * Fills the data model card with the match, the teams, the matching count and, only for
     * permitted users, the recommendation text. It ends with the same round-number row logic as
     * the football match card.
     */
    private fun initDataModelData(dataModelBean: GroupDataModelBean) {
        val dataModelImpl: FrameLayout = findViewById(R.id.flDataModel)
        dataModelImpl.visible()
        val tvDataModelGameName: TextView = findViewById(R.id.tvDataModelGameName)
        tvDataModelGameName.text = dataModelBean.shortNameZh
        val tvDataModelStartTime: TextView = findViewById(R.id.tvDataModelStartTime)
        // matchTimeLong is converted with toLong and formatted like the match card, as yy-MM-dd
        // HH:mm.
        tvDataModelStartTime.text = MyDateUtils.millis2String(
            dataModelBean.matchTimeLong.toLong(), "yy-MM-dd HH:mm"
        )

        val tvDataModelTeamAName: TextView = findViewById(R.id.tvDataModelTeamAName)
        tvDataModelTeamAName.text = dataModelBean.homeShortNameZh
        val tvDataModelTeamBName: TextView = findViewById(R.id.tvDataModelTeamBName)
        tvDataModelTeamBName.text = dataModelBean.awayShortNameZh
        val tvDataModelMatchSession: RTextView = findViewById(R.id.tvDataModelMatchSession)
        // The matching count is wrapped in a font tag, so Html.fromHtml renders just that number
        // in green after the label.
        tvDataModelMatchSession.text = Html.fromHtml(
            "匹配场次 <font color='#03A764'>${dataModelBean.matchingBcount}</font>"
        )
        val tvDataModelRecommend: TextView = findViewById(R.id.tvDataModelRecommend)
        val ivDataModelShade: ImageView = findViewById(R.id.ivDataModelShade)
        // The recommendation is revealed and the shade removed when the cached user has either VIP
        // flag equal to 1 or the model's type is 1. Otherwise, the shade is shown and
        // tvDataModelRecommend keeps its layout text.
        if (mUserInfoBean?.isVip == 1 || mUserInfoBean?.isVipM2 == 1 || dataModelBean.type == 1) {
            val resultStr = dataModelBean.resultStr
            tvDataModelRecommend.text =
                resultStr.ifEmpty { dataModelBean.resultWithoutWord }
            ivDataModelShade.gone()
        } else {
            ivDataModelShade.visible()
        }
        val flDataModelGameRound: FrameLayout = findViewById(R.id.flDataModelGameRound)
        val tvDataModelSingleField: TextView = findViewById(R.id.tvDataModelSingleField)
        val tvDataModelLotteryQuiz: TextView = findViewById(R.id.tvDataModelLotteryQuiz)
        val tvDataModelOutcomeField: TextView = findViewById(R.id.tvDataModelOutcomeField)
        val tvDataModelViews: TextView = findViewById(R.id.tvDataModelViews)
        tvDataModelViews.text = "${dataModelBean.userCounts}"

        // All three numbers empty removes the row. Otherwise, each missing number becomes
        // invisible so the others hold their slots, as in initMatchData.
        if (dataModelBean.numBd.isEmpty() && dataModelBean.numJc.isEmpty()
            && dataModelBean.numSf.isEmpty()
        ) {
            flDataModelGameRound.gone()
        } else {
            flDataModelGameRound.visible()
            if (dataModelBean.numBd.isNullOrEmpty()) {
                tvDataModelSingleField.invisible()
            } else {
                tvDataModelSingleField.visible()
                tvDataModelSingleField.text = "单场${dataModelBean.numBd}"
            }

            if (dataModelBean.numJc.isNullOrEmpty()) {
                tvDataModelLotteryQuiz.invisible()
            } else {
                tvDataModelLotteryQuiz.visible()
                tvDataModelLotteryQuiz.text = dataModelBean.numJc
            }

            if (dataModelBean.numSf.isNullOrEmpty()) {
                tvDataModelOutcomeField.invisible()
            } else {
                tvDataModelOutcomeField.visible()
                tvDataModelOutcomeField.text = "胜负场${dataModelBean.numSf}"
            }
        }
    }

    /**
     * Fills the news card with the author, an optional quality-author badge, the title, the hot
     * count and the creation time.
     */
    private fun initNewsData(newsBean: NewsDetail) {
        val flNew: FrameLayout = findViewById(R.id.flNew)
        flNew.visible()
        val userInfoVO = newsBean.userInfo
        val ivNewHead: ImageView = findViewById(R.id.ivNewHead1)
        ivNewHead.showCircleImage(userInfoVO.userFaceUrl)
        val tvNewUserName: TextView = findViewById(R.id.tvNewUserName)
        tvNewUserName.text = userInfoVO.userName
        val tvNewFlag: RTextView = findViewById(R.id.tvNewFlag)
        // The badge shows only when isQualityAuthor is exactly 1, and its text comes from
        // qualityAuthorText.
        if (userInfoVO.isQualityAuthor == 1) {
            tvNewFlag.visible()
            tvNewFlag.text = userInfoVO.qualityAuthorText
        } else {
            tvNewFlag.gone()
        }
        val tvNewDescribe: TextView = findViewById(R.id.tvNewDescribe)
        val contentDetailsBean = newsBean.contentDetails
        tvNewDescribe.text = contentDetailsBean.manageTitle
        val tvNewHot: TextView = findViewById(R.id.tvNewHot)
        tvNewHot.text = "${newsBean.hot}"
        val tvNewDate: TextView = findViewById(R.id.tvNewDate)
        // createTime is converted with toLong and formatted by MyDateUtils.getMistimingStr.
        tvNewDate.text = MyDateUtils.getMistimingStr(newsBean.createTime.toLong())
    }

    /**
     * Fills the expert card by copying the ExpertBean fields straight into their views without
     * formatting. The parameter is named ring but holds expert data.
     */
    private fun initExpertData(ring: GroupChatDetailsBean.Data.ExpertBean) {
        val flExpert: FrameLayout = findViewById(R.id.flExpert)
        flExpert.visible()
        val ivExpertHead: ImageView = findViewById(R.id.ivExpertHead1)
        ivExpertHead.showCircleImage(ring.user_face_url)
        val tvExpertUserName: TextView = findViewById(R.id.tvExpertUserName)
        tvExpertUserName.text = ring.user_name

        val tvExpertRecentRecord: RTextView = findViewById(R.id.tvExpertRecentRecord)
        tvExpertRecentRecord.text = ring.zhongStr
        val tvExpertEvenRed: RTextView = findViewById(R.id.tvExpertEvenRed)
        tvExpertEvenRed.text = ring.tag_continuity
        val tvExpertRateReturn: RTextView = findViewById(R.id.tvExpertRateReturn)
        tvExpertRateReturn.text = ring.rate_return
        val tvExpertHitRate: RTextView = findViewById(R.id.tvExpertHitRate)
        tvExpertHitRate.text = ring.winning_single
        val tvExpertFans: TextView = findViewById(R.id.tvExpertFans)
        // The fan count and the competition_ids field are wrapped in fixed labels; competition_ids
        // is shown as given.
        tvExpertFans.text = "粉丝：${ring.count_fans}人"
        val tvExpertGood: TextView = findViewById(R.id.tvExpertGood)
        tvExpertGood.text = "擅长：${ring.competition_ids}"
    }

    /**
     * Fills the high-quality author card with the avatar, name, fan count and quality_author_text.
     */
    private fun initHighAuthorData(highAuthorBean: GroupChatDetailsBean.Data.HighAuthorBean) {
        val flHighAuthor: FrameLayout = findViewById(R.id.flHighAuthor)
        flHighAuthor.visible()

        val ivHighAuthorHead: ImageView = findViewById(R.id.ivHighAuthorHead1)
        ivHighAuthorHead.showCircleImage(highAuthorBean.user_face_url)
        val tvHighAuthorUserName: TextView = findViewById(R.id.tvHighAuthorUserName)
        tvHighAuthorUserName.text = highAuthorBean.user_name
        val tvHighAuthorFans: TextView = findViewById(R.id.tvHighAuthorFans)
        tvHighAuthorFans.text = "粉丝：${highAuthorBean.count_fans}人"
        val tvHighAuthorDescribe: TextView = findViewById(R.id.tvHighAuthorDescribe)
        tvHighAuthorDescribe.text = highAuthorBean.quality_author_text
    }

    /**
     * Fills the fan record card with the avatar, a level icon from tianti_url, and a level label
     * joining rank and tianti_stars. It also sets several record tags taken as given.
     */
    private fun initHighFansData(fansBean: GroupChatDetailsBean.Data.FansBean) {
        val flHighFans: FrameLayout = findViewById(R.id.flHighFans)
        flHighFans.visible()
        val ivHighFansHead: ImageView = findViewById(R.id.ivHighFansHead1)
        ivHighFansHead.showCircleImage(fansBean.user_face_url)
        val tvHighFansUserName: TextView = findViewById(R.id.tvHighFansUserName)
        tvHighFansUserName.text = fansBean.user_name
        val ivHighFansLevel: ImageView = findViewById(R.id.ivHighFansLevel)
        ivHighFansLevel.showNormalImage(fansBean.tianti_url)
        val tvHighFansLevel: TextView = findViewById(R.id.tvHighFansLevel)
        tvHighFansLevel.text = "${fansBean.rank}${fansBean.tianti_stars}"

        val tvHighFansRecentRecord: RTextView = findViewById(R.id.tvHighFansRecentRecord)
        tvHighFansRecentRecord.text = fansBean.tag_achievement
        val tvHighFansEvenRed: RTextView = findViewById(R.id.tvHighFansEvenRed)
        tvHighFansEvenRed.text = fansBean.tag_continuity
        val tvHighFansRateReturn: RTextView = findViewById(R.id.tvHighFansRateReturn)
        tvHighFansRateReturn.text = fansBean.rate_return
        tvHighFansRateReturn.gone()
        val tvHighFansHitRate: RTextView = findViewById(R.id.tvHighFansHitRate)
        tvHighFansHitRate.text = fansBean.winning
        val tvHighFansFans: TextView = findViewById(R.id.tvHighFansFans)
        tvHighFansFans.text = "粉丝：${fansBean.count_fans}人"
    }

    /**
     * Fills the fan preorder card. The user comes from expertUserInfo.userInfo, the rank and
     * record from userRecommendStatistics, and the scheme and counts from expertRecommendInfo.
     */
    private fun initPreOrderData(preorderBean: PreorderBean.Data) {
        val flFansPreorder: FrameLayout = findViewById(R.id.flFansPreorder)
        flFansPreorder.visible()
        val userRecommendStatisticsBean = preorderBean.expertUserInfo.userRecommendStatistics
        val expertRecommendInfo = preorderBean.expertRecommendInfo
        val userInfo = preorderBean.expertUserInfo.userInfo
        val ivFansPreorderHead: ImageView = findViewById(R.id.ivFansPreorderHead1)
        ivFansPreorderHead.showCircleImage(userInfo.userFaceUrl)
        val tvFansPreorderUserName: TextView = findViewById(R.id.tvFansPreorderUserName)
        tvFansPreorderUserName.text = userInfo.userName
        val ivFansPreorderLevel: ImageView = findViewById(R.id.ivFansPreorderLevel)
        ivFansPreorderLevel.showNormalImage(userRecommendStatisticsBean.tiantiUrl)
        val tvFansPreorderLevel: TextView = findViewById(R.id.tvFansPreorderLevel)
        // The level label joins AppCommonUtils.getRankStr(tiantiId) with the star count.
        tvFansPreorderLevel.text =
            "${
                AppCommonUtils.getRankStr(userRecommendStatisticsBean.tiantiId)
            }${userRecommendStatisticsBean.tiantiStars}"
        val tvFansPreorderPreType: TextView = findViewById(R.id.tvFansPreorderPreType)
        // lastSchemeType 1 shows "单场"; every other value shows "串场".
        tvFansPreorderPreType.text =
            if (userRecommendStatisticsBean.lastSchemeType == 1) "单场" else "串场"
        val tvFansPreorderPreScheme: TextView = findViewById(R.id.tvFansPreorderPreScheme)
        // Empty or null text fields here and below fall back to "暂无" instead of leaving the view
        // blank.
        tvFansPreorderPreScheme.text =
            when (expertRecommendInfo.lotteryTypeName.isNullOrEmpty()) {
                true -> "暂无"
                else -> expertRecommendInfo.lotteryTypeName
            }
        val tvFansPreorderRecentRecord: TextView = findViewById(R.id.tvFansPreorderRecentRecord)
        tvFansPreorderRecentRecord.text =
            when (userRecommendStatisticsBean.tagAchievement.isNullOrEmpty()) {
                true -> "暂无"
                else -> userRecommendStatisticsBean.tagAchievement
            }
        val tvFansPreorderRecentEvenRed: TextView = findViewById(R.id.tvFansPreorderRecentEvenRed)
        tvFansPreorderRecentEvenRed.text =
            when (userRecommendStatisticsBean.tagContinuity.isNullOrEmpty()) {
                true -> "暂无"
                else -> userRecommendStatisticsBean.tagContinuity
            }
        val tvFansPreorderDate: TextView = findViewById(R.id.tvFansPreorderDate)
        // Unlike the yy-MM-dd formats elsewhere, this date uses a four-digit year.
        tvFansPreorderDate.text = MyDateUtils.millis2String(
            expertRecommendInfo.createTime.toLong(), "yyyy-MM-dd HH:mm"
        )
        val flFansPreorderTotalPercentage: RFrameLayout =
            findViewById(R.id.flFansPreorderTotalPercentage)

        val tvFansPreorderHitRate: TextView = findViewById(R.id.tvFansPreorderHitRate)
        // A null or empty winning value removes the whole percentage frame; otherwise, the frame
        // shows with the value as given.
        userRecommendStatisticsBean.winning.let {
            if (it.isNullOrEmpty()) {
                flFansPreorderTotalPercentage.gone()
            } else {
                flFansPreorderTotalPercentage.visible()
                tvFansPreorderHitRate.text = it
            }
        }
        val tvFansPreorderViews: TextView = findViewById(R.id.tvFansPreorderViews)
        tvFansPreorderViews.text = "${expertRecommendInfo.bugTotal}"
    }

    /**
     * Fills the ring card with the competition, teams, prediction, percentage, hot index and hit
     * icon, plus a score whose color and text depend on statusId.
     */
    private fun initRingData(ringData: GroupChatRingBean.Data) {
        val ring: FrameLayout = findViewById(R.id.flRing)
        ring.visible()

        val tvRingGameName: TextView = findViewById(R.id.tvRingGameName)
        tvRingGameName.text = ringData.competitionName
        tvRingGameName.setTextColor(ringData.primaryColorValue())
        val tvRingLotteryQuiz: TextView = findViewById(R.id.tvRingLotteryQuiz)
        tvRingLotteryQuiz.text = ringData.numJc
        val tvRingStartTime: TextView = findViewById(R.id.tvRingStartTime)
        tvRingStartTime.text = MyDateUtils.millis2String(
            ringData.matchTime.toLong(), "yy-MM-dd HH:mm"
        )
        val tvRingScore: TextView = findViewById(R.id.tvRingScore)
        val tvRingTeamAName: TextView = findViewById(R.id.tvRingTeamAName)
        tvRingTeamAName.text = ringData.homeTeamName
        val tvRingTeamBName: TextView = findViewById(R.id.tvRingTeamBName)
        tvRingTeamBName.text = ringData.awayTeamName
        val tvRingPrediction: TextView = findViewById(R.id.tvRingPrediction)
        // forecastRes 1 shows "平", 3 shows "主胜", and any other value, including 0, shows "客胜".
        tvRingPrediction.text = when (ringData.forecastRes) {
            1 -> "平"
            3 -> "主胜"
            else -> "客胜"
        }
        val tvRingRateReturn: TextView = findViewById(R.id.tvRingRateReturn)
        // points is divided by 100 before the percent sign is appended.
        tvRingRateReturn.text = "${ringData.points / 100}%"
        val tvRingViews: TextView = findViewById(R.id.tvRingViews)
        tvRingViews.text = "${ringData.hotIndex}"
        val ivRingHitStatus: ImageView = findViewById(R.id.ivRingHitStatus)
        // isRed 2 hides the icon. isRed 1 shows the hit drawable, and any other value shows the
        // miss drawable.
        if (ringData.isRed == 2) {
            ivRingHitStatus.gone()
        } else {
            ivRingHitStatus.visible()
            if (ringData.isRed == 1) {
                ivRingHitStatus.showNormalImage(R.drawable.ic_forecast_hit)
            } else {
                ivRingHitStatus.showNormalImage(R.drawable.ic_forecast_miss)
            }
        }
        // Statuses 0, 1, 9, 12 and 13 show a grey "vs". Statuses 2 through 7 show a green score,
        // and 8, 10 and 11 show a deep-red score. Any other status leaves tvRingScore unchanged.
        when (ringData.statusId) {
            0, 1, 9, 12, 13 -> {
                tvRingScore.setTextColor(ContextCompat.getColor(context, R.color.color_707070))
                tvRingScore.text = "vs"
            }

            2, 3, 4, 5, 6, 7 -> {
                tvRingScore.setTextColor(ContextCompat.getColor(context, R.color.color_green))
                // Only the first element of each array is shown, for example [2,1] and [0,0] give
                // "2 - 0". JSONArray throws JSONException when a string is not a valid array or
                // the array is empty.
                val jsonArrayA = JSONArray(ringData.homeScores)
                val jsonArrayB = JSONArray(ringData.awayScores)

                tvRingScore.text = "${jsonArrayA[0]} - ${jsonArrayB[0]}"
            }

            // Uses the same first-element score extraction as the branch above, differing only in
            // the color.
            8, 10, 11 -> {
                tvRingScore.setTextColor(ContextCompat.getColor(context, R.color.color_deep_red))
                val jsonArrayA = JSONArray(ringData.homeScores)
                val jsonArrayB = JSONArray(ringData.awayScores)
                tvRingScore.text = "${jsonArrayA[0]} - ${jsonArrayB[0]}"
            }
        }
    }
}
