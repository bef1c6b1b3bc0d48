/*
 * Shows a user's arena history as a list with a header that holds the return rate, a time-range
 * picker and reward actions. The fragment writes the viewed user id and filter values into
 * MyLeiTaiViewModel, which loads data and publishes it through LiveData. Observers set up in
 * initView push that data into the MyLeiTaiHeader and the list rows. The header is created in
 * addHeaderAndFooterInList, and the handlers set in initView act on it. Tapping a row or a header
 * button opens another page through ARouter.
 */
package com.example.arouter.my_lei_tai

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.R
import com.example.arouter.arouter.leiBallDetail
import com.example.arouter.arouter.onReward
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.Football
import com.example.arouter.my_lei_tai.model.ArenaHistoryRecord
import com.example.arouter.my_lei_tai.model.DateTypeError
import com.example.arouter.my_lei_tai.model.DateTypeModel
import com.example.arouter.my_lei_tai.model.MyLeiTaiModel
import com.example.arouter.my_lei_tai.model.UserArenaInfo
import com.example.arouter.my_lei_tai.model.UserArenaInfoError
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast

/**
 *
 * 我的擂台
 *
 */
class MyLeiTaiFragment : SimpleListPage2Fragment<ArenaHistoryRecord, MyLeiTaiViewModel>() {
    companion object {
        /**
         * Puts the user id into the arguments under "mUserId", which onCreate reads back; with no
         * argument the id becomes an empty string.
         */
        fun newInstance(mUserId: String) = MyLeiTaiFragment().apply {
            arguments = bundleOf("mUserId" to mUserId)
        }
    }

    /**
     * Scopes the view model to this fragment, so each instance gets its own view model and does
     * not share one with the host activity.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    private var mMyLeiTaiHeader: MyLeiTaiHeader? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.mUserId = arguments?.getString("mUserId") ?: ""
        // The list is a single page: no divider decoration and no load-more paging.
        mViewModel.addDividerItemDecoration = false
        mViewModel.enableLoadMore = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        mViewModel.dateType = mMyLeiTaiHeader?.durationType()?.checkedRadioButtonId.toString()
        // When the viewed id matches the logged-in user, the claimable bonus layout is shown;
        // otherwise, including when no user info is loaded, the author bonus view is shown
        // instead.
        if (mViewModel.mUserId == UserInfoManger.userInfo?.userId) {
            mMyLeiTaiHeader?.myBonusLay()?.visible()
            mMyLeiTaiHeader?.authorBouns()?.gone()
        } else {
            mMyLeiTaiHeader?.myBonusLay()?.gone()
            mMyLeiTaiHeader?.authorBouns()?.visible()
        }
        // 回报率 时间类型选择
        mMyLeiTaiHeader?.onChangeDuration = {
            mViewModel.mDateType = it
            clears()
            // 回报率
            mViewModel.getArenaStandingInfo()
        }
        mMyLeiTaiHeader?.onChangeDurationType = {
            // 赛事发布时间
            mViewModel.dateType = it.toString()
            clears()
            mViewModel.request()
        }
        // 领取-我的擂台奖励
        mMyLeiTaiHeader?.getReward()?.setOnClickListener {
            // 1 已审核 0 审核中 其他 未审核
            LogUtils.d("userInfoAudit", "userInfoAudit ${UserInfoManger.userInfo?.userIdentityAudit}")
            // A status of 1 opens the reward web page built from onReward(). A status of 0 only
            // shows a toast. Any other value, including null user info, opens the authentication
            // page.
            when (UserInfoManger.userInfo?.userIdentityAudit) {
                1 -> {
                    val postcard = ARouter.getInstance().build("/COMMENT_ROOT/MyBallLei")
                        .withString("WebSecondUrl", onReward())
                        .withString("WebTitle", "擂台领奖")
                    startNavigation(postcard, this)
                }
                0 -> {
                    normalShortToast(mActivity, "用户信息待审中")
                }
                else -> {
                    val postcard = ARouter.getInstance().build("/PERSONAL_ROOT/AUTHENTICATION_FRAGMENT")
                    startNavigation(postcard, this)
                }
            }
        }
        // 奖励记录
        mMyLeiTaiHeader?.rewardRecord()?.setOnClickListener {
            val postcard =
                ARouter.getInstance().build("/PERSONAL_ROOT/MY_WALLET_FRAGMENT")
            startNavigation(postcard, this)
        }
        // 前往擂台
        mMyLeiTaiHeader?.inToLeiHome()?.setOnClickListener {
            val postcard =
                ARouter.getInstance().build("/HOME_Root/BallLeiPage")
            startNavigation(postcard, this)
        }
        // 是否领取自己获奖信息
        mViewModel.onMyArena.observe(viewLifecycleOwner) {
            it?.let {
                // A null value is ignored. An empty list clears the header's bonus area, and a
                // non-empty one fills it.
                if (it.isEmpty()) { // 表示没有可以领取的，隐藏领取的View
                    mMyLeiTaiHeader?.notifyMyBonusEmptyData()
                } else { // 有领取信息
                    mMyLeiTaiHeader?.notifyMyBonusData(it)
                }
            }
        }
        // 回报率
        mViewModel.mUserArena.observe(viewLifecycleOwner) {
            when (it) {
                is UserArenaInfo -> {
                    mMyLeiTaiHeader?.notifyUserArenaInfo(it)
                    mMyLeiTaiHeader?.onNotify()
                }
                is UserArenaInfoError -> {}
            }
        }
        // 时间类型选择
        mViewModel.mDataTypeList.observe(viewLifecycleOwner) {
            when (it) {
                is DateTypeModel -> {
                    mMyLeiTaiHeader?.notifyDateModel(it)
                    mMyLeiTaiHeader?.onNotify()
                }
                is DateTypeError -> {
                    mMyLeiTaiHeader?.onNotify()
                }
            }
        }
        // 我的擂台
        mViewModel.mListResult.observe(viewLifecycleOwner) {
            // A MyLeiTaiModel fills the rows and the header. Any other result ends the list and
            // still refreshes the header.
            when (it) {
                is MyLeiTaiModel -> {
                    LogUtils.d("MyLeiTaiModel", "MyLeiTaiModel $" + it.arenaHistoryRecordVoList)
                    parseDate(it.arenaHistoryRecordVoList)
                    mMyLeiTaiHeader?.notifyData(it)
                    mMyLeiTaiHeader?.onNotify()
                }
                else -> {
                    onTheEnd()
                    mMyLeiTaiHeader?.onNotify()
                }
            }
        }
    }

    /**
     * After the base handling, hides the list's empty view and sets the adapter's empty layout to
     * wrap its content. notifyDataSetChanged then lays the list out again with that height.
     */
    override fun onTheEnd(current: List<ArenaHistoryRecord>) {
        super.onTheEnd(current)
        listEmptyView?.gone()
        val layoutParams = mAdapter?.emptyLayout?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mAdapter?.emptyLayout?.layoutParams = layoutParams
        mAdapter?.notifyDataSetChanged()
    }

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        // The null check ensures that repeated calls attach only one header to the adapter.
        if (mMyLeiTaiHeader == null) {
            mMyLeiTaiHeader = MyLeiTaiHeader(mActivity)
            mAdapter?.setHeaderView(mMyLeiTaiHeader!!)
        }
    }

    override fun onBackPressedSupport(): Boolean = false
    override fun immersionBarEnabled(): Boolean = false
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The detail URL is built from the tapped record's matchId and the viewed user id, then
        // opened in the shared web page route.
        val item = mAdapter?.getItem(position)
        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/MyBallLei")
            .withString(
                "WebSecondUrl", leiBallDetail(item?.matchId.toString(), mViewModel.mUserId)
            )
            .withString("WebTitle", "球擂详情")
        startNavigation(postcard, this)
    }

    override fun netRequest() {
        mViewModel.request()
    }

    override fun convertItem(helper: JssBaseViewHolder, item: ArenaHistoryRecord) {
        // 回报率
        val homeRate = "${item.points / 100}%\t"
        val anyRate = "\t${item.hotIndex}\t"
        // matchTime() is scaled by 1000 before use as milliseconds, so a value of 90 becomes
        // 90000.
        val startTime = item.matchTime() * 1000
        val startTimeString = TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm")

        // 比分
        val scoreString = if (System.currentTimeMillis() - startTime > 0) "${
            item.scoreNormal(true)
        }-${item.scoreNormal(false)}" else "VS"
        // GameOver is deep red, the listed statuses are black, and any other id is green. The same
        // colour is used for the status text and the score.
        val statusColor = when (item.statusId) {
            Football.beforeBegin -> R.color.black
            Football.GameOver -> R.color.color_deep_red
            Football.Delay -> R.color.black
            Football.Suspend -> R.color.black
            Football.YaoZe -> R.color.black
            Football.Cancel -> R.color.black
            else -> R.color.color_green
        }
        // A started match draws its score in the status colour, while "VS" is always black. Both
        // are bold.
        val scoreStringSpn = if (System.currentTimeMillis() - startTime > 0) JssSpannableString(
            mActivity, scoreString
        ).first(scoreString).textColor(statusColor).bold() else JssSpannableString(
            mActivity, "VS"
        ).first(scoreString).textColor(R.color.black).bold()

        val tvGameStatus = helper.getView<TextView>(R.id.tvGameStatus)
        tvGameStatus.text = AppCommonUtils.gameStatus(item.statusId)
        tvGameStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(), statusColor
            )
        )
        // isRed of 1 shows the result icon selected and 0 shows it unselected. Any other value
        // hides it.
        helper.setText(
            R.id.tvGameName, item.competitionName
        ).setText(
            R.id.tvStartTime, startTimeString
        ).setText(
            R.id.tvGameScore, scoreStringSpn
        ).setImageNetUrl(
            R.id.ivHomeHead, item.homeTeamUrl, GlideOptions().placeholder(
                UserInfoManger.matchGroupAvatarDefault()
            )
        ).setText(
            R.id.tvHomeName, item.homeTeamName
        ).setImageNetUrl(
            R.id.ivAwayHead, item.awayTeamUrl, GlideOptions().placeholder(
                UserInfoManger.matchGroupAvatarDefault()
            )
        ).setText(
            R.id.tvAwayName, item.awayTeamName
        ).setText(
            R.id.tvViewData, JssSpannableString(
                mActivity, "$homeRate" + "回报率   ${anyRate}" + "查看"
            ).first(homeRate).textColor(R.color.color_green).first(anyRate).textColor(R.color.color_orange)
        ).setViewSelect(
            R.id.ivPredictingResults, item.isRed == 1
        ).setViewVisible(
            R.id.ivPredictingResults, (item.isRed == 1 || item.isRed == 0)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the header after the fragment's own teardown.
        mMyLeiTaiHeader?.onDestroy()
    }

    override fun getItemLayout() = R.layout.my_lei_tai_fragment_item

    override fun requireClass() = MyLeiTaiViewModel::class.java

}
