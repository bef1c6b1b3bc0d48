/*
 * Static grid of the ten member benefits shown under the status card. Each benefit is a pair of a
 * mipmap icon from the arouter module's R and a two-line label, bound by an anonymous ListAdapter
 * into the memberAllRights GridView. Layouts and view ids use the home module's R by full name,
 * because the imported R is the arouter one. The list is filled once in init and never changes
 * afterwards.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_paying.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.example.arouter.R
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.JsViewFrame

@SuppressLint("WrongViewCast")
class MemberRights @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * The list order is the grid order, and each "\n" splits a label onto two lines in its cell.
     */
    private val memberRightAllLs: List<Pair<Int, String>> = listOf(
        R.mipmap.circle_m_plus_1 to "免费查看\n数据情报",
        R.mipmap.circle_m_plus_2 to "购买分析\n冷热预警",
        R.mipmap.circle_m_plus_3 to "免费查看\n大数据分析",
        R.mipmap.circle_m_plus_4 to "无限制\n加入预购池",
        R.mipmap.circle_m_plus_5 to "入场特效\n尊享标识",
        R.mipmap.circle_m_plus_6 to "会员头像\n特殊标识",
        R.mipmap.circle_m_plus_7 to "升级加速\n解锁新等级",
        R.mipmap.circle_m_plus_8 to "付费专家\n折扣查看",
        R.mipmap.circle_m_plus_9 to "个人海报\n分享朋友圈",
        R.mipmap.circle_m_plus_10 to "球迷币\n2倍返还"
    )

    init {
        // This must come before the memberAllRights initializer below, since declaration order
        // decides when findViewById runs.
        inflate(context, com.example.home.R.layout.member_match_info_rights, this)
    }

    private val memberAllRights: GridView = findViewById(com.example.home.R.id.memberAllRights)

    /**
     * It is lateinit because the adapter is built in the next init block, after the GridView is
     * found.
     */
    private lateinit var memberAllRightsAdapter: ListAdapter<Pair<Int, String>>

    init {
        memberAllRightsAdapter = object : ListAdapter<Pair<Int, String>>(
            context, com.example.home.R.layout.member_all_match_info_rights_grid_item
        ) {
            // The pair's second value goes to the text view and its first to the icon, for every
            // grid cell.
            override fun onUpData(mHelper: AdapterHelper, item: Pair<Int, String>, position: Int) {
                mHelper.setText(com.example.home.R.id.mItemText, item.second)
                    .setImgRes(com.example.home.R.id.mItemIcon, item.first)
            }
        }
        memberAllRights.adapter = memberAllRightsAdapter
        // The adapter is attached first and then filled with all ten items in one replaceAll call.
        memberAllRightsAdapter.replaceAll(memberRightAllLs)
    }

}
