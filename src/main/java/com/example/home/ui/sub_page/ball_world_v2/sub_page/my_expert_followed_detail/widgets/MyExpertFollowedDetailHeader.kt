/*
 * Header view that shows a followed expert's avatar, name, winning-streak labels, recent hit rate,
 * resume, follow marker and a grid of achievement icons. The constructor's schemeType picks which
 * group of expert fields is read: 1, 2 or 4, with other values giving empty achievements and empty
 * texts. The init block inflates the layout, binds the views, attaches a grid adapter and hides
 * the view. Calling upData then fills every view from an ExpertUserInfo, keeps that object in
 * mExpertUserInfo and fades the header in.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.AchievementModelV2
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R

/**
 * schemeType is fixed at construction, so one header instance always reads the same field group.
 */
class MyExpertFollowedDetailHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val schemeType: Int = 1
) : JsViewFrame(context, attrs, defStyleAttr) {
    private val mUserAvatar: ImageView
    private val tvUserName: TextView
    private val mLianHong: TextView  // 开奖连红
    private val mLianHongHistory: TextView  // 历史连红
    private val mRecent: TextView   // 近期命中率
    private val mTitle: TextView  // 简介
    private val isFollowed: ImageView
    private val mXGridLayout: XGridLayout
    /**
     * Nullable in type, but it is assigned in init before it is handed to the grid.
     */
    private var mAdapter: CommAdapter<AchievementModelV2>?
    var mExpertUserInfo: ExpertUserInfo? = null

    fun upData(expertUserInfo: ExpertUserInfo?) {
        mExpertUserInfo = expertUserInfo
        val xpertInfo = expertUserInfo?.expertInfo
        // The result is null when expertInfo is null, and an empty list for an unknown schemeType.
        val arr =
            when (schemeType) {
                1 -> {
                    xpertInfo?.achievement(xpertInfo.tagAchievementSingle)
                }
                2 -> {
                    xpertInfo?.achievement(xpertInfo.tagAchievementMultiple)
                }
                4 -> {
                    xpertInfo?.achievement(xpertInfo.tagAchievementRj)
                }
                else -> {
                    emptyList()
                }
            }

        mAdapter?.replaceAll(arr)
        // Caps the grid at the item count, for example 5 achievements gives a limit of 5, and a
        // null list gives 0.
        mXGridLayout.setMaxItem(arr?.size ?: 0)

        tvUserName.text =
            expertUserInfo?.userInfo?.userName ?: ""

        // The default user icon is the placeholder while loading, including when the face URL is
        // null.
        GlideApp
            .with(mUserAvatar)
            .load(expertUserInfo?.userInfo?.userFaceUrl)
            .placeholder(UserInfoManger.userIconDefault())
            .into(mUserAvatar)

        // Both a null field and an unknown schemeType end up as an empty string, so the checks
        // below never see null.
        val lhCount =  //开奖连hong个数
            when (schemeType) {
                1 -> {
                    xpertInfo?.tagContinuity
                }
                2 -> {
                    xpertInfo?.tagContinuityTwo
                }
                4 -> {
                    xpertInfo?.tagContinuityNine
                }
                else -> ""
            } ?: ""

        val lhCountHistory =  //历史连hong个数
            when (schemeType) {
                1 -> {
                    xpertInfo?.tagContinuityHistory
                }
                2 -> {
                    xpertInfo?.tagContinuityTwoHistory
                }
                4 -> {
                    xpertInfo?.tagContinuityNineHistory
                }
                else -> ""
            } ?: ""

        val recentlyHitCount =   // 近期命中率
            when (schemeType) {
                1 -> {
                    xpertInfo?.recentlyHitSingle
                }
                2 -> {
                    xpertInfo?.recentlyHitTwo
                }
                4 -> {
                    xpertInfo?.recentlyHitNine
                }
                else -> ""
            } ?: ""


        //连红逻辑
        if (lhCount.isEmpty() || lhCount.toIntValue() == 0 || lhCount.toIntValue() < 3) {
            // The current streak wins when it is at least 3. For example, "5" shows "5连红" and
            // hides the history label. With "2", the current label is hidden and the history label
            // is shown only when the history value is also at least 3, so at most one label is
            // visible.
            mLianHong.gone()
            if (lhCountHistory.isEmpty() || lhCountHistory.toIntValue() == 0 || lhCountHistory.toIntValue() < 3) {
                mLianHongHistory.gone()
            } else {
                mLianHongHistory.visible()
                mLianHongHistory.text = lhCountHistory + "连红"
            }
        } else {
            mLianHong.visible()
            mLianHongHistory.gone()
            mLianHong.text = lhCount + "连红"
        }


        // 近期命中
        if (recentlyHitCount.isEmpty()) {
            // No threshold applies here: any non-empty text is shown exactly as received.
            mRecent.gone()
        } else {
            mRecent.visible()
            mRecent.text = recentlyHitCount
        }

        mTitle.text = xpertInfo?.resume ?: ""
        // Selected only when followStatus is exactly 1; a null chain or any other value leaves it
        // unselected.
        isFollowed.isSelected =
            (expertUserInfo?.userInfo?.followStatus == 1)

        // Needed because init hides the header, so nothing appears until data has been bound.
        visibleAlphaAnimation()

    }

    init {
        // The layout is attached to this frame first, so that the findViewById calls below can
        // resolve.
        inflate(context, R.layout.my_expert_followed_detail_header, this)
        mUserAvatar = findViewById(R.id.mUserAvatar)
        tvUserName = findViewById(R.id.tvUserName)
        mLianHong = findViewById(R.id.mLianHong)
        mLianHongHistory = findViewById(R.id.mLianHongHistory)
        mRecent = findViewById(R.id.mRecent)
        mTitle = findViewById(R.id.mTitle)
        isFollowed = findViewById(R.id.isFollowed)
        mXGridLayout = findViewById(R.id.mXGridLayout)
        mAdapter =
            object : CommAdapter<AchievementModelV2>(
                context,
                emptyList(),
                R.layout.all_expert_content_fragment_sub_item
            ) {
                // Each cell's icon is selected when its achievement reports onTarget; a null item
                // leaves the icon unselected.
                override fun convert(
                    holder: XQuickViewHolder?,
                    item: AchievementModelV2?,
                    position: Int
                ) {
                    holder?.setViewSelect(
                        R.id.mIcon,
                        item?.onTarget() ?: false
                    )
                }
            }
        mXGridLayout.setAdapter(mAdapter)
        // The header stays hidden until the first upData call.
        gone()
    }
}
