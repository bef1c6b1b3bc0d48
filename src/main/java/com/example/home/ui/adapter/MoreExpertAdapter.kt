/*
 * Binds pages of expert profiles into rows showing avatar, name, resume, follow state and one
 * performance panel, with paging support from LoadMoreModule. Two settings kept on the adapter
 * decide what each row shows. The sort type picks between the hit-rate, profit and streak panels,
 * and the scheme type picks which set of expertInfo fields feeds them. Both are read only inside
 * convert, so a host calling setSort or setScheme must rebind the list afterwards. Taps on the
 * avatar and the follow icon reach the host as child clicks.
 */
package com.example.home.ui.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.adapter.TagAchievementAdapter
import com.example.arouter.ext.init
import com.example.arouter.ext.showCircleImage
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.utils.JssSpannableString
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.ByWayModel
import com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertBean

class MoreExpertAdapter :
    BaseQuickAdapter<MoreExpertBean.Data, BaseViewHolder>(R.layout.all_expert_content_fragment_item),
    LoadMoreModule {

    /**
     * By default mByLianHong shows the 连红 streak panel, fed by schemeSingle fields.
     */
    private var mSortType = ByWayModel.mByLianHong
    /**
     * Picks the field family (Single, Two or Nine) used for rate, streak, profit and tags. It
     * starts on schemeSingle.
     */
    private var mSchemeType = MoreExpertBean.schemeSingle

    init {
        // Registers the avatar and follow icon so the base adapter reports their taps through its
        // child click listener, separately from row clicks.
        addChildClickViewIds(R.id.ivHead, R.id.ivFollow)
    }

    override fun convert(holder: BaseViewHolder, item: MoreExpertBean.Data) {

        val userInfo = item.userInfo
        val expertInfo = item.expertInfo

        holder.getView<ImageView>(R.id.ivHead).showCircleImage(userInfo.userFaceUrl)

        holder.getView<TextView>(R.id.tvName).text = userInfo.userName

        val tvHitRate = holder.getView<TextView>(R.id.tvHitRate)
        val llProfit = holder.getView<LinearLayout>(R.id.llProfit)

        // schemeSingle, schemeTwo and schemeNine map to the Single, Two and Nine fields. Any other
        // scheme yields "".
        val hitRate = when (mSchemeType) {
            MoreExpertBean.schemeSingle -> {
                expertInfo.winningSingle
            }
            MoreExpertBean.schemeTwo -> {
                expertInfo.winningTwo
            }
            MoreExpertBean.schemeNine -> {
                expertInfo.winningNine
            }
            else -> {
                ""
            }
        }

          // Streak count for the same scheme. Only the mByLianHong panel uses it.
          val hitRateContinuity = when (mSchemeType) {
            MoreExpertBean.schemeSingle -> {
                expertInfo.tagContinuityHistory
            }
            MoreExpertBean.schemeTwo -> {
                expertInfo.tagContinuityTwoHistory
            }
            MoreExpertBean.schemeNine -> {
                expertInfo.tagContinuityNineHistory
            }
            else -> {
                ""
            }
        }

        when (mSortType) {
            // Each branch sets both panels' visibility because rows are recycled. Without this, a
            // row could show the rate text and the profit panel together.
            ByWayModel.mByTarget -> {
                tvHitRate.visible()
                llProfit.gone()

                // For a hitRate of "65" the text is "65% 命中率". That text is then passed through
                // JssSpannableString's first, bold and size(18) with hitRate as the target.
                tvHitRate.text = JssSpannableString(context,"$hitRate% 命中率")
                    .first(hitRate)
                    .bold()
                    .size(18)
            }
            // mByProfit swaps the rate text for the weekly and monthly profit panel. Only schemeTwo
            // and schemeNine write into it.
            ByWayModel.mByProfit -> {
                tvHitRate.gone()
                llProfit.visible()

                val tvWeekProfit = holder.getView<TextView>(R.id.tvWeekProfit)
                val tvMonthProfit = holder.getView<TextView>(R.id.tvMonthProfit)

                when (mSchemeType) {
                    MoreExpertBean.schemeTwo -> {
                        tvWeekProfit.text =
                            Html.fromHtml("<font color='#FF5959'>￥${expertInfo.thisWeekTwoBonus}</font> 周盈利")
                        tvMonthProfit.text =
                            Html.fromHtml("<font color='#FF5959'>￥${expertInfo.thisMonthTwoBonus}</font> 月盈利")
                    }
                    MoreExpertBean.schemeNine -> {
                        tvWeekProfit.text =
                            Html.fromHtml("<font color='#FF5959'>￥${expertInfo.thisWeekNineBonus}</font> 周盈利")
                        tvMonthProfit.text =
                            Html.fromHtml("<font color='#FF5959'>￥${expertInfo.thisMonthNineBonus}</font> 月盈利")
                    }
                }
            }
            ByWayModel.mByLianHong -> {
                tvHitRate.visible()
                llProfit.gone()
                // For a streak of "5" the text is "5 连红", styled the same way as the rate with the
                // streak value as the target.
                tvHitRate.text = JssSpannableString(context,"$hitRateContinuity 连红")
                    .first(hitRateContinuity)
                    .bold()
                    .size(18)
            }
        }

        // The resume is written whatever the sort and scheme are.
        holder.getView<TextView>(R.id.tvIntroduction).text = expertInfo.resume

        // Only followStatus 1 counts as followed. Any other value shows the unselected follow
        // icon.
        holder.getView<ImageView>(R.id.ivFollow).isSelected = userInfo.followStatus == 1

        // Single maps to tagAchievementSingle, Two to tagAchievementMultiple and Nine to
        // tagAchievementRj.
        val tagAchievement = when (mSchemeType) {
            MoreExpertBean.schemeSingle -> {
                expertInfo.tagAchievementSingle
            }
            MoreExpertBean.schemeTwo -> {
                expertInfo.tagAchievementMultiple
            }
            MoreExpertBean.schemeNine -> {
                expertInfo.tagAchievementRj
            }
            else -> {
                ""
            }
        }
        // A null or empty tag string hides the tag row. "a,b" yields two tags.
        if (tagAchievement?.isNotEmpty() == true) {
            val tagList = tagAchievement.split(",")

            val rvTagAchievement = holder.getView<RecyclerView>(R.id.rvTagAchievement)
            rvTagAchievement.visible()
            // A new TagAchievementAdapter and layout manager are attached on every bind, so the
            // nested list never shows tags from the row this view held before.
            val tagAdapter = TagAchievementAdapter()
            rvTagAchievement.init(LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false),tagAdapter)
            tagAdapter.setList(tagList)
        } else {
            holder.getView<RecyclerView>(R.id.rvTagAchievement).gone()
        }
    }

    /**
     * Expects one of the ByWayModel sort constants. The change shows on the next bind.
     */
    fun setSort(sortType: Int) {
        mSortType = sortType
    }

    /**
     * Expects a MoreExpertBean scheme constant. It changes the rate, streak, profit and tag fields
     * from the next bind on.
     */
    fun setScheme(schemeType: Int) {
        mSchemeType = schemeType
    }
}
