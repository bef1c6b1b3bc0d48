/*
 * Parses a feed's JSON array. For each object element, onParse reads the outer fields into a
 * BallNewsListModel, picks the prototype whose item type equals contentType, attaches that model
 * as its parent, and lets the prototype parse the sub-object under its parse key. Non-object
 * elements and unmatched types are dropped.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.commone.FootballNewsEntity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

interface BallNewsListModelController : FootballNewsEntity, Serializable {

    companion object {

        /**
         * These are shared prototype instances, and setParent changes them on every parse; when
         * two share an item type, the earlier one in the list wins.
         */
        private val MClazzModelList: List<BallNewsListModelImp> = listOf(
            BallNewsListModelVideoWrapper(), BallNewsModel(), MatchDynamicModelWrapper(), FriendsCircleModel(), MatchModelWrapper(), ExpertModel(), AIModel(),
            AdInfoModel(),WorldCupModel()
        )

        fun onParse(mArray: JsonArray): MutableList<BallNewsListModelController> {
            return ArrayList<BallNewsListModelController>().also {
                for (mElement in mArray) {
                    if (mElement.isJsonObject) {
                        val mJsonObject = mElement.asJsonObject
                        val mTempModel = GsonUtils.fromJson(GsonUtils.toJson(mJsonObject), BallNewsListModel::class.java)
                        val mBallNewsModelImp = MClazzModelList.firstOrNull { mTempModel.contentType == it.getItemType()}
                        if(null != mBallNewsModelImp) {
                            // Must come before onParseJson, since parsers such as AdInfoModel copy
                            // the prototype's parentModel into the new entries.
                            mBallNewsModelImp.setParent(mTempModel)
                            it.addAll(mBallNewsModelImp.onParseJson(mJsonObject[mBallNewsModelImp.getParseKey()]))
                        }
                    }
                }
            }
        }
    }

    fun getClazzModel(): Type

    fun getParseKey(): String

    fun setParent(parent: BallNewsListModel?): BallNewsListModelImp

    fun onParseJson(json: JsonElement?): List<BallNewsListModelImp>
}
