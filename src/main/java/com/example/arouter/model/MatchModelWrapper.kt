/*
 * Parses match JSON into a list of MatchModel and returns it as one wrapper item, not one entry
 * per match. The item type, parse key and target Type all come from MatchModel, so the wrapper is
 * handled as MatchModel data while holding the whole list.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

data class MatchModelWrapper(var mList:List<MatchModel>? = null): BallNewsListModelImp(),
    Serializable {
    override fun getItemType(): Int {
        return MatchModel.onItemType()
    }

    override fun getParseKey(): String {
        return MatchModel().getParseKey()
    }

    override fun getClazzModel(): Type {
        return MatchModel().getClazzModel()
    }

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        if (json == null) {
            return super.onParseJson(json)
        }
        // Serializes the element back to a string so GsonUtils can deserialize it against the Type
        // that MatchModel supplies.
        val list: List<MatchModel> = GsonUtils.fromJson(GsonUtils.toJson(json), getClazzModel())
        // Always a single-element list: every parsed match goes into one new wrapper, which
        // receives this wrapper's parentModel.
        return listOf(MatchModelWrapper(list).setParent(parentModel))
    }

    companion object {
        fun onItemType(): Int {
            return MatchModel.onItemType()
        }
    }

}
