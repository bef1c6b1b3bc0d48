/*
 * Shows a paged list of one expert's recommendation schemes below a header that shows the expert's
 * own info. onCreate hands mUserId to the view model. Each netRequest asks for the list, and on
 * the first page it also asks for the author info. Two LiveData observers feed the header
 * (infoResult) and the list (mList); the list observer wraps each ExpertRouting in a
 * MyExpertFollowedDetailModelList before parseDate. convertItem picks each row's texts by
 * schemeType and saleType, and taps lead to the author profile, the follow toggle or a login-gated
 * web detail page.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.arouter.nineRen
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertRouting
import com.example.arouter.model.commone.Item
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.home.R
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.normalShortToast
import com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.model.MyExpertFollowedDetailModelList
import com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.widgets.MyExpertFollowedDetailHeader
import java.util.Locale

class MyExpertFollowedDetailFragment :
    SimpleListPage2Fragment<MyExpertFollowedDetailModelList, MyExpertFollowedDetailViewModel>() {
    /**
     * Created at most once in addHeaderAndFooterInList and then reused; until then the infoResult
     * observer's safe call drops any update.
     */
    private var mHeader: MyExpertFollowedDetailHeader? = null
    override fun requireClass(): Class<MyExpertFollowedDetailViewModel> {
        return MyExpertFollowedDetailViewModel::class.java
    }

    /**
     * The view model reads mUserId only here, so a later change to the field is not passed on; the
     * route fields must already be filled when this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.addDividerItemDecoration = false
        mViewModel.mUserId = mUserId
    }
    override fun onDelayedTime() = 0L

    /**
     * The fragment itself owns the view model store, so each fragment instance gets its own view
     * model rather than sharing one with the activity.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * Route parameter "USE_ID"; stays empty when the route does not pass it.
     */
    @Autowired(name = "USE_ID")
    @JvmField
    var mUserId = ""

    /**
     * Route parameter "SCHEME_TYPE", default 1; read only once, when the header is built.
     */
    @Autowired(name = "SCHEME_TYPE")
    @JvmField
    var mSchemeType = 1

    /**
     * May run more than once: the null check keeps a single header, while the click listener and
     * setHeaderView are applied again on each call.
     */
    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        if (null == mHeader) mHeader = MyExpertFollowedDetailHeader(mActivity, schemeType = mSchemeType)
        mHeader?.setOnClickListener {
            toAuthor()
        }
        mHeader?.let { mAdapter?.setHeaderView(it) }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Clearing the container first keeps repeated initView calls from stacking a second
        // toolbar.
        viewBiding.header.removeAllViews()
        addHeader(com.example.framework.R.layout.header_navigator)
        viewBiding.header.findViewById<Toolbar>(com.example.framework.R.id.mToolbar).apply {
            title = "专家详情"
            setNavigationOnClickListener {
                onBackPressedSupport()
            }
        }
        mViewModel.infoResult.observe(viewLifecycleOwner) {
            mHeader?.upData(it)
        }
        //无数据结束请求操作和界面切换
        mViewModel.mList.observe(viewLifecycleOwner) {
            if (it is ListViewModel.Succeed<*>) {
                // Only index 0 of the first page gets isShowLab, so the "在售方案"/"历史方案" label
                // appears once at the top; rows from later pages never show it.
                parseDate((it.mList as List<ExpertRouting>).map { i -> MyExpertFollowedDetailModelList(i) }
                    .onEachIndexed { index, myExpertFollowedDetailModelList ->
                        if (0 == index && isFirstPage()) myExpertFollowedDetailModelList.isShowLab = true
                    })
            } else {
                // Any state other than Succeed, failure included, stops further paging here.
                onTheEnd()
            }
        }
    }

    override fun netRequest() {
        // Author info is fetched only on the first page, so paging down reloads the list but
        // leaves the header data as it is.
        if (isFirstPage()) mViewModel.requestAuthor()
        mViewModel.netRequest()
    }

    override fun convertItem(
        helper: JssBaseViewHolder,
        item: MyExpertFollowedDetailModelList,
    ) {
        // The adapter position is kept on the item so toFollow can refresh this exact row after
        // the follow call returns.
        item.uiPos = helper.layoutPosition
        val expertInfo = item.expertInfo
        // Bracketed scheme count, e.g. sfcNum 12 gives "[12]"; it becomes the green prefix of
        // nineText, which shows only for type 4.
        val sfcNum = '[' + "${expertInfo?.expertRecommendInfo?.sfcNum}" + ']'
        var winningRate = ""
        val schemeType = expertInfo?.expertRecommendInfo?.schemeType
        // Each scheme type has its own win-rate field. Any other type leaves winningRate empty.
        // Type 3 has a win rate but no streak or recent-hit fields below.
        when (schemeType) {
            2 -> {
                winningRate = expertInfo?.expertUserInfo?.expertInfo?.winningTwo.toIntValue().toString()
            }
            3 -> {
                winningRate =
                    expertInfo?.expertUserInfo?.expertInfo?.winningMultiple.toIntValue().toString()
            }
            4 -> {
                winningRate = expertInfo?.expertUserInfo?.expertInfo?.winningNine.toIntValue().toString()
            }
            1 -> {
                winningRate = expertInfo?.expertUserInfo?.expertInfo?.winningSingle.toIntValue().toString()
            }
        }
        // Streak, history streak and recent-hit texts exist only for types 1, 2 and 4; type 3,
        // unknown types and missing values all give "", which hides mRecent and both streak views.
        val continuity = when (schemeType) {
            1 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuity ?: ""
            }
            2 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuityTwo ?: ""
            }
            4 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuityNine ?: ""
            }
            else -> {
                ""
            }
        }
        val continuityHistory = when (schemeType) {
            1 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuityHistory ?: ""
            }
            2 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuityTwoHistory ?: ""
            }
            4 -> {
                expertInfo?.expertUserInfo?.expertInfo?.tagContinuityNineHistory ?: ""
            }
            else -> {
                ""
            }
        }
        val recentlyHit = when (schemeType) {
            1 -> {
                expertInfo?.expertUserInfo?.expertInfo?.recentlyHitSingle ?: ""
            }
            2 -> {
                expertInfo?.expertUserInfo?.expertInfo?.recentlyHitTwo ?: ""
            }
            4 -> {
                expertInfo?.expertUserInfo?.expertInfo?.recentlyHitNine ?: ""
            }
            else -> {
                ""
            }
        }
        // saleType 1 reads "免费", 2 reads "会员免费", 3 shows the user price as text; any other value
        // gives empty text and the empty_v icon chosen below.
        val vipFreeText = when (expertInfo?.expertRecommendInfo?.saleType) {
            1 -> {
                "免费"
            }
            2 -> {
                "会员免费"
            }
            3 -> {
                "${expertInfo?.expertRecommendInfo?.salePriceUser}"
            }
            else -> {
                ""
            }
        }
        // Match spots show only for types 1 and 2. nineText shows only for type 4. The rate text
        // puts winningRate in large bold, e.g. "62%\n准确率" styles "62". Separator lines are hidden
        // on the first match row.
        helper.setViewVisible(R.id.mLabeled, item.isShowLab)
            .setText(R.id.mLabeledText, if (mViewModel.status == MyExpertFollowedDetailViewModel.statusHistory) "历史方案" else "在售方案")
            ?.setText(R.id.tvUserName, expertInfo?.expertUserInfo?.userInfo?.userName ?: "")
            ?.setText(R.id.mTitle, expertInfo?.expertRecommendInfo?.recommendTitle)
            ?.setText(R.id.mRecent, recentlyHit)?.setViewVisible(R.id.mRecent, recentlyHit.isNotEmpty())
            ?.setText(R.id.mVipFree, vipFreeText)?.setImageRes(
                R.id.mVipFreeIcon,
                when (expertInfo?.expertRecommendInfo?.saleType) {
                    1 -> {
                        com.example.arouter.R.drawable.ic_plan_free_icon
                    }
                    2 -> {
                        com.example.arouter.R.mipmap.member_super_charge_lab_icon
                    }
                    3 -> {
                        R.mipmap.ball_icon
                    }
                    else -> {
                        com.example.arouter.R.drawable.empty_v
                    }
                }
            )?.setText(
                R.id.correctRadio, JssSpannableString(mActivity, "$winningRate%\n准确率")
                    .first(winningRate).size(16).bold()
            )?.setListViewAdapter(
                R.id.mListView,
                expertInfo?.item,
                R.layout.ball_world_match_line_item
            ) { matchLineItem, data, index ->
                matchLineItem?.setText(R.id.mMatchTile, matchTile(data))
                    ?.setText(R.id.mTeamMatch, recommendDetails(data))
                    ?.setVisible(R.id.mLine, index > 0)
            }?.setViewVisible(
                R.id.match_mSpot,
                schemeType == 1 || schemeType == 2
            )?.setText(R.id.nineText, JssSpannableString(
                mActivity, sfcNum + expertInfo?.expertRecommendInfo?.recommendTitle
            ).first(sfcNum).textColor(com.example.arouter.R.color.color_green)
            )?.setViewVisible(R.id.nineText, schemeType == 4)
            ?.setText(
                R.id.mPushTime,
                AppCommonUtils.getNewsPublishTime(expertInfo?.expertRecommendInfo?.createTime() ?: 0L)
            )?.setImageNetUrl(
                R.id.mUserAvatar,
                expertInfo?.expertUserInfo?.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )?.setText(R.id.mResults, "\t|\t不中全返")?.setViewVisible(
                R.id.mResults,
                expertInfo?.expertRecommendInfo?.enableRefund == 1
            )
            ?.setViewSelect(
                R.id.isFollowed,
                expertInfo?.expertUserInfo?.userInfo?.followStatus == 1
            )?.setViewClick(R.id.mUserAvatar) {
                // isValid drops rapid repeated taps on the same view, so one burst of taps opens
                // the profile once.
                if (DebouncingUtils.isValid(it)) {
                    toAuthorDetail(item)
                }
            }?.setViewClick(R.id.follow_status) {
                if (DebouncingUtils.isValid(it)) {
                    toFollow(item)
                }
            }
        val mLianHong = helper.getView<TextView>(R.id.mLianHong)
        val mLianHongHistory = helper.getView<TextView>(R.id.mLianHongHistory)
        // A streak is shown only when it is 3 or more. The current streak wins over the historical
        // one. For example, continuity "5" shows "5连红". With continuity "2" and continuityHistory
        // "4", only the history view shows "4连红".
        if (continuity.isNotEmpty() && continuity.toIntValue() != 0 && continuity.toIntValue() >= 3) {
            mLianHong.visible()
            mLianHongHistory.gone()
            mLianHong?.text = continuity + "连红"
        } else if (continuityHistory.isNotEmpty() && continuityHistory.toIntValue() != 0 && continuityHistory.toIntValue() >= 3) {
            mLianHong.gone()
            mLianHongHistory.visible()
            mLianHongHistory?.text = continuityHistory + "连红"
        } else {
            mLianHong.gone()
            mLianHongHistory.gone()
        }
    }

    /**
     * The follow state change is left to the shared helper; its callback redraws the row at the
     * uiPos saved during the last bind, which refreshes the isFollowed selection.
     */
    private fun toFollow(item: MyExpertFollowedDetailModelList) {
        HandleConcernCallHelper.holder.addConcernExpert(item) {
            mAdapter?.notifyItemChanged(item.uiPos)
        }
    }


    /**
     * Opens the author profile with the row's user id under "USE_ID" and a fixed PAGE_TYPE of 400.
     */
    private fun toAuthorDetail(item: MyExpertFollowedDetailModelList) {
        val userId = item.expertInfo?.expertUserInfo?.userInfo?.userId
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", userId)
            .withInt("PAGE_TYPE", 400)
            .startNavigation(this)
    }

    private fun toAuthor() {

    }
    /**
     * A tap anywhere on a row opens that scheme's detail page; a null item from getItem goes on to
     * toDetail as null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        toDetail(mAdapter?.getItem(position))
    }

    private fun toDetail(item: MyExpertFollowedDetailModelList?) {
        // Without a token the user gets a toast and the login flow starts, and nothing else
        // happens; after logging in, the row must be tapped again.
        if (CacheUtils.token.isEmpty()) {
            mActivity.normalShortToast("请先登录")
            OauthUtils.getInstance(this@MyExpertFollowedDetailFragment).getLoginToken()
            return
        }
        val expertInfo = item?.expertInfo
        val schemeType = expertInfo?.expertRecommendInfo?.schemeType
        // Types 1 and 2 share the schemeDetails path and type 4 uses nineRen, both through the
        // same BallWorld web route; type 3 and all other types open nothing.
        val isSuff = schemeType == 2 || schemeType == 1
        // A missing programme id falls back to "" and is still passed to the path builder.
        val lotteryCode = expertInfo?.programmeId() ?: ""
        if (isSuff) {
            val bundler = bundleOf(
                "ballWorldWebTitle" to "方案详情",
                "ballWorldWebPath" to schemeDetails(lotteryCode)
            )
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
                "ballWorldWebBundle", bundler
            ).startNavigation(this)
        } else if (schemeType == 4) {
            val bundler = bundleOf(
                "ballWorldWebTitle" to "方案详情",
                "ballWorldWebPath" to nineRen(lotteryCode)
            )
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
                "ballWorldWebBundle", bundler
            ).startNavigation(this)
        }
    }

    /**
     * Joins home and away names with "VS" and no spaces, e.g. "AVSB".
     */
    fun recommendDetails(mColumn: Item?): String {
        val match = mColumn?.match
        return "${match?.homeName()}" + "VS" + "${match?.wayName()}"
    }

    /**
     * Tab-joined date, time and competition with a trailing tab, e.g. "03/07\t14:05\tLeague\t"; a
     * missing match time falls back to 0L.
     */
    private fun matchTile(mColumn: Item?): String {
        val match = mColumn?.match
        val matchTimer = match?.matchTimer() ?: 0L
        return matchDate(matchTimer) + "\t" + matchTime(matchTimer) + "\t" + match?.competition() + "\t"
    }

    /**
     * %tR formats the epoch millis as 24-hour "HH:MM" in the default time zone, e.g. "14:05".
     */
    private fun matchTime(millis: Long): String {
        return String.format(Locale.getDefault(), "%tR", millis)
    }

    /**
     * The same millis is passed twice because each conversion uses its own argument; the result is
     * zero-padded month/day, e.g. "03/07".
     */
    private fun matchDate(millis: Long): String {
        return String.format(Locale.getDefault(), "%tm/%td", millis, millis)
    }

    /**
     * Row layout that convertItem fills in; it must contain every view id used there.
     */
    override fun getItemLayout() = R.layout.my_expert_followed_detail_fragment_item

}
