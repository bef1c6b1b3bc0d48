/*
 * Shows the signed-in user's fan ladder page. It has profile badges taken from stored user info, a
 * horizontal strip of ladder levels, a bubble pointer placed under the selected level, and that
 * level's gift with a claim button. Startup fills the profile and sets up the strip, then fetches
 * the user's ladder summary; only when the summary succeeds are the level list and the
 * claimed-gift history requested, each in its own coroutine. The methods share mMyLadderId, the
 * adapter's level items, mGiftHistoryBeans and mCurPosition, and layout clicks arrive through
 * ProxyClick.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.toast
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.framework.utils.SpUtil
import com.example.personalcenter.R
import com.example.personalcenter.adapter.FansNoLevelAdapter
import com.example.personalcenter.data.FansNoInfoBean
import com.example.personalcenter.data.FansNoLevelBeansItem
import com.example.personalcenter.data.GiftHistoryBeanItem
import com.example.personalcenter.databinding.FragmentFansNoBinding
import com.example.personalcenter.viewmodel.FansNoViewModel
import com.example.personalcenter.widget.RankRewardDialogView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp
import java.util.UUID

class FansNoFragment : BaseVmDbFragment<FansNoViewModel, FragmentFansNoBinding>() {

    /**
     * Index of the level last passed to selectLogic, and 0 until then. It indexes both the
     * adapter's level list and mGiftHistoryBeans, and setLevelReward and claimGift read it.
     */
    private var mCurPosition: Int = 0
    @JvmField
    var mFansNoUserId: String = ""

    /**
     * Lazy, so stored user info is read on first use only; later changes to it are not picked up
     * while this fragment instance lives.
     */
    private val mUserInfo: UserInfoBean? by lazy { SpUtil.getUserInfo() }
    private val mFansNoLevelAdapter: FansNoLevelAdapter by lazy { FansNoLevelAdapter() }
    /**
     * Holds the gift entries from getGiftHistory and is replaced as a whole on each non-empty
     * response. An entry is read at the same index as the selected level, so both lists are used
     * in the same order.
     */
    private val mGiftHistoryBeans: MutableList<GiftHistoryBeanItem> = mutableListOf()
    /**
     * The user's ladder id from the summary, 0 until that arrives. Levels with a smaller id get
     * isCur 1, the level whose id is one higher gets isCur 2, and the gift checks compare against
     * it.
     */
    private var mMyLadderId = 0
    /**
     * These four summary stats are kept as strings only to pass to the history page; opened before
     * the summary loads, that page gets "0" for each.
     */
    private var mPreNum: String = "0"
    private var mHitNum: String = "0"
    private var mHitRate: String = "0"
    private var mEvenRed: String = "0"

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = ProxyClick()
        mDatabind?.viewModel = mViewModel
        // Profile comes from local storage and shows at once; the ladder data below needs the
        // network.
        initUserInfo()
        initFansNoLevelRecycler()
        // Starts the request chain, which in turn triggers the level list and gift history
        // requests.
        getOneselfFansInfo()
    }

    private fun initUserInfo() {
        mUserInfo?.run {
            // A random UUID query makes the avatar URL differ on each call, so an earlier image
            // for the same address is not reused.
            mViewModel.headImg.set("${this.userFaceUrl}?${UUID.randomUUID()}")
            // An empty user name is replaced by a fixed placeholder text, so the label is never
            // blank.
            mViewModel.userName.set(if (this.userName.isEmpty()) "用户名未设置" else this.userName)
            mViewModel.userLevel.set("LV${this.level}")
            mViewModel.isExpert.set(this.isExpert)
            // Both membership flags are written only when at least one VIP flag is 1; otherwise
            // they keep whatever value the view model already holds.
            if (this.isVip == 1 || this.isVipM2 == 1) {
                if (this.isVip == 1) {
                    mViewModel.isMMembership.set(true)
                } else {
                    mViewModel.isMMembership.set(false)
                }
                if (this.isVipM2 == 1) {
                    mViewModel.isMPlusMembership.set(true)
                } else {
                    mViewModel.isMPlusMembership.set(false)
                }
            }
            if (this.isAgent == 1) {
                mViewModel.isAgent.set(true)
            } else {
                mViewModel.isAgent.set(false)
            }
            // The ivQiumi badge is shown or removed from layout purely by the isQiumi_2() result.
            if (this.isQiumi_2()) {
                mDatabind?.ivQiumi?.visible()
            } else {
                mDatabind?.ivQiumi?.gone()
            }
        }
    }

    private fun initFansNoLevelRecycler() {
        // Horizontal layout, so levels scroll sideways and the bubble offsets in selectLogic are
        // fractions along that row.
        mDatabind?.rvLevel?.init(
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
            mFansNoLevelAdapter
        )
        // Only taps on an item's ivDot child change the selection; any other child id falls
        // through the when and does nothing.
        mFansNoLevelAdapter.setNbOnItemChildClickListener { _, view, position ->
            val datas = mFansNoLevelAdapter.data
            when (view.id) {
                R.id.ivDot -> {
                    selectLogic(datas, position)
                }
            }
        }
    }

    private fun getOneselfFansInfo() {
       lifecycleScope.launch {

           // The success block stores the stats, sets the ladder id and only then starts the two
           // follow-up requests that depend on it.
           RxHttp.get("/app/user/user-recommend/info")
               .toResponse<FansNoInfoBean>()
               .awaitResult { infoBean ->
                   val tiantiMax = infoBean.maxLadder
                   mPreNum = infoBean.preNum.toString()
                   mHitNum = infoBean.hitNum.toString()
                   mHitRate = infoBean.hitRatio
                   mEvenRed = infoBean.evenRed.toString()

                   mViewModel.winningRating.set("${infoBean.hitRatio}")
                   mViewModel.numberOfRecommendations.set(
                       "${infoBean.hitNum}/" +
                               "${infoBean.preNum}"
                   )
                   // Must be set before the follow-up requests start, because both mark levels by
                   // comparing item ids against it.
                   mMyLadderId = infoBean.ladderid
                   // A maxLadder of 8 or more shows the top-level text; below that it shows how
                   // many days are left to keep the status (reduceDays).
                   if (tiantiMax >= 8) {
                       mViewModel.endureTime.set("已达成最高级")
                   } else {
                       mViewModel.endureTime.set("保持状态还需${infoBean.reduceDays}天")
                   }
                   //获取到天梯等级和等级名称后再进行等级列表请求
                   getFansLevelList()
                   //得到用户天梯Id后，初始化礼包信息
                   getGiftHistoryList()
               }
       }
    }

    /**
     * 获取用户所有已领取的礼包列表
     */
     private fun getGiftHistoryList() {
        lifecycleScope.launch {
                // The sign is computed over an empty JSON object because this request sends no
                // body fields besides the sign itself.
                val sign = SignUtils.getSign(JSONObject().toString(), "sign")
                RxHttp.postJson("/app/user/user-recommend/getGiftHistory")
                    .add("sign", sign)
                    .toResponse<List<GiftHistoryBeanItem>>()
                    .awaitResult { giftHistoryBean ->
                        if (giftHistoryBean.isNotEmpty()) {
                            mGiftHistoryBeans.clear()
                            mGiftHistoryBeans.addAll(giftHistoryBean)

                            //初始化所有等级的礼包信息
                            for ((index, value) in mFansNoLevelAdapter.data.withIndex()) {
                                //判断是不是当前用户的等级
                                if (mMyLadderId + 1 == value.id) {
                                    value.isCur = 2   //标记为用于展示的数据
                                    // If the level list has not arrived yet, the adapter data is
                                    // empty and this loop selects nothing; getFansLevelList does
                                    // the selection when it lands.
                                    selectLogic(mFansNoLevelAdapter.data, index)
                                }
                            }
                        }
                    }
            }
        }


    /**
     * Loads the ladder levels into the strip. It marks the ones the user has passed and, if the
     * gift history is already here, selects the user's next level.
     */
    private fun getFansLevelList() {
        lifecycleScope.launch {
                RxHttp.get("/app/user/user-recommend/tianti-list")
                    .toResponse<List<FansNoLevelBeansItem>>()
                    .awaitResult { levelBean ->
                        if (levelBean.isNotEmpty()) {
                            for (value in levelBean) {
                                // Levels below the user's own ladder id are marked 1; the user's
                                // own level stays unmarked.
                                if (value.id < mMyLadderId) {
                                    value.isCur = 1
                                }
                            }
                            // setList replaces the adapter contents, so earlier isCur marks are
                            // dropped with the old items.
                            mFansNoLevelAdapter.setList(levelBean)
                            // Whichever of the two parallel requests finishes second does the
                            // selection, so the next level gets selected in either arrival order.
                            if (mGiftHistoryBeans.isNotEmpty()) {
                                for ((index, value) in mFansNoLevelAdapter.data.withIndex()) {
                                    if (mMyLadderId + 1 == value.id) {
                                        value.isCur = 2
                                        selectLogic(mFansNoLevelAdapter.data, index)
                                    }
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Moves the bubble pointer under the level at position, records it as current, then shows that
     * level's gift. Items marked isCur 2 are drawn wider, which is why their steps are larger.
     */
    private fun selectLogic(
        datas: MutableList<FansNoLevelBeansItem>,
        position: Int
    ) {
        val beans = datas[position]
        // The first item has no step before it; its offset depends only on whether it is itself
        // the wide item.
        if (position == 0) {
            mDatabind?.sharpBubble?.renderProxy?.setRelativePosition(
                if ((beans.isCur == 2)) 0.06f else 0.047f
            )
        } else {
            var relativePosition: Float = 0f
            // Adds one step per item up to position. For example, position 2 with no wide items
            // gives 0.047 + 0.125 + 0.125 = 0.297, and with item 1 wide it gives 0.047 + 0.140 +
            // 0.140 = 0.327.
            for (value in 1..position) {

                // Sets the base offset on the first pass only; after that the sum is always above
                // 0, so the base is not added again.
                if (relativePosition == 0f) {
                    relativePosition = if (datas[0].isCur == 2) {
                        0.06f
                    } else {
                        0.047f
                    }
                }
                // A step is wider when either item on its two sides is the wide one.
                relativePosition += if (datas[value].isCur == 2 || datas[value - 1].isCur == 2) {
                    0.140f
                } else {
                    0.125f
                }
            }
            mDatabind?.sharpBubble?.renderProxy?.setRelativePosition(relativePosition)
        }
        // Has to be set before setLevelReward, because that method reads the gift entry at
        // mCurPosition.
        mCurPosition = position
        // Returns without touching the gift area when there is no gift entry at this index;
        // otherwise the gift's id is used as the level id.
        setLevelReward(mGiftHistoryBeans.getOrNull(position)?.id ?: return)
    }

    /**
     * Fills the gift panel for levelId: the claim icon state, the reached or not-reached text, the
     * gift title and content, the rank background and the text colour.
     */
    private fun setLevelReward(levelId: Int) {
        if (mGiftHistoryBeans.isEmpty()) return

        // The "unget" icon shows when the gift is already claimed (tiantiId > 0) or the user's
        // ladder is below the gift's id. For example, ladder 4, gift id 3 and tiantiId 0 shows the
        // "get" icon.
        if (mGiftHistoryBeans[mCurPosition].tiantiId > 0 || mMyLadderId < mGiftHistoryBeans[mCurPosition].id) {
            mDatabind?.ivClaim?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_fans_no_gift_unget
                )
            )
        } else {
            mDatabind?.ivClaim?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_fans_no_gift_get
                )
            )
        }

        // The same comparison decides the text colour in each branch below: reached levels get
        // their own colour and others get grey.
        if (mMyLadderId >= levelId) {
            mViewModel.levelExplain.set("您已达成该等级")
        } else {
            mViewModel.levelExplain.set("您尚未达成该等级")
        }

        // Ids 1, 2 and 5 have no gift and hide the claim icon; 3, 4, 6, 7 and 8 show it. An id
        // outside 1–8 leaves the previous title, background and colour as they were.
        when (levelId) {
            1 -> {
                mViewModel.giftTitle.set("暂无礼包")
                mViewModel.giftContent.set("请查看下一级礼包")

                // Invisible rather than gone, so the panel keeps its layout space.
                mDatabind?.ivClaim?.invisible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_black_iron_bg
                    )
                )
                // The colour threshold equals the branch's level id; the same rule repeats in
                // every branch below.
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 1) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_black1)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            2 -> {
                mViewModel.giftTitle.set("暂无礼包")
                mViewModel.giftContent.set("请查看下一级礼包")

                mDatabind?.ivClaim?.invisible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_bronze_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 2) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_green6)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            3 -> {
                mViewModel.giftTitle.set("新手礼包")
                mViewModel.giftContent.set("7天m会员")

                // The claim icon is made visible again, since an earlier selection of a no-gift
                // level may have hidden it.
                mDatabind?.ivClaim?.visible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_silver_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 3) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_silver)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            4 -> {
                mViewModel.giftTitle.set("进阶礼包")
                mViewModel.giftContent.set("3天m+会员")

                mDatabind?.ivClaim?.visible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_gold_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 4) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_yellow6)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            5 -> {
                mViewModel.giftTitle.set("暂无礼包")
                mViewModel.giftContent.set("请查看下一级礼包")

                mDatabind?.ivClaim?.invisible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_platinum_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 5) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_blue2)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            6 -> {
                mViewModel.giftTitle.set("高手礼包")
                mViewModel.giftContent.set("200球币，专属客服小姐姐，小哥哥一位")

                mDatabind?.ivClaim?.visible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_diamond_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 6) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_blue3)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            7 -> {
                mViewModel.giftTitle.set("专家礼包")
                mViewModel.giftContent.set("半年m会员")

                mDatabind?.ivClaim?.visible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_red_king_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 7) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_deep_red6)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
            // Level 8 is the top level, matching the maxLadder check in getOneselfFansInfo.
            8 -> {
                mViewModel.giftTitle.set("签约礼包")
                mViewModel.giftContent.set("永久m会员，签约平台专家，按月领取工资")

                mDatabind?.ivClaim?.visible()
                mDatabind?.ivRankBg?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        com.example.arouter.R.drawable.ic_red_god_bg
                    )
                )
                mDatabind?.tvLevelExplain?.setTextColor(
                    if (mMyLadderId >= 8) {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_purple1)
                    } else {
                        ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_676767)
                    }
                )
            }
        }
    }

    /**
     * Click handlers bound to the layout through the click variable set in onViewCreated.
     */
    inner class ProxyClick {
        fun back() {
            pop()
        }

        //选择哪个等级  position从0开始
        fun selectLevel(position: Int) {
            val datas = mFansNoLevelAdapter.data
            // Before the level list loads the adapter has no data, so taps are ignored.
            if (datas.isNullOrEmpty()) return

            selectLogic(datas, position)
        }

        /**
         * 领取礼包
         */
        fun claimGift() {
            // Does nothing when no gift entry exists for the current selection.
            val giftBean = mGiftHistoryBeans.getOrNull(mCurPosition) ?: return
            // Checked before the level check, so an already-claimed gift reports that even when
            // the level would not qualify.
            if (giftBean.tiantiId > 0) {
                toast("已经领取过该礼包")
                return
            }

            if (mMyLadderId < giftBean.id) {
                toast("您的等级还不够")
                return
            }

            val json = JSONObject().apply {
                put("id", giftBean.id)
            }
            // The sign is computed over exactly the JSON string that is sent as the body, so the
            // two must be built from the same object.
            val sign = SignUtils.getSign(json.toString(), "sign")
            lifecycleScope.launch {
                    RxHttp.postJson("/app/user/user-recommend/getGift")
                        .addAll(json.toString())
                        .add("sign", sign)
                        .toResponse<Any>()
                        .awaitResult {
                            //领取成功，展示奖励并刷新礼包列表
                            getRankReward(mViewModel.giftContent.get(), mViewModel.giftTitle.get())
                            // Reloading the history updates tiantiId for the claimed gift and also
                            // selects the user's next level again, so the selection moves back
                            // there.
                            getGiftHistoryList()
                        }
            }
        }

        /**
         * Shows the reward popup; the text is the current giftContent and giftTitle, read when the
         * claim succeeds.
         */
        private fun getRankReward(rewardStr: String, rankStr: String) {
            XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .asCustom(
                    RankRewardDialogView(mActivity, rewardStr, rankStr)
                ).show()
        }

        /**
         * Opens the fan rule page with this fragment as the navigation source.
         */
        fun goFansRule() {
            startNavigation(
                ARouter.getInstance().build("/PERSONAL_ROOT/FAN_RULE_FRAGMENT"),
                this@FansNoFragment
            )
        }

        /**
         * Passes the four stats saved from the summary so the history page can show them without
         * requesting them again.
         */
        fun goFanNoHistory() {
            startNavigation(
                ARouter.getInstance().build("/PERSONAL_ROOT/FANS_NO_HISTORY_FRAGMENT")
                    .withString("preNum", mPreNum)
                    .withString("hitNum", mHitNum)
                    .withString("hitRate", mHitRate)
                    .withString("evenRed", mEvenRed),
                this@FansNoFragment
            )
        }
    }
}
