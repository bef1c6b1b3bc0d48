/*
 * Shows a paged list of expert recommendations for one match, with a header that opens a model or
 * AI page. The match id goes from newInstance arguments into ExpertListViewModel in onCreate,
 * before any request. initView observes mData: a Succeed state hands each page to parseDate, and
 * the last page or any other state ends loading. convertItem binds each row from the
 * recommendation and expert data, and keys most values on schemeType and saleType. Row and header
 * clicks go through ARouter, and follow clicks refresh the row whose position convertItem stored.
 */
package com.example.home.ui.sub_page.ball_game.expert_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.dataModel
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.arouter.model.commone.Item
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.PixUtils
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.expert_list.model.ExpertListModel
import com.example.home.viewmodel.BallGameDetailsViewModel
import java.util.Locale

class ExpertListFragment: SimpleListPage2Fragment<ExpertListModel, ExpertListViewModel>() {

    override fun immersionBarEnabled(): Boolean = false

    companion object {
        /**
         * The id is stored under the "matchId" key, which onCreate reads back.
         */
        fun newInstance(matchId: Int) = ExpertListFragment().apply {
            arguments = bundleOf("matchId" to matchId)
        }
    }

    /**
     * Created lazily by addHeaderAndFooterInList and null until then, so initView wires the header
     * click only if the header already exists.
     */
    private var mHeader: ExpertListHeader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied before any request so netRequest targets this match; without arguments the id
        // falls back to 0.
        mViewModel.matchId = arguments?.getInt("matchId") ?: 0
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        mHeader?.apply {
            labeled()?.setOnClickListener {
                toBigModel(it)
            }
        }
        // Both branches call onTheEnd when no further page should load: a Succeed on its last
        // page, or any non-Succeed state such as a failure.
        mViewModel.mData.observe(viewLifecycleOwner){
            when (val info = it) {
                is ListViewModel.Succeed<*> -> {
                    parseDate(info.mList as List<ExpertListModel>?)
                    if (info.isLastPage) {
                        onTheEnd()
                    }
                }
                else -> onTheEnd()
            }
        }
    }

    private fun toBigModel(it: View) {
        // Debounced so repeated taps don't open the page twice.
        if (!DebouncingUtils.isValid(it)) return
        // Match details come from the BallGameDetailsViewModel scoped to the parent fragment, so
        // this fragment must be hosted inside one.
        val matchDetails = requiredParentViewModel().matchDetail.value
        val matchId = matchDetails?.otherMatchId()
        // The AI page needs a login token; with an empty token the user gets a toast and a login
        // request, and no navigation happens.
        if (matchDetails?.isHaveAi() == true){
            if (CacheUtils.token.isEmpty()){
                normalShortToast(mActivity, "请先登录")
                OauthUtils.getInstance(topFragment as BaseFragmentEx).getLoginToken()
                return
            }
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
                "ballWorldWebBundle",
                bundleOf(
                    "ballWorldWebPath" to dataDetails(otherMatchId = matchId.toString(), isNew = true),
                    "ballWorldWebTitle" to ""
                )
            ).startNavigation(this)
        }else{
            // Without AI the generic model page opens, and no title is passed.
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
                "ballWorldWebBundle",
                bundleOf(
                    "ballWorldWebPath" to dataModel(),
                )
            ).startNavigation(this)
        }
    }

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        // The guard keeps repeated calls from attaching a second header.
        if (mHeader == null) {
            val header = ExpertListHeader(mActivity)
            mHeader = header
            mAdapter?.setHeaderView(header)
        }
    }

    override fun onDelayedTime(): Long = 0L

    override fun requireClass(): Class<ExpertListViewModel> {
        return ExpertListViewModel::class.java
    }

    /**
     * The list view model is scoped to this fragment, unlike the parent-scoped one used in
     * toBigModel.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getItemLayout(): Int {
        return R.layout.expert_list_fragment
    }

    override fun netRequest() {
        mViewModel.netRequest()
    }

    override fun convertItem(helper: JssBaseViewHolder, item: ExpertListModel) {
        // The row position is saved on the item so toFollow can later redraw exactly this row.
        item.uiPos = helper.layoutPosition
        val mRecommend = item.expertRecommendInfo
        val mUserInfo = item.expertUserInfo
        val schemeType = mRecommend?.schemeType
        val expertInfo = mUserInfo?.expertInfo
        val user = mUserInfo?.userInfo

        // The count is wrapped in brackets, so 14 becomes "[14]". It then prefixes the title in
        // green in nineText, which is shown only for schemeType 4.
        val fbzj = mRecommend?.sfcNum
        val fbzj2 = "[$fbzj]"
        // Each scheme type uses its own win rate: 1 uses winningSingle, 2 uses winningTwo, 4 uses
        // winningNine, and any other type uses "0". For example, schemeType 2 with a winningTwo of
        // 65 gives "65".
        val accuracy = when (schemeType) {
            1 -> {
                expertInfo?.winningSingle.toIntValue().toString()
            }
            2 -> {
                expertInfo?.winningTwo.toIntValue().toString()
            }
            else -> {
                if (schemeType == 4) {
                    expertInfo?.winningNine.toIntValue().toString()
                } else {
                    "0"
                }
            }
        }

        val aType = mRecommend?.saleType //售卖类型（1、限时免费，2、会员免费，3、付费）
        val salePriceUser = mRecommend?.salePriceUser
        // Type 3 shows the raw price, types 1 and 2 show fixed labels, and any other type leaves
        // the text empty.
        val selected = when (aType) {
            1 -> "免费"
            2 -> "会员免费"
            3 -> "$salePriceUser"
            else -> ""
        }

        // The streak tag follows the same scheme mapping as accuracy. A null field becomes "", so
        // the text binding always gets a string.
        val lianHong = when (schemeType) {
            1 -> expertInfo?.tagContinuity
            2 -> expertInfo?.tagContinuityTwo
            4 -> expertInfo?.tagContinuityNine
            else -> ""
        } ?: ""

        // The recent-hit text uses the same mapping, and an empty result hides mRecent.
        val recent = when (schemeType) {
            1 -> expertInfo?.recentlyHitSingle
            2 -> expertInfo?.recentlyHitTwo
            4 -> expertInfo?.recentlyHitNine
            else -> ""
        } ?: ""

        // The icon follows the same saleType values as the price label, with an empty drawable for
        // unknown types.
        val userIcon = when(aType){
            1 -> com.example.arouter.R.drawable.ic_plan_free_icon       //限时免费
            2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon   //会员免费
            3 -> R.mipmap.ball_icon           //3、付费
            else -> com.example.arouter.R.drawable.empty_v
        }

        // In the accuracy text, first(accuracy) selects only the number for size 16 bold. In the
        // sub grid, each line shows a match title and its teams, and the separator appears from
        // the second line on. mLianHong shows only when the streak is above zero, and the refund
        // note only when enableRefund is 1.
        helper.setText(R.id.tvUserName, user?.userName.orEmpty())
            .setText(R.id.mTitle, mRecommend?.recommendTitle)
            .setText(R.id.mLianHong, "${lianHong.toIntValue()}连红")
            .setViewVisible(R.id.mLianHong, lianHong.toIntValue() > 0)
            .setText(R.id.mRecent, recent)
            .setViewVisible(R.id.mRecent, recent.isNotEmpty())
            .setText(R.id.mVipFree, selected)
            .setImageRes(R.id.mVipFreeIcon, userIcon)
            .setText(
                R.id.correctRadio,
                JssSpannableString(mActivity, "${accuracy}%\n准确率%")
                    .first(accuracy)
                    .size(16)
                    .bold()
            )
            .setSubGirdViewAdapter(R.id.mListView, item.item, R.layout.ball_world_match_line_item) { subHelper, item, position ->
                subHelper?.setText(R.id.mMatchTile, matchTile(item))
                    ?.setText(R.id.mTeamMatch, recommendDetailsV2(item))
                    ?.setVisible(R.id.mLine, position > 0)
            }
            .setViewVisible(R.id.match_mSpot, schemeType == 1 || schemeType == 2)
            .setText(R.id.nineText, JssSpannableString(mActivity, "$fbzj2${mRecommend?.recommendTitle}")
                .first(fbzj2)
                .textColor(com.example.arouter.R.color.color_green))
            .setViewVisible(R.id.nineText, schemeType == 4)
            .setText(R.id.mPushTime, AppCommonUtils.getNewsPublishTime(mRecommend?.createTime() ?: 0L))
            .setImageNetUrl(R.id.mUserAvatar, user?.userFaceUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))
            .setText(R.id.mResults, " | 不中全返")
            .setViewVisible(R.id.mResults, mRecommend?.enableRefund == 1)
            .setViewSelect(R.id.isFollowed, user?.followStatus == 1)
            .setViewClick(R.id.mUserAvatar) {
                // Debounced so double taps on the avatar don't open the profile twice.
                if (DebouncingUtils.isValid(it))
                toAuthorDetail(item)
            }
            .setViewClick(R.id.follow_status){
                if (DebouncingUtils.isValid(it))
                toFollow(item)
            }
    }

    private fun toFollow(item: ExpertListModel) {
        // The callback value is stored through onSetStatus as a string, and then only the row at
        // the saved uiPos is redrawn.
        HandleConcernCallHelper.holder.addConcernExpert(item) {
            item.onSetStatus("$it")
            mAdapter?.notifyItemChanged(item.uiPos)
        }
    }

    private fun toAuthorDetail(item: ExpertListModel) {
        val mUserInfo = item.expertUserInfo
        val user = mUserInfo?.userInfo
        val mId = user?.userId
        // The author profile opens with the user id and a PAGE_TYPE of 400.
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", mId)
            .withInt("PAGE_TYPE", 400)
            .startNavigation(this)
    }

    /**
     * 推荐详情V2版本：主队VS客队
     */
    private fun recommendDetailsV2(mColumn: Item?): String {
        val  sb = StringBuilder()
        val match = mColumn?.match
        // Home and away names are joined around "VS", so "A" and "B" give "AVSB".
        sb.append("${match?.homeName()}VS${match?.wayName()}")
        return sb.toString()
    }

    /**
     * 比赛标题：日期、时间、赛事
     */
    private fun matchTile(mColumn: Item?): String{
        val  sb = StringBuilder()
        val match = mColumn?.match
        val aMatchTimer = match?.matchTimer() ?: 0L
        // Date, time and competition are separated by tabs, with a trailing tab. A missing match
        // time falls back to 0L.
        sb.append("${matchDate(aMatchTimer)}\t${matchTime(aMatchTimer)}\t${match?.competition()}\t")
        return sb.toString()
    }

    private fun onTagAchievement(tagAchievement: String?): String{
        // A null or empty tag shows the placeholder "近0中0"; otherwise the tag is returned
        // unchanged.
        return if (tagAchievement.isNullOrEmpty()) "近0中0" else tagAchievement
    }

    private fun toAuthorCenter(item: ExpertListModel) {
        // Opens the same profile route as toAuthorDetail but passes no PAGE_TYPE.
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", item.expertUserInfo?.userInfo?.userId)
            .startNavigation(this)
    }

    private fun recommendDetails(item: List<Item>, mRecommend: ExpertRecommendInfo?): String {
        val sb = StringBuilder()
        // Only the first match is used, in the order date, competition, teams, time. An empty list
        // falls back to the plain recommendDetails text.
        if (item.isNotEmpty()) {
            val aMatchTimer = item[0].match?.matchTimer() ?: 0L
            sb.append(matchDate(aMatchTimer))
            sb.append("\t")
            sb.append(item[0].match?.competition())
            sb.append("\t")
            sb.append("${item[0].match?.homeName()}VS${item[0].match?.wayName()}")
            sb.append("\t")
            sb.append(matchTime(aMatchTimer))
        } else {
            val recommendDetails = mRecommend?.recommendDetails.orEmpty()
            sb.append(recommendDetails)
        }
        return sb.toString()
    }

    /**
     * %tm and %td turn epoch millis into a two-digit month and day joined by "-", in the device's
     * default time zone.
     */
    private fun matchDate(millis: Long): String = String.format(Locale.getDefault(), "%tm-%td", millis, millis)

    /**
     * %tR formats the millis as 24-hour hours and minutes.
     */
    private fun matchTime(millis: Long): String = String.format(Locale.getDefault(), "%tR", millis)

    private fun saleTagColor(mRecommend: ExpertRecommendInfo?): Int {
        val type = mRecommend?.saleType
        // Colours follow the same saleType values as the labels, and any other type is
        // transparent.
        return when (type) {
            1 -> com.example.arouter.R.color.app_main_color //1、限时免费
            2 -> com.example.arouter.R.color.color_deep_red3//2、M+会员免费
            3 -> com.example.arouter.R.color.color_EC7323   //3、付费
            else -> android.R.color.transparent
        }
    }

    private fun saleTag(mRecommend: ExpertRecommendInfo?): CharSequence {
        val type = mRecommend?.saleType
        return when (type) {
            1 -> "限时免费"
            2 -> "M+会员免费"
            3 -> {
                val salePriceUser = mRecommend?.salePriceUser
                // first("★") targets the star, which receives the ball image centred at 16 dp
                // after the price.
                JssSpannableString(AppGlobals.getApplication(), "$salePriceUser\t★")
                    .first("★")
                    .addImgCenter(R.mipmap.ball_icon, PixUtils.dp2px(16))
            }
            else -> ""
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The item is looked up by the clicked position, and a null item still reaches
        // toBallWorld.
        toBallWorld(mAdapter?.getItem(position))
    }

    private fun toBallWorld(item: ExpertListModel?) {
        // Opens the scheme details page with a fixed title and a path built from the item's
        // programmeId.
        ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
            "ballWorldWebBundle",
            bundleOf(
                "ballWorldWebTitle" to "方案详情",
                "ballWorldWebPath" to schemeDetails(item?.programmeId().toString()),
            )
        ).startNavigation(this)

    }

    private fun requiredParentViewModel(): BallGameDetailsViewModel {
        // The provider is keyed on the parent fragment, so this returns the same instance the
        // parent and its other children use.
        return ViewModelProvider(requireParentFragment()).get(BallGameDetailsViewModel::class.java)
    }

    override fun onBackPressedSupport(): Boolean = false


}
