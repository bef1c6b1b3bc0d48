/*
 * Binds one user card in a paged fan-square list: convert shows the user's avatar, name and follow
 * state, then the statistics of their last recommendation. Empty text fields fall back to the "暂无"
 * placeholder. The follow button is registered as a child click view in init, so taps on it reach
 * the adapter's child-click listener, while convert only draws its current state.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showCircleImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.FanSquareFootBean

class FanSquareFootAdapter : BaseQuickAdapter<
        FanSquareFootBean.Qiumilist.Data,
        BaseViewHolder>(R.layout.item_fan_square_foot), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tvFollowStatus)
    }

    override fun convert(holder: BaseViewHolder, item: FanSquareFootBean.Qiumilist.Data) {
        val userInfo = item.userInfo
        val userRecommendStatistics = item.userRecommendStatistics

        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        ivHead.showCircleImage(userInfo.userFaceUrl)

        holder.getView<TextView>(R.id.tvName).text = userInfo.userName

        //0未关注，1关注
        val tvFollowStatus = holder.getView<TextView>(R.id.tvFollowStatus)
        // Only 0 counts as not followed; every other value gets the second background and the
        // "已关注" label.
        if (userInfo.followStatus == 0) {
            tvFollowStatus.background =
                ContextCompat.getDrawable(context, R.drawable.shape_ball_show_foot_bg)
            tvFollowStatus.text = "关注"
        } else {
            tvFollowStatus.background =
                ContextCompat.getDrawable(context, R.drawable.shape_ball_show_foot_bg1)
            tvFollowStatus.text = "已关注"
        }


        val tvPreType = holder.getView<TextView>(R.id.tvPreType)
        // Only lastSchemeType 1 shows "单场"; every other value, including unknown ones, shows "串场".
        if (userRecommendStatistics.lastSchemeType == 1) {
            tvPreType.text = "单场"
        } else {
            tvPreType.text = "串场"
        }
        val tvPreScheme = holder.getView<TextView>(R.id.tvPreScheme)
        // This and each text statistic below fall back to "暂无" when the value is null or empty.
        if (userRecommendStatistics.lastLotteryTypeName.isNullOrEmpty()) {
            tvPreScheme.text = "暂无"
        } else {
            tvPreScheme.text = userRecommendStatistics.lastLotteryTypeName
        }
        val tvRecentRecord = holder.getView<TextView>(R.id.tvRecentRecord)
        if (userRecommendStatistics.tagAchievement.isNullOrEmpty()) {
            tvRecentRecord.text = "暂无"
        } else {
            tvRecentRecord.text = userRecommendStatistics.tagAchievement
        }
        val tvRecentEvenRed = holder.getView<TextView>(R.id.tvRecentEvenRed) //连红
        if (userRecommendStatistics.tagContinuity.isNullOrEmpty()) {
            tvRecentEvenRed.text = "暂无"
        } else {
            tvRecentEvenRed.text = userRecommendStatistics.tagContinuity
        }

        val flHitRate = holder.getView<FrameLayout>(R.id.flHitRate)
        // When winning is null or empty, the whole hit-rate frame is hidden instead of showing a
        // placeholder.
        if (userRecommendStatistics.winning.isNullOrEmpty()) {
            flHitRate.gone()
        } else {
            flHitRate.visible()
            holder.getView<TextView>(R.id.tvHitRate).text = userRecommendStatistics.winning //命中率

        }


        val tvDate = holder.getView<TextView>(R.id.tvDate)
        // A null, empty or "0" createTime hides the date. Any other value is parsed with toLong,
        // so non-numeric text throws a NumberFormatException.
        if (userRecommendStatistics.createTime.isNullOrEmpty() ||
            userRecommendStatistics.createTime == "0"
        ) {
            tvDate.gone()
        } else {
            tvDate.visible()
            tvDate.text = MyDateUtils.millis2String(
                userRecommendStatistics.createTime.toLong(),
                "yyyy-MM-dd HH:mm"
            ) //发布时间
        }


        // Only bugTotal sits inside the font tag, so Html.fromHtml colors just the count; with 120
        // the text reads "120人观看", with "120" in #D4205D.
        holder.getView<TextView>(R.id.tvViews).text = Html.fromHtml(
            "<font color='#D4205D'>${userRecommendStatistics.bugTotal}</font>人观看"
        )
    }
}
