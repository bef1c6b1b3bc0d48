/*
 * Shows the column tab of an author profile: a header with the author's expert info above a list
 * of recommendation plans, where each row opens the plan's detail page through ARouter. The user
 * id comes from the parent fragment's shared AuthorProfileViewModel. Every expert info emission
 * from that view model updates the header while the first page is shown, then triggers a reload.
 * Pages from mDataResult go to parseDate, and a last page or any other state ends loading. Clicks
 * on header items and on rows both end in toBallWorld.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.ext.toLongValue
import com.example.arouter.model.ListViewModel
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visibleOrGone
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.AuthorSubPageLabTag
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModel
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModelMask

class AuthorSubColumnPage : SimpleListPage2Fragment<ColumnModel, AuthorSubColumnPageViewModel>(),
    AuthorSubPageLabTag<AuthorSubColumnPage> {

    companion object {
        fun newInstance(): AuthorSubColumnPage {
            val args = Bundle()
            val fragment = AuthorSubColumnPage()
            fragment.arguments = args
            return fragment
        }
    }

    private var mColumnHeader: ColumnHeader? = null

    private var mLabName: String = ""
    private var mLabType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        val authorProfileViewModel = requiredParenViewModel(requireParentFragment())
        mViewModel.userId = authorProfileViewModel.mUserId
        authorProfileViewModel.expertInfoResult.observe(viewLifecycleOwner) {
            mViewModel.expertInfo = it
            // The header is refreshed only while the first page is shown, but the stored expert
            // info is updated either way.
            if (isFirstPage()) {
                mColumnHeader?.expertInfo(mViewModel.expertInfo)?.upData()
            }
            // Each emission triggers startToRefresh, so a list reload follows every new expert
            // info from the parent.
            startToRefresh()
        }
        mViewModel.mDataResult.observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    parseDate(it.mList as List<ColumnModel>)
                    if (it.isLastPage) onTheEnd()
                }
                else -> onTheEnd()
            }
        }
    }

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        // The null check creates and attaches the header only once, so repeated calls never add a
        // second header. The click handler below is still reassigned on each call.
        if (mColumnHeader == null) {
            mColumnHeader = ColumnHeader(mActivity)
            mAdapter?.setHeaderView(mColumnHeader!!)
        }
        mColumnHeader?.setPageItemIntent {
            toBallWorld(it)
        }
    }

    /**
     * Only preEmptyView reads mLabType in this class. mLabName is returned through labName.
     */
    override fun labName(): String = mLabName
    override fun setLabName(name: String): AuthorSubColumnPage {
        mLabName = name
        return this
    }

    override fun setLabType(mType: Int): AuthorSubColumnPage {
        mLabType = mType
        return this
    }

    override fun netRequest() {
        mViewModel.onRequest()
    }

    override fun requiredViewModelStoreOwner() = this

    override fun requireClass() = AuthorSubColumnPageViewModel::class.java

    /**
     * Binds one plan row: the optional section label, title, publish time from createTime, sale
     * icon and text, target icon selection, refund flag and match line.
     */
    override fun convertItem(helper: JssBaseViewHolder, item: ColumnModel) {
        val expertRecommendInfo = item.expertRecommendInfo
        val mShowLab = item.mShowLab
        // The label shows only when the item asks for it. sales_case and history_case have
        // captions, and any other type is blank.
        helper.setViewVisible(R.id.tvTitle, mShowLab)
            .setText(
                R.id.tvTitle, when (item.mType) {
                    ColumnModel.sales_case -> "近期战绩"
                    ColumnModel.history_case -> "历史战绩"
                    else -> ""
                }
            )
            .setText(R.id.mTitle, expertRecommendInfo?.recommendTitle)
            .setText(
                R.id.mPushTime, AppCommonUtils.getNewsPublishTime(
                    MyDateUtils.millis(expertRecommendInfo?.createTime.toLongValue())
                )
            )
            .setImageResource(
                R.id.mVipFreeIcon,
                when (expertRecommendInfo?.saleType) {
                    // saleType 1, 2 and 3 each get their own icon. Any other value, including a
                    // null info, shows empty_v.
                    1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                    2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                    3 -> com.example.arouter.R.drawable.ic_coin
                    else -> com.example.arouter.R.drawable.empty_v
                }
            )
            .setText(
                R.id.mVipFree, when (expertRecommendInfo?.saleType) {
                    // Type 3 shows the user price as plain text, so a salePriceUser of 18 is
                    // rendered as "18". Any other type leaves the text blank.
                    1 -> "免费"
                    2 -> "会员免费"
                    3 -> "${expertRecommendInfo.salePriceUser}"
                    else -> ""
                }
            )
            .setViewSelect(R.id.mTargetIcon, item.targetStatus())

        // mResults is visible only when enableRefund equals 1. It is gone for any other value or
        // when the info is null.
        helper.getView<TextView>(R.id.mResults)
            .visibleOrGone(1 == expertRecommendInfo?.enableRefund)
        val itemColumnList = item.item
        // Match info is built from the first entry only. A null or empty list clears
        // tvMatchInfo and returns.
        if ((itemColumnList?.isNotEmpty() == true)?.not() == true) {
            helper.getView<TextView>(R.id.tvMatchInfo).text = ""
            return
        }

        val itemColumn = itemColumnList?.get(0)
        val match = itemColumn?.match!!
        // Sport type 1 reads the football data and type 2 reads the basketball data. Both build
        // the same shape from one timestamp: the MM-dd date, the competition name, a bar, the home
        // and away names joined by VS, then the HH:mm time. Any other type gives an empty line.
        val infoName = when (match.matchSportType) {
            1 -> {
                val football = match.football!!
                "${
                    MyDateUtils.millis2String(
                        football.matchTimeStamp.toLong(), "MM-dd"
                    )
                } ${football.competitioName} | ${football.homeName}VS${football.awayName} ${
                    MyDateUtils.millis2String(
                        football.matchTimeStamp.toLong(), "HH:mm"
                    )
                }"
            }
            2 -> {
                val basketball = match.basketball!!
                "${
                    MyDateUtils.millis2String(
                        basketball.matchTimeStamp.toLong(), "MM-dd"
                    )
                } ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} ${
                    MyDateUtils.millis2String(
                        basketball.matchTimeStamp.toLong(), "HH:mm"
                    )
                }"
            }
            else -> ""
        }
        helper.getView<TextView>(R.id.tvMatchInfo).text = infoName

    }

    override fun getItemLayout(): Int = R.layout.author_sub_column_page

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // With no adapter the item is null, and the string template in toBallWorld then turns the
        // id into the text "null".
        val item = mAdapter?.getItem(position)
        toBallWorld(item)

    }

    override fun preEmptyView(text: String) {
        super.preEmptyView(text)
        // Only the 0x64 and 0x0A types replace the superclass's empty text.
        when (mLabType) {
            0x64 -> {
                listEmptyView?.setEmptyText("暂无视频")
            }
            0x0A -> {
                listEmptyView?.setEmptyText("暂无资讯")
            }
        }
    }

    override fun onBackPressedSupport() = false

    private fun toBallWorld(item: ColumnModelMask?) {
        // The detail page receives a fixed title and a path that schemeDetails builds from the
        // plan's programmeId. Both are wrapped in one bundle under ballWorldWebBundle.
        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
            .withBundle(
                "ballWorldWebBundle", bundleOf(
                    "ballWorldWebTitle" to "方案详情",
                    "ballWorldWebPath" to schemeDetails("${item?.programmeId()}")
                )
            )
        startNavigation(postcard, this)
    }


}
