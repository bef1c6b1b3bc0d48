/*
 * Binds one expert search result to its row: avatar, name, sale count, bio, follow state and an
 * achievement grid, plus a streak label and a recent-hit label. Each label draws on whichever of
 * three fields comes first with a value. A row tap opens the author profile, and a follow tap runs
 * the concern helper. The helper's callback writes the new status back into the item and refreshes
 * the row at the position saved during binding, so convert must run before a follow click can
 * redraw the right row.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.provider

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.ext.toIntValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentExpertInfo
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentModel

@Suppress("UsePropertyAccessSyntax")
class BallWorldWSearchExpertProvider : JssBaseItemProvider<SearchContentModel, JssBaseViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.ball_world_w_search_expert_provider
    }

    /**
     * The cast throws if an item of another model type reaches this provider. The provider is
     * matched to items of view type expertType.
     */
    override fun convert(helper: JssBaseViewHolder?, item: SearchContentModel) {
        item as SearchContentExpertInfo
        // The position is saved so the follow callback can later refresh this exact row. Without a
        // holder it falls back to 0.
        item.uiPos = helper?.layoutPosition ?: 0
        helper?.setImageNetUrl(R.id.mUserAvatar,item.userFaceUrl,GlideOptions().placeholder(UserInfoManger.userIconDefault()))
                ?.setText(R.id.tvUserName,item.userName)
                ?.setText(R.id.mForSales,"在售数：${item.saleCount}")
                ?.setText(R.id.mDes,item.resume)
                ?.setViewSelect(R.id.isFollowed,item.isFollow == 1)
                ?.setSubGirdViewAdapter(R.id.mXGridLayout,item.achievement(item.tagAchievement10.orEmpty()).orEmpty(), R.layout.all_expert_content_fragment_sub_item){
                    // Each grid cell's icon is selected exactly when t.onTarget() is true for that
                    // achievement entry.
                    holder,t,_->
                        holder.setViewSelect(R.id.mIcon,t.onTarget())
                }
                ?.setViewClick(R.id.mPanel){
                    // The debounce check drops repeated taps that arrive close together, so one
                    // tap opens a single profile page.
                    if (DebouncingUtils.isValid(it)){
                        toExpert(item)
                    }
                }
                ?.setViewClick(R.id.follow_status){
                    if (DebouncingUtils.isValid(it)){
                        toFollow(item)
                    }
                }
        //连红
        val mLianHong = helper?.getView<TextView>(R.id.mLianHong)
        // A field passes to the next fallback only when it is null or empty and its toIntValue()
        // is 0; the < 3 check adds nothing after == 0. Any non-empty text wins, even "0" or "1".
        // For example, a null tagContinuityHistory with tagContinuityTwoHistory "5" gives "5".
        val historyNum =  when {
            item.tagContinuityHistory.isNullOrEmpty() && item.tagContinuityHistory.toIntValue() == 0 && item.tagContinuityHistory.toIntValue() < 3 -> {
                when {
                    item.tagContinuityTwoHistory.isNullOrEmpty() && item.tagContinuityTwoHistory.toIntValue() == 0 && item.tagContinuityTwoHistory.toIntValue() < 3 -> {
                        when {
                            item.tagContinuityNineHistory.isNullOrEmpty() && item.tagContinuityNineHistory.toIntValue() == 0 && item.tagContinuityNineHistory.toIntValue() < 3 -> {
                                ""
                            }
                            else -> {
                                item.tagContinuityNineHistory
                            }
                        }
                    }
                    else -> {
                        item.tagContinuityTwoHistory
                    }
                }
            }
            else -> {
                item.tagContinuityHistory
            }
        }
        when {
            // A chosen value of "0" is hidden here as well. A value of "4" shows as "4连红".
            historyNum.isNullOrEmpty() || historyNum == "0" -> {
                mLianHong.gone()
            }
            else -> {
                mLianHong.visible()
                mLianHong?.text = historyNum + "连红"
            }
        }
        //最近命中
        val mRecent = helper?.getView<TextView>(R.id.mRecent)
        // The first non-empty value among single, two and nine is used, with no numeric check. For
        // example, null, "3/5" and "2/4" gives "3/5".
        val hitNum =  when {
            item.recentlyHitSingle.isNullOrEmpty() -> {
                when {
                    item.recentlyHitTwo.isNullOrEmpty() -> {
                        when {
                            item.recentlyHitNine.isNullOrEmpty() -> {
                                ""
                            }
                            else -> {
                                item.recentlyHitNine
                            }
                        }
                    }
                    else -> {
                        item.recentlyHitTwo
                    }
                }
            }
            else -> {
                item.recentlyHitSingle
            }
        }
        when {
            hitNum.isNullOrEmpty() -> {
                mRecent.gone()
            }
            else -> {
                mRecent.visible()
                mRecent?.text = hitNum
            }
        }
    }
    /**
     * The callback value is turned into a string and stored through onSetStatus. Then only the row
     * saved in uiPos is redrawn.
     */
    private fun toFollow(item: SearchContentExpertInfo) {
        HandleConcernCallHelper.getHolder().addConcernExpert(item){
            item.onSetStatus(it.toString())
            adapter?.notifyItemChanged(item.uiPos)
        }
    }

    private fun toExpert(mItem: SearchContentExpertInfo){
        val userId = mItem.userId
        // If the adapter has no attached fragment, the tap does nothing.
        adapter?.attachFragment?.let {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", userId)
                .withInt("PAGE_TYPE",400)
                .startNavigation(it)
        }
    }
    override fun getItemViewType(): Int {
        return SearchContentModel.expertType
    }
}
