/*
 * Shows the matches tied to a news detail as a list, plus one advert block, and routes taps on
 * each row to other screens through ARouter. Data comes in through onUpData, which waits until
 * onViewCreated has set isViewCreated. fillMatch then keeps only labels of type 2 that carry a
 * non-null match and passes them to the adapter, which hands each row to onConvertMatchItem. Row
 * binding gets status text, score, colours, odds and AI blur from the match time, sport type and
 * status. The follow toggle posts to the server, then flips haveFollow locally and refreshes the
 * shared mMatchAdapter.
 */
package com.example.arouter.ball_new_detail.about_match

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.R
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.dataModel
import com.example.arouter.arouter.leiBallDetailV2
import com.example.arouter.ball_new_detail.about_match.model.AboutMatch
import com.example.arouter.ball_new_detail.model.LabelsV2
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.Basketball
import com.example.arouter.model.commone.Football
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.BigDecimalUtil
import com.example.arouter.utils.MyDateUtils
import com.example.arouter.widget.LiveImage
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.startNavigationSelf
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.global.Latte
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.WrapListView
import com.example.framework.utils.normalShortToast
import androidx.core.content.ContextCompat

/**
 * Fragment holding one list of match rows and one advert block; the parent fragment must be a
 * BaseFragmentEx, because every navigation call casts requireParentFragment() to that type.
 */
class AboutMatchFragment : BaseFragmentEx() {

    companion object {
        /**
         * Arguments are an empty bundle; all content arrives later through onUpData.
         */
        fun newInstance() = AboutMatchFragment().apply {
            arguments = bundleOf()
        }
    }

    private var mMatchList: WrapListView? = null
    /**
     * Created in onViewCreated and set to null in onDestroy, so toRemind's success callback
     * refreshes nothing once the fragment is destroyed.
     */
    internal var mMatchAdapter: ListAdapter<LabelsV2>? = null
    private var mMatchRoot: View? = null


    private var mTitle: TextView? = null
    private var mVideoCover: ImageView? = null

    private var advertLayout: View? = null

    private var adName: TextView? = null

    /** UI 是否已初始化完毕 */
    private var isViewCreated: Boolean = false

    override fun getLayoutId(): Any = R.layout.about_match_fragment


    /**
     * The flag is set before the views are looked up; this runs on the main thread, so any retry
     * that onUpData has already posted runs only after all views are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        mMatchList = view.findViewById(R.id.mMatchList)
        mMatchRoot = view.findViewById(R.id.mMatchRoot)


        // Each row binding goes to onConvertMatchItem, so all row logic stays in the fragment,
        // where it can read the user's VIP state and navigate.
        mMatchAdapter = object :
            ListAdapter<LabelsV2>(mActivity, R.layout.about_match_fragment_item) {
            override fun onUpData(
                mHelper: AdapterHelper,
                item: LabelsV2,
                position: Int
            ) {
                onConvertMatchItem(mHelper, item, position)
            }
        }
        mMatchList?.adapter = mMatchAdapter



        mVideoCover = view.findViewById(R.id.mVideoCover)
        mTitle = view.findViewById(R.id.mTitle)


        advertLayout = view.findViewById(R.id.advertLayout)


        adName = view.findViewById(R.id.adName)
    }

    /**
     * Binds one row in a single chained helper call, then loads the live streamer's avatar
     * separately, since LiveImage exposes its own inner image view.
     */
    internal fun onConvertMatchItem(
        mHelper: AdapterHelper,
        item: LabelsV2,
        position: Int
    ) {
        val match = item.match
        // A missing time becomes 0, so now minus 0 is positive and isMatchBefore treats the match
        // as already started.
        val matchTimer = match?.matchTimer() ?: 0L
        val homeOffset = "[${match?.homePosition}]"
        val awayOffset = "[${match?.awayPosition}]"

        val aiResult = onAiResult(item)

        val homeLottery =
            "${if (match?.homePoint.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                match?.homePoint?.toDouble() ?: 0.0
            )}  " +
                    "${if (match?.homePointjcRS.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                        match?.homePointjcRS?.toDouble() ?: 0.0
                    )}  " +
                    "${if (match?.homePointjcS.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                        match?.homePointjcS?.toDouble() ?: 0.0
                    )}"

        val awayLottery =
            "${if (match?.awayPoint.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(match?.awayPoint?.toDouble() ?: 0.0)}  " +
                    "${if (match?.awayPointjcF.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(match?.awayPointjcF?.toDouble() ?: 0.0)}  " +
                    "${if (match?.awayPointjcRF.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(match?.awayPointjcRF?.toDouble() ?: 0.0)}"

        // Before kickoff the score reads "VS"; otherwise it is home and away scoreNormal joined by
        // a colon, e.g. "2:1".
        val matchScore = if (isMatchBefore(item)) {
            "VS"
        } else "${match?.scoreNormal(true)}:${match?.scoreNormal(false)}"

        mHelper.setText(R.id.matchType, match?.competitioName)
            .setTextColor(
                R.id.matchType,
                match?.onPrimaryColor() ?: ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    R.color.app_main_color
                )
            )
            .setText(R.id.matchTime, MyDateUtils.millis2String(matchTimer, "yyyy-MM-dd HH:mm"))
            .setVisible(R.id.matchContent, match?.isNull() == false)
            .setText(R.id.matchStatus, matchStatus(match))
            .setTextColor(
                R.id.matchStatus,
                ContextCompat.getColor(AppGlobals.getApplication(), matchStatusTextColor(item))
            )
            .setVisible(R.id.match_face, match?.haveLineup == 1)
            .setVisible(R.id.match_plan, match?.haveExpertPlan == 1)
            .setVisible(R.id.match_info, match?.haveIntelligence == 1)
            .setVisible(R.id.mLiveImage, match?.haveLive == 1)
            .setText(
                R.id.mHomeName, JssSpannableString(
                    AppGlobals.getApplication(), "${match?.homeName()}${homeOffset}"
                ).first(
                    match?.homeName().toString()
                ).bold().first(homeOffset).size(12)
            )
            .displayImage(
                R.id.mHomeAvatar, match?.homeLogo(), GlideOptions().placeholder(
                    UserInfoManger.matchGroupAvatarDefault()
                )
            )
            .setText(
                R.id.mAwayName, JssSpannableString(
                    AppGlobals.getApplication(), "${match?.wayName()}${awayOffset}"
                ).first(
                    match?.wayName().toString()
                ).bold().first(awayOffset).size(12)
            )
            .displayImage(
                R.id.mAwayAvatar, match?.awayLogo(), GlideOptions().placeholder(
                    UserInfoManger.matchGroupAvatarDefault()
                )
            )
            .setText(R.id.mScore, matchScore)
            .setTextColor(
                R.id.mScore, ContextCompat.getColor(AppGlobals.getApplication(), matchStatusTextColor(
                    item
                )
                )
            ).setText(R.id.beiDan, "北单${match?.numBd}")
            .setVisible(R.id.beiDan, match?.numBd.isNullOrEmpty().not())
            .setText(R.id.zhouWu, "周五${match?.numJc}")
            .setVisible(R.id.zhouWu, match?.numJc.isNullOrEmpty().not())
            .setText(R.id.shenFuCai, "胜负彩${match?.numSf}")
            .setVisible(R.id.shenFuCai, match?.numSf.isNullOrEmpty().not())
            .setText(R.id.homeLottery, homeLottery)
            .setVisible3(R.id.homeLottery, match != null && match.isHomeALLLotteryEmpty.not())
            .setText(R.id.awayLottery, awayLottery)
            .setVisible3(R.id.awayLottery, match != null && match.isAwayALLLotteryEmpty().not())
            .setImgRes(
                R.id.mBallType,
                if (match?.matchSportType == 1) R.mipmap.ball_game_bg else R.mipmap.basket_ball_icon
            )
            .setImgColorFilter(
                R.id.mBallType, ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    if (match?.matchSportType == 1) R.color.app_main_color else R.color.color_orange1
                )
            )
            .setViewSelect(R.id.ivRemind, match?.haveFollow == 1)
            .setImgColorFilter(
                R.id.ivRemind, ContextCompat.getColor(
                    AppGlobals.getApplication(),
                    if (match?.haveFollow == 1) R.color.app_main_color else R.color.color_gray1
                )
            )
            .setText(
                R.id.thisMatchDataModelRes, JssSpannableString(mActivity, aiResult).first(
                    aiResult
                ).textColor(R.color.color_orange2)
                    .bold().blurMask(onBlurMask(item))
            )
            .setText(R.id.mExpertCount, "${item.expertRecommendInfoCount}篇")
            .setVisible(R.id.mExpertCount, item.expertRecommendInfoCount > 0)
            .setVisible(R.id.thisMatchDataModelLayout, match?.haveAi == 1)
            .setVisible(R.id.mBallLayout, item.haveArena == 1)
            .setVisible(R.id.mBallLayout, false) //屏蔽球擂台
            .setViewClick(
                R.id.toExpert
            ) {
                // All row clicks capture this row's item, so each handler acts on the match shown
                // in that row.
                toExpert(item)
            }
            .setViewClick(
                R.id.toAiModel
            ) { toAiModel(item) }
            .setViewClick(
                R.id.toBallLei
            ) { toBallLei(item) }

            .setViewClick(
                R.id.mMatchRoot
            ) { toMatch(item) }
            .setViewClick(
                R.id.ivRemind
            ) { toRemind(item) }

        // The avatar loads with the hosting activity as Glide context and shows the default user
        // icon until liveUserFaceUrl resolves.
        mHelper.getView<LiveImage>(R.id.mLiveImage)?.let {
            it.avatar?.run {
                GlideApp.with(mActivity).load(match?.liveUserFaceUrl)
                    .placeholder(UserInfoManger.userIconDefault())
                    .into(this)
            }
        }
    }

    /**
     * An empty aiResult becomes the placeholder text. A null aiResult skips the let block, and
     * calling toString() on null gives the text "null".
     */
    private fun onAiResult(item: LabelsV2): String {
        return item.aiResult?.let {
            if (it.isEmpty()) {
                "努力分析中"
            } else {
                it
            }
        }.toString()
    }

    /**
     * Blur radius for the AI result. It is 0.1 when the result is empty, the match is over, aiType
     * is 1, or the user passes either VIP check; every other case gets 16. A null aiResult goes to
     * the second branch.
     */
    private fun onBlurMask(item: LabelsV2): Float {
        return if (item.aiResult?.isEmpty() == true) {
            0.1f
        } else {
            if (isGameOver(item.match) || item.aiType == 1 || (UserInfoManger.userInfo?.isVip_2() == true) || (UserInfoManger.userInfo?.isVipM2_2() == true)) {
                0.1f
            } else {
                16f
            }
        }
    }

    /**
     * Shared by the status label and the score: black before kickoff, deep red once finished, and
     * the app main colour while the match is in play.
     */
    private fun matchStatusTextColor(item: LabelsV2): Int {
        return if (isMatchBefore(item)) {
            R.color.black
        } else {
            if (isGameOver(item.match)) {
                R.color.color_deep_red
            } else {
                R.color.app_main_color
            }
        }
    }


    /**
     * True only when kickoff is strictly in the future; for example, kickoff 1000 ms from now
     * gives mDiff -1000 and returns true.
     */
    private fun isMatchBefore(item: LabelsV2): Boolean {
        val match = item.match
        val matchTimer = match?.matchTimer() ?: 0L
        val mDiff = System.currentTimeMillis() - matchTimer
        return mDiff < 0
    }

    /**
     * Opens the match detail screen. The Long id is cut to Int and a missing id sends 0, and
     * mShowExpert is true only when the row has at least one expert article.
     */
    private fun toMatch(item: LabelsV2) {
        val match = item.match
        val postcard = ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
            .withInt("findMatchId", (match?.id ?: 0L).toInt()).withInt(
                "matchSportType", item.sportType
            ).withBoolean("mShowExpert", item.expertRecommendInfoCount > 0)
        postcard.startNavigation(requireParentFragment() as BaseFragmentEx)
    }


    /**
     * Opens the expert web page at baseUrlH5V2 with a fixed title; the row's data is not passed
     * along.
     */
    private fun toExpert(
        item: LabelsV2
    ) {
        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
            .withBundle(
                "ballWorldWebBundle",
                bundleOf("ballWorldWebPath" to baseUrlH5V2(), "ballWorldWebTitle" to "专家带路")
            )
        postcard.startNavigation(requireParentFragment() as BaseFragmentEx)

    }


    /**
     * Navigates only when haveArena is 1; in every other case the tap does nothing.
     */
    private fun toBallLei(
        item: LabelsV2
    ) {
        if (item.haveArena == 1) {
            val postcard =
                ARouter.getInstance().build("/COMMENT_ROOT/MyBallLei").withString(
                    "WebSecondUrl",
                    leiBallDetailV2(item.match?.id.toString())
                )
                    .withString("WebTitle", "球擂详情")
            postcard.startNavigation(requireParentFragment() as BaseFragmentEx)

        }
    }

    /**
     * A match with AI data opens its detail page, keyed by otherMatchId, through
     * startNavigationSelf with an empty title. Otherwise the general data-model page opens through
     * startNavigation.
     */
    private fun toAiModel(item: LabelsV2) {
        val mDataModel =
            item.match?.haveAi == 1
        if (mDataModel) {
            val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle",
                    bundleOf(
                        "ballWorldWebPath" to dataDetails(item.otherMatchId.toString(), true),
                        "ballWorldWebTitle" to ""
                    )
                )
            postcard.startNavigationSelf(requireParentFragment() as BaseFragmentEx)

        } else {
            val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle",
                    bundleOf("ballWorldWebPath" to dataModel(), "ballWorldWebTitle" to "数据模型")
                )
            postcard.startNavigation(requireParentFragment() as BaseFragmentEx)

        }
    }

    /**
     * Sends the current haveFollow value as status, defaulting to 0, and an empty id if the match
     * is missing. Only on success is the local flag flipped (0 to 1, anything else to 0) and the
     * list refreshed, so ivRemind's selection and tint are bound again.
     */
    private fun toRemind(item: LabelsV2) {
        val match = item.match
        RestClient.builder(DataConvert())
            .url("/app/matchWrite/userFollowMatch")
            .params("id", match?.id ?: "")
            .params("matchSportType", match?.matchSportType.toString())
            .params("status", match?.haveFollow ?: 0)
            .paramsJsonRaw()
            .successJsonRaw {
                if ((match?.haveFollow ?: 0) == 0) {
                    match?.haveFollow = 1
                } else {
                    match?.haveFollow = 0
                }
                mMatchAdapter?.notifyDataSetChanged()
            }
            .failure {
                // Failure shows a fixed toast, while error shows the server's message; in both
                // cases the local follow state stays as it was.
                AppGlobals.getApplication().normalShortToast("发送失败")
            }
            .error { _, msg ->
                AppGlobals.getApplication().normalShortToast(msg)
            }
            .build()
            .post()
    }

    /**
     * 比赛状态
     */
    private fun matchStatus(
        mEntity: AboutMatch?
    ): CharSequence {
        // Unlike isMatchBefore, this check counts the exact kickoff millisecond as before the
        // match (mDiff <= 0), so at that instant gameStatusV2 is shown.
        val matchTimer = mEntity?.matchTimer() ?: 0L
        val mDiff = System.currentTimeMillis() - matchTimer
        val isMatchBefore = mDiff <= 0
        return if (isGameOver(mEntity) || isMatchBefore) {
            mEntity?.gameStatusV2() ?: ""
        } else {
            // Football shows the minute with stoppage time split off: firstTime 48 in the first
            // half gives "45+3'", and sedTime 93 in the second half gives "90+3'". Any other
            // football status shows an empty string.
            if (mEntity?.matchSportType.toString() == "1") {
                if (mEntity?.statusId == Football.FirstField) {
                    // 上半场
                    if (mEntity.firstTime.toIntValue() > 45) {
                        "45+${mEntity.firstTime.toIntValue() - 45}'"
                    } else "${mEntity.firstTime.toIntValue()}'"
                } else if (mEntity?.statusId == Football.SecondHalf) {
                    if (mEntity.sedTime.toIntValue() > 90) {
                        "90+${mEntity.sedTime.toIntValue() - 90}'"
                    } else "${mEntity.sedTime.toIntValue()}'"
                } else {
                    ""
                }
            } else if (mEntity?.matchSportType == 2) {
                // Basketball in play takes its text from AppCommonUtils by status id; any other
                // sport type shows an empty string.
                AppCommonUtils.gameBasketBallStatus(mEntity.statusId)
            } else {
                ""
            }
        }
    }

    /** 完场 */
    private fun isGameOver(model: AboutMatch?): Boolean {
        // Only two cases count as finished: type 2 with Basketball.gameOver, and type 1 with
        // Football.GameOver. Any other type is never over.
        return if (model?.matchSportType == 2) {  //篮球
            model.statusId == Basketball.gameOver
        } else {//足球
            model?.matchSportType == 1 && model.statusId == Football.GameOver
        }
    }


    /**
     * Empties the adapter and releases it; row callbacks and toRemind's success handler use safe
     * calls, so they skip the refresh afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMatchAdapter?.replaceAll(null)
        mMatchAdapter = null
    }

    // —————————————————————————————————— 设置 数据 ——————————————————————————————————
    fun onUpData(mDetail: NewsDetail) {
        // UI 还没初始化就先发一个延迟，等它初始化完再来
        if (!isViewCreated) {
            // Re-posts itself every 100 ms for as long as the flag stays false. If
            // Latte.getHandler() returns null, nothing is posted and this detail is dropped.
            Latte.getHandler()?.postDelayed({
                onUpData(mDetail)
            }, 100)
            return
        }
        // Matches are filled before the advert; the two steps read separate parts of mDetail and
        // touch separate views.
        fillMatch(mDetail)
        fillAdvert(mDetail)
    }
// —————————————————————————————————— 设置 赛事 ——————————————————————————————————


    private fun fillMatch(mDetail: NewsDetail) {
        // Only labels of type 2 whose match exists and whose isNull() is false are kept, in their
        // original order.
        val mMatches = mutableListOf<LabelsV2>()
        mDetail.labelsV2?.forEach { mMatch ->
            if (mMatch.labelType == 2) {
                mMatch.match?.run {
                    if (isNull().not()) {
                        mMatches.add(mMatch)
                    }
                }
            }
        }
        // With no usable match, one empty LabelsV2 is added so the adapter still gets a row; that
        // row's match is null, so onConvertMatchItem binds it with every fallback value.
        if (mMatches.isEmpty()) {
            mMatches.add(LabelsV2())
        }
        mMatchAdapter?.replaceAll(mMatches)
        // The root is hidden only when the adapter's data is empty after replaceAll.
        if (mMatchAdapter?.data?.isEmpty() == true) {
            mMatchRoot?.gone()
        }
    }
// —————————————————————————————————— 设置 广告 ——————————————————————————————————

    private fun fillAdvert(mDetail: NewsDetail) {
        // Glide is tied to this fragment's lifecycle here, and shows the default video icon while
        // adUrl loads or when it is missing.
        mVideoCover?.run {
            GlideApp.with(this@AboutMatchFragment).load(mDetail.adInfo?.adUrl)
                .placeholder(UserInfoManger.videoIconDefault()).into(
                    this
                )
        }
        mTitle?.run {
            text = mDetail.adInfo?.title ?: ""
        }
        adName?.run {
            text = mDetail.adInfo?.adName
        }

        // The block is hidden only when adInfo exists and reports isNull(); a null adInfo compares
        // false with true, so the layout is made visible.
        if (mDetail.adInfo?.isNull() == true) {
            advertLayout?.visibility = View.GONE
        } else {
            advertLayout?.visible()
        }
    }

    /**
     * Returns false, so this fragment does not consume the back press itself.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    /**
     * Returns false, so this fragment does not turn on the immersion bar.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
