/*
 * Groups all the videos from one "video" JSON section into a single list item. onParseJson decodes
 * the section with the video model's list type, then wraps the whole list in a new wrapper that it
 * returns as the only element. The videos therefore form one entry with item type 1 rather than
 * one entry each. setParent passes the parent to every held video before recording it on the
 * wrapper.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import java.lang.reflect.Type

data class BallNewsListModelVideoWrapper(
    var msg: String = "",
    var mList: MutableList<BallNewsListModelVideo>? = null,
) : BallNewsListModelImp(), java.io.Serializable {

    override fun getParseKey(): String {
        // Delegates to a fresh video model so the wrapper reads the same "video" section.
        return BallNewsListModelVideo().getParseKey()
    }

    override fun getClazzModel(): Type {
        // The element type is List<BallNewsListModelVideo>
        return BallNewsListModelVideo().getClazzModel()
    }

    override fun setParent(parent: BallNewsListModel?): BallNewsListModelImp {
        // Children get the parent first. If mList is null, only the wrapper itself receives it.
        mList?.forEach {
            it.setParent(parent)
        }
        return super.setParent(parent)
    }

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        // Null JSON falls back to the base class result.
        json ?: return super.onParseJson(json)
        // The JSON is round-tripped through a string so GsonUtils can decode it against a
        // reflected Type. For example, an array of three videos yields one wrapper holding all
        // three.
        return ((GsonUtils.fromJson(
            GsonUtils.toJson(json),
            getClazzModel()
        )) as MutableList<BallNewsListModelVideo>).let {
            BallNewsListModelVideoWrapper(
                mList = it
            ).setParent(parentModel)
        }.let {
            return mutableListOf(it)
        }
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    companion object {

        fun onItemType() = BallNewsListModelVideo.onItemType()
    }
}
