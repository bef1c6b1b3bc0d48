/*
 * Holds one expert recommendation post, filled from JSON by Gson and shown as list item type 12.
 * It plugs into BallNewsListModelImp through getItemType, getClazzModel, getParseKey and
 * onParseJson. It plugs into Concerned through onStatus, onUserId and onSetStatus, which read and
 * write followStatus as text.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.model.commone.Item
import com.example.framework.utils.LogUtils
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

data class ExpertModel (
    var uiPost: Int = 0,//  0
    var awayName: String = "",
    var bugTotal: Int = 0,//  0
    var competitioName: String = "",
    var createTime: String = "",
    var homeName: String = "",
    var id: String = "",
    var isTwoMatch: Int = 0,//  0
    var matchTime: String = "",
    var rateReturn: Int = 0,//  4
    var recommendTitle: String = "",
    var saleType: Int = 0,//  0
    var salePriceUser: Int = 0,//  5
    var schemeType: Int = 0,//  0
    var status: Int = 0,//  0
    var tagAchievement: String = "",
    var tagContinuity: String = "",
    var userFaceUrl: String = "",
    var lotteryTypeName: String = "",
    var userName: String = "",
    var userId: Long = 0,
    var winningSingle: String = "",
    var sfcNum: String = "",//  0
    var enableRefund: Int = 0,//  0
    var followStatus: Int = 0,//  0
    var item: List<Item>? = null,
    var matchInfoList: List<String>? = null,
) : BallNewsListModelImp(), Serializable, Concerned {


    /**
     * 对应帖子对象 ID
     */
    fun programmeId(): String {
        return id
    }

    override fun onStatus(): String {
        return followStatus.toString()
    }

    override fun onUserId(): String {
        return userId.toString()
    }

    override fun onSetStatus(status: String) {
        // Parses the incoming text with toIntValue and stores it, so later onStatus calls return
        // the new value.
        followStatus = status.toIntValue()
    }

    fun onCreateTime(): Long {
        return createTime.toLongValue()
    }

    override fun getItemType(): Int {
        // Same value as the companion's onItemType, so the instance and static item types agree.
        return 12
    }

    override fun getClazzModel(): Type {
        return ExpertModel::class.java
    }

    public fun scheme(): String {
        // Only schemeType 1 and 2 have labels; any other value, including the default 0, yields an
        // empty string.
        when (schemeType) {
            1 -> return "\u5355\u573a"
            2 -> return "\u4e32\u573a"
        }
        return ""
    }


    // Treats the model as empty when at most one of the key fields is filled in
    public fun isNull(): Boolean {
        // userId is a Long, so it is counted by the Number branch below rather than the String
        // branch.
        val keyFields = listOf(
            userName, recommendTitle,
            userFaceUrl, userId
        )
        var nullCount: Int = 0
        keyFields.forEach { item ->
            item?.let {
                when (it) {
                    is String -> {
                        if (it.isEmpty()) {
                            nullCount++
                        }
                    }

                    is Number -> {
                        if (it.toIntValue() == 0) {
                            nullCount++
                        }
                    }
                }
            }
        }
        LogUtils.d("isNull", "nullCount $nullCount")
        // With four fields the threshold is 3. All empty with userId 0 gives 4, so true; only
        // userName set gives 3, so true; two fields set gives 2, so false.
        return nullCount >= keyFields.size - 1
    }


    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        // A null element is handed to the base class rather than parsed here.
        if (json == null) {
            return super.onParseJson(json)
        }
        LogUtils.d(
            "ExpertModel",
            "onParseJson ${GsonUtils.toJson(json)}"
        )
        // Re-serializes the element and decodes it as getClazzModel(), so the cast holds only
        // while that method returns ExpertModel.
        val fromJson = GsonUtils.fromJson(GsonUtils.toJson(json), getClazzModel()) as ExpertModel
        // The receiver acts as a parser template; the new instance takes its parentModel.
        fromJson.parentModel = parentModel
        return listOf(fromJson)
    }

    companion object {
        fun onItemType(): Int {
            return 12
        }
    }

    override fun getParseKey(): String {
        return "expert"
    }

}
