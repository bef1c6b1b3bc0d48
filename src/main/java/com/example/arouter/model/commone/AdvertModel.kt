/*
 * Holds one advertisement record shown as a list entry. Its item type is the fixed value 7 from
 * the companion, so an adapter can check for ads without an instance.
 */
package com.example.arouter.model.commone

data class AdvertModel(
        val adType: Int = 0,//类型 1视频
        val adUrl: String = "",
        val channel: Int = 0,//所属平台
        val createTime: String = "",//创建时间
        val createUser: Int,//创建人
        val id: Int = 0,//唯一标识
        val isOutstation: Int,
        val objectId: String = "",//广告对应id
        val objectType: Int = 0,//广告对应类型
        val status: Int = 0,//状态
        val title: String = "",
        val websiteUrl: String = "" //广告地址

) : FootballNewsEntity {

    /**
     * True only when adType is 1. Any other value, including the default 0, counts as non-video.
     */
    val isVideo: Boolean
        get() = adType == 1

    override fun getItemType(): Int = onItemType()

    companion object {
        fun onItemType(): Int {
            return 7
        }
    }
}
