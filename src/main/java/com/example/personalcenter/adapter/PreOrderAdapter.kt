/*
 * Binds each prediction-order row of a paged list: team logos and names, start time, the optional
 * 北单 handicap label, round numbers, a colour scheme chosen by type, the match status with its
 * score, and the selection state. BaseQuickAdapter calls convert for every row it binds, and
 * LoadMoreModule lets further pages be appended. The adapter's only state of its own is
 * selectMode, and setSelectMode flips it and rebinds every row. Inside convert the selection block
 * runs last and sets mainLayout's background again on every path, so it decides the final card
 * background, not the earlier type block.
 */
package com.example.personalcenter.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.LabShapeText
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.json.JSONArray

class PreOrderAdapter : BaseQuickAdapter<PreOrderBeanItem, BaseViewHolder>(R.layout.item_pre_order),
    LoadMoreModule {

    /**
     * Shared by all rows; when true each row shows ivSelect and takes its card background and
     * margins from item.select.
     */
    private var selectMode = false
    /**
     * Rebinds the whole list because every row's checkbox visibility and card layout depend on
     * this single flag.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        selectMode = isSelectMode
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: PreOrderBeanItem) {
        val bgView: View = helper.getView(R.id.bgView)
        val mainLayout: ConstraintLayout = helper.getView(R.id.clMain)
        val ivFoot: ImageView = helper.getView(R.id.ivFootAi)
        val tvType: RTextView = helper.getView(R.id.tvType)
        val tvGameName: LabShapeText = helper.getView(R.id.tvGameName)
        val tvGameStatus: TextView = helper.getView(R.id.tvGameStatus)
        val tvScore: TextView = helper.getView(R.id.tvScore)
        val ivTeamA: RImageView = helper.getView(R.id.ivTeamA)
        val ivTeamB: RImageView = helper.getView(R.id.ivTeamB)

        val tvSingleField: TextView = helper.getView(R.id.tvSingleField)
        val tvLotteryQuiz: TextView = helper.getView(R.id.tvLotteryQuiz)
        val tvOutcomeField: TextView = helper.getView(R.id.tvOutcomeField)
        val flGameRound: FrameLayout = helper.getView(R.id.flGameRound)
        val ivSelect: ImageView = helper.getView(R.id.ivSelect)
        val tvRq: TextView = helper.getView(R.id.tvRq)

        ivTeamA.showNormalImage(item.homeLogo)
        ivTeamB.showNormalImage(item.awayLogo)

        // setText on BaseViewHolder returns the holder, so the calls chain; matchTimeLong is read
        // as epoch milliseconds and formatted with the pattern yyyy/MM/dd HH:mm.
        helper.setText(R.id.tvGameName, item.shortNameZh)
            .setText(
                R.id.tvStartTime,
                MyDateUtils.millis2String(item.matchTimeLong.toLong(), "yyyy/MM/dd HH:mm")
            )
            .setText(R.id.tvTeamAName, item.homeNameZh)
            .setText(R.id.tvTeamBName, item.awayNameZh)
        // An empty bdRq removes the label (gone, so it takes no space); otherwise the 北单 prefix is
        // added, so a value of "+1" reads "北单+1".
        if (item.bdRq.isEmpty()) {
            tvRq.gone()
        } else {
            tvRq.visible()
            tvRq.text = "北单" + item.bdRq
        }

        //设置赛事名称颜色
        tvGameName.setPaintColor(item.primaryColorValue())

        // The round strip is removed only when all three round numbers are empty; once at least
        // one exists, each missing one is made invisible rather than gone, so the remaining labels
        // keep their positions inside flGameRound.
        if (item.numBd.isEmpty() && item.numJc.isEmpty() && item.numSf.isEmpty()) {
            flGameRound.gone()
        } else {
            flGameRound.visible()

            if (item.numBd.isNullOrEmpty()) {
                tvSingleField.invisible()
            } else {
                tvSingleField.visible()
                // The 北单 text is swapped for 单场 in what is displayed, e.g. "北单012" becomes
                // "单场012".
                tvSingleField.text = item.numBd.replace("北单", "单场")
            }
            if (item.numJc.isNullOrEmpty()) {
                tvLotteryQuiz.invisible()
            } else {
                tvLotteryQuiz.visible()
                tvLotteryQuiz.text = item.numJc
            }
            if (item.numSf.isNullOrEmpty()) {
                tvOutcomeField.invisible()
            } else {
                tvOutcomeField.visible()
                // The 胜负场 prefix is added here, while numJc above is shown exactly as received.
                tvOutcomeField.text = "胜负场" + item.numSf
            }
        }

        // type picks one of three schemes for card, backdrop, corner image and tag: 1 uses the
        // base drawables, green and 免费; 2 uses the drawables ending in 1, purple and 每日推荐; any
        // other value, including 0, uses the drawables ending in 2, deep red and M会员.
        when (item.type) {
            1 -> {
                mainLayout.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.shape_foot_ai_main_bg
                    )
                )
                bgView.setBackground(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.shape_my_ai_foot_bg))
                ivFoot.setImageDrawable(ContextCompat.getDrawable(context,com.example.arouter.R.drawable.ic_foot_bg))
                // The tag colour is set through RTextView's helper as the normal-state background
                // colour, not by replacing its drawable.
                tvType.helper.setBackgroundColorNormal(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvType.text = "免费"
            }

            2 -> {
                mainLayout.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.shape_foot_ai_main_bg1
                    )
                )
                bgView.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.shape_my_ai_foot_bg1
                    )
                )
                ivFoot.setImageDrawable(ContextCompat.getDrawable(context,com.example.arouter.R.drawable.ic_foot_bg2))
                tvType.helper.setBackgroundColorNormal(ContextCompat.getColor(context, com.example.arouter.R.color.color_purple))
                tvType.text = "每日推荐"
            }
            else -> {
                mainLayout.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.shape_foot_ai_main_bg2
                    )
                )
                bgView.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.shape_my_ai_foot_bg2
                    )
                )
                ivFoot.setImageDrawable(ContextCompat.getDrawable(context,com.example.arouter.R.drawable.ic_foot_bg1))
                tvType.helper.setBackgroundColorNormal(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red1))
                tvType.text = "M会员"
            }
        }

        // Both strings must be JSON arrays, since JSONArray throws JSONException otherwise, and
        // they are parsed for every status; only index 0 is shown, e.g. home "[2,1]" and away
        // "[0,0]" display as "2 - 0".
        val homeScores = JSONArray(item.homeScores)
        val awayScores = JSONArray(item.awayScores)
        // Status codes fall into three groups: 0, 1, 9, 12 and 13 show the text from
        // AppCommonUtils.gameStatus in grey with a black "VS"; 2 to 7 show 进行中 and the first score
        // pair in green; 8, 10 and 11 show the gameStatus text and the score in deep red.
        when (item.matchStatusCode) {
            0, 1, 9, 12, 13 -> {
                tvGameStatus.text = AppCommonUtils.gameStatus(item.matchStatusCode)
                tvScore.text = "VS"
                tvScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))

            }

            2, 3, 4, 5, 6, 7 -> {
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvGameStatus.setText("进行中")
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }

            8, 10, 11 -> {
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                tvGameStatus.setText(AppCommonUtils.gameStatus(item.matchStatusCode))
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"

            }
        }

        // In selection mode a selected row drops its side margins to 0 and uses this module's
        // shape_pre_order backgrounds, while an unselected row keeps 8dp side margins and the
        // shared arouter backgrounds; both get an 8dp top and 0 bottom margin.
        if (selectMode) {
            ivSelect.visible()
            if (item.select) {
                ivSelect.showNormalImage(R.drawable.ic_pre_order_select)
                val param = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // ConvertUtils.dp2px converts dp to pixels for the current screen density, so 8f
                // stays 8dp on any screen.
                param.setMargins(
                    ConvertUtils.dp2px(0f),
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(0f),
                    ConvertUtils.dp2px(0f)
                )
                mainLayout.layoutParams = param


                // Same type-to-drawable mapping as the type block, but with the selected-state
                // variants from this module.
                when (item.type) {
                    1 -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_pre_order_main_bg
                            )
                        )
                    }
                    2 -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_pre_order_main_bg1
                            )
                        )
                    }
                    else -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_pre_order_main_bg2
                            )
                        )
                    }
                }
            } else {
                ivSelect.showNormalImage(R.drawable.ic_pre_order_unselect)
                val param = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(0f)
                )
                mainLayout.layoutParams = param

                // Restores the unselected backgrounds for each type, since a reused holder may
                // last have shown a selected background.
                when (item.type) {
                    1 -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                com.example.arouter.R.drawable.shape_foot_ai_main_bg
                            )
                        )
                    }
                    2 -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                com.example.arouter.R.drawable.shape_foot_ai_main_bg1
                            )
                        )
                    }
                    else -> {
                        mainLayout.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                com.example.arouter.R.drawable.shape_foot_ai_main_bg2
                            )
                        )
                    }
                }
            }
        } else {
            // Outside selection mode the checkbox is removed and the card gets its type background
            // again, matching the type block.
            ivSelect.gone()
            when (item.type) {
                1 -> {
                    mainLayout.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            com.example.arouter.R.drawable.shape_foot_ai_main_bg
                        )
                    )
                }
                2 -> {
                    mainLayout.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            com.example.arouter.R.drawable.shape_foot_ai_main_bg1
                        )
                    )
                }
                else -> {
                    mainLayout.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            com.example.arouter.R.drawable.shape_foot_ai_main_bg2
                        )
                    )
                }
            }
        }
    }
}
