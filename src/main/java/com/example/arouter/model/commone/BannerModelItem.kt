/*
 * Holds one banner record parsed by Gson and exposes it under BannerModel's names. id maps to
 * objectId, not the record's numeric id, and contentType maps to objectType.
 */
package com.example.arouter.model.commone

import com.google.gson.annotations.SerializedName

data class BannerModelItem(
    val channel: Int,
    val createTime : String,
    val createUser : Int,
    @SerializedName("id")
    val id_2 : Int,
    val imageUrl : String,
    val indexs : Int,
    val objectId : String,
    val objectType : Int,
    val status : Int,
    @SerializedName("title")
    val mTitle : String
): BannerModel, FootballNewsEntity {
    override val title: String
        get() = mTitle
    override val img: String
        get() = imageUrl
    override val contentType: Int
        get() = objectType
    override val id: String
        get() = objectId
    override fun getItemType(): Int = onItemType()
    /**
     * Returns an empty string whatever the contentType is.
     */
    override fun linkUrl(): String {
        return ""
    }
    companion object {
        fun onItemType(): Int {
            return 9
        }
    }
}
