/*
 * Adapts a Gson-parsed banner record to the BannerModel and FootballNewsEntity interfaces by
 * mapping its fields onto their getters. The JSON keys "id" and "title" are bound to mId and
 * mTitle, so the names id and title stay free for the interface overrides.
 */
package com.example.arouter.model.commone

import com.google.gson.annotations.SerializedName

//status: 状态
//        objectType: 目标类型
//        objectId: 目标id（objectType相对应的目标id）
//        imageUrl: 图片url
//        indexs: 顺序
//        updateTime: 更新时间
//        createTime: 创建时间
//        title: 图片标题
//        linkUrl: 图片原始地址（用于点击后跳转）
//        imageLinkUrl: 图片链接地址（用于点击图片后跳转）
//        id: 数据库唯一id
data class BannerModelItemV2(
    val bannerId: Int = 0,
    val createTime: String = "1662199615483",
    @SerializedName("id") val mId: Int = 0,
    val imageLinkUrl: String = "",
    val imageUrl: String = "",
    val indexs: Int = 0,
    val linkUrl: String = "",
    val objectId: String = "",
    val objectType: Int = 0,
    val status: Int = 1,
    @SerializedName("title") val mTitle: String = "",
    val updateTime: String = "1663311241364",
) : BannerModel, FootballNewsEntity {
    override val title: String get() {
        return mTitle
    }

    override val img: String get() {
        return imageUrl
    }

    override fun linkUrl(): String {
        return linkUrl
    }

    override val contentType: Int get() {
        return objectType
    }

    /**
     * Returns the same 9 as onItemType() in the companion, which gives the value without an
     * instance, so change both together.
     */
    override fun getItemType(): Int {
        return 9
    }

    /**
     * Exposes objectId, the id of the click target, not the database id held in mId.
     */
    override val id: String get() {
        return objectId
    }


    companion object {
        fun onItemType(): Int {
            return 9
        }
    }
}
