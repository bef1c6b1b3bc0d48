/*
 * Binds one followed-expert row per FollowExpertBean.Data item in a list that can load more pages.
 * Each bind fills the avatar, name, streak badge, recent record, resume, follow icon and a
 * horizontal tag row from the item's userInfo and expertInfo. Taps on the follow icon are reported
 * as child clicks to the hosting screen.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.adapter.TagAchievementAdapter
import com.example.arouter.ext.init
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.toIntValue
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.FollowExpertBean

/**
 * 我的关注-专家
 */
class FollowExpertAdapter : BaseQuickAdapter<FollowExpertBean.Data, BaseViewHolder>(R.layout.item_follow_expert), LoadMoreModule {

    init {
        // Registering ivFollow lets the adapter's child-click listener receive follow-icon taps;
        // this adapter never changes followStatus itself.
        addChildClickViewIds(R.id.ivFollow)
    }

    override fun convert(holder: BaseViewHolder, item: FollowExpertBean.Data) {
        val userInfo = item.userInfo
        val expertInfo = item.expertInfo

        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        ivHead.showCircleImage(userInfo.userFaceUrl)

        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = userInfo.userName

        val tvEvenRed = holder.getView<TextView>(R.id.tvEvenRed)
        val tvHistoryEvenRed = holder.getView<TextView>(R.id.tvHistoryEvenRed)
        val tvRecentRecord = holder.getView<TextView>(R.id.tvRecentRecord)

        val tagContinuity = expertInfo.tagContinuity
        val tagContinuityHistory = expertInfo.tagContinuityHistory
        // Current streak wins when it is at least 3; otherwise fall back to the historical streak
        if (!tagContinuity.isNullOrEmpty() && tagContinuity.toIntValue() != 0 && tagContinuity.toIntValue() >= 3) {
            // Only one streak label is shown at a time. For example, tagContinuity "5" shows
            // "5连红", while "2" with a history of "4" shows the history label with "4连红".
            tvEvenRed.visible()
            tvHistoryEvenRed.gone()
            tvEvenRed.text = "${tagContinuity}连红"
        } else {
            tvEvenRed.gone()
            if (!tagContinuityHistory.isNullOrEmpty() && tagContinuityHistory.toIntValue() != 0 && tagContinuityHistory.toIntValue() >= 3) {
                tvHistoryEvenRed.visible()
                tvHistoryEvenRed.text = "${tagContinuityHistory}连红"
            } else {
                tvHistoryEvenRed.gone()
            }
        }
        // This is set outside the streak branches, so it is filled on every bind whatever the
        // streak values are.
        tvRecentRecord.text = expertInfo.recentlyHitSingle

        val tvIntroduction = holder.getView<TextView>(R.id.tvIntroduction)
        tvIntroduction.text = expertInfo.resume

        val ivFollow = holder.getView<ImageView>(R.id.ivFollow)
        // The icon is selected only when followStatus is exactly 1; any other value leaves it
        // unselected.
        ivFollow.isSelected = userInfo.followStatus == 1

        val tagAchievementSingle = expertInfo.tagAchievementSingle
        if (!tagAchievementSingle.isNullOrEmpty()) {
            // Empty parts are kept, so "a,,b" yields three tags, one of them empty.
            val list = tagAchievementSingle.split(",")
            val rvTagAchievement = holder.getView<RecyclerView>(R.id.rvTagAchievement)
            rvTagAchievement.visible()
            // A fresh tag adapter and layout manager are attached on each bind, so a recycled row
            // shows only this item's tags.
            val tagAdapter = TagAchievementAdapter()
            rvTagAchievement.init(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), tagAdapter)
            tagAdapter.setList(list)
        } else {
            // Hiding the row here stops a recycled view from showing tags left over from an
            // earlier item.
            holder.getView<RecyclerView>(R.id.rvTagAchievement).gone()
        }
    }
}
