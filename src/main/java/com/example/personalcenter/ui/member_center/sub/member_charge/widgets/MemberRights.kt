/*
 * Shows a fixed grid of ten member benefits, each an icon resource paired with a label.
 * Construction inflates the layout, attaches an adapter to the GridView and loads the list once.
 */
package com.example.personalcenter.ui.member_center.sub.member_charge.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R

class MemberRights @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    /**
     * Each pair holds an icon resource and its label; the newline splits each label over two lines
     * in its grid cell.
     */
    private val memberRightAllLs = listOf(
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
    private val memberAllRights: GridView
    private val memberAllRightsAdapter: ListAdapter<Pair<Int, String>>


    init {
        inflate(context, R.layout.member_rights, this)
        memberAllRights = findViewById(R.id.memberAllRights)
        memberAllRightsAdapter = object :
            ListAdapter<Pair<Int, String>>(context, R.layout.member_all_rights_grid_item) {
            // Binds one cell by setting its text from the label and its image from the icon
            // resource.
            override fun onUpData(mHelper: AdapterHelper, item: Pair<Int, String>, position: Int) {
                mHelper.setText(R.id.mItemText, item.second).setImgRes(R.id.mItemIcon, item.first)
            }
        }
        memberAllRights.adapter = memberAllRightsAdapter
        // The grid is filled only here, at construction; nothing in this class changes it
        // afterwards.
        memberAllRightsAdapter.replaceAll(memberRightAllLs)
    }

}
