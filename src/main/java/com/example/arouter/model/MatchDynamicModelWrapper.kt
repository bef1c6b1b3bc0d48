/*
 * Packs a whole JSON array of MatchDynamicModel into one feed item. Its parse key, Type and item
 * type all come from MatchDynamicModel, so the wrapper is found and decoded under the same key.
 * onParseJson turns the element into a typed list and returns it inside a single wrapper.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

data class MatchDynamicModelWrapper(var mList: List<MatchDynamicModel>? = null) : BallNewsListModelImp(), Serializable {
    override fun getParseKey(): String = MatchDynamicModel().getParseKey()

    override fun getClazzModel(): Type = MatchDynamicModel().getClazzModel()

    override fun getItemType(): Int = MatchDynamicModel.onItemType()

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        // With no JSON, the base class's default parsing is used.
        if (json == null) {
            return super.onParseJson(json)
        } else {
            // Re-serializes the element and decodes it with getClazzModel's
            // List<MatchDynamicModel> type.
            val mList: List<MatchDynamicModel> = GsonUtils.fromJson(GsonUtils.toJson(json), getClazzModel())
            // the whole parsed list is wrapped into a single item
            return listOf(MatchDynamicModelWrapper(mList).setParent(parentModel))
        }
    }

    companion object {
        fun onItemType() = MatchDynamicModel.onItemType()
    }

}
