/*
 * Shows two fixed grids of member benefits, one of images only and one of icon-and-label pairs.
 * Each grid is backed by a ListAdapter whose onUpData binds one item. Both lists are constant, so
 * the grids are filled once in init and this class does not change them afterward.
 */
package com.example.personalcenter.ui.member_center.sub.super_member_charge.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.GridView

import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R

class SuperMemberRights @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): JsViewFrame(context, attrs, defStyle){

    /**
     * Drawable and mipmap ids for the image-only grid, shown in list order.
     */
    private val memberRightLs=listOf(
        R.drawable.m_plus_1,
        R.drawable.m_plus_2,
        R.mipmap.m_plus_3,
        R.mipmap.m_plus_4,
    )

    /**
     * Each pair is an icon id and its label, and the embedded line break splits every label over
     * two lines.
     */
    private val memberRightAllLs=listOf(
        R.mipmap.circle_m_plus_1 to "免费查看\n数据情报",
        R.mipmap.circle_m_plus_2 to "购买分析\n冷热预警",
        R.mipmap.circle_m_plus_3 to "免费查看\n大数据分析",
        R.mipmap.circle_m_plus_4 to "无限制\n加入预购池",
        R.mipmap.circle_m_plus_5 to "入场特效\n尊享标识",
        R.mipmap.circle_m_plus_6 to "会员头像\n特殊标识",
        R.mipmap.circle_m_plus_7 to "升级加速\n解锁新等级",
        R.mipmap.circle_m_plus_8 to "付费专家\n折扣查看",
        R.mipmap.circle_m_plus_9 to "个人海报\n分享朋友圈"
    )


    private lateinit var memberRightsView:GridView
    private lateinit var memberAllRightsView:GridView

    // 会员权益按钮
    private lateinit var memberRights:ListAdapter<Int>

    // 所有权益按钮
    private lateinit var memberAllRights:ListAdapter<Pair<Int,String>>



    init {
        FrameLayout.inflate(context, R.layout.super_member_rights,this)

        memberRightsView=findViewById(R.id.memberRights)
        memberAllRightsView=findViewById(R.id.memberAllRights)

        // Binds each drawable id to the item's image view.
        memberRights=object :ListAdapter<Int>(context,R.layout.super_member_rights_grid_item){
            override fun onUpData(mHelper: AdapterHelper, item: Int, position: Int) {
                mHelper.setImgRes(R.id.image, item)
            }
        }

        memberRightsView.adapter=memberRights

        memberAllRights=object :ListAdapter<Pair<Int, String>>(context,R.layout.super_member_all_rights_grid_item){
            override fun onUpData(
                mHelper: AdapterHelper,
                item: Pair<Int, String>,
                position: Int
            ) {
                // setText returns the helper, so the icon binding chains onto the same item.
                mHelper.setText(R.id.mItemText,item.second)
                    .setImgRes(R.id.mItemIcon,item.first)
            }
        }

        memberAllRightsView.adapter=memberAllRights

        // Runs after both adapters are attached, filling each grid with its full list.
        memberRights.replaceAll(memberRightLs)
        memberAllRights.replaceAll(memberRightAllLs)
    }


}
