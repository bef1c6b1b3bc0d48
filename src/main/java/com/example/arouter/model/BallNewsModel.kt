/*
 * Models one news article. It can decode a whole "news" JSON section into articles and, through
 * Concerned, report and update whether the author is followed. onParseJson decodes the section as
 * a list of this class, gives each article the parsing instance's parentModel, and returns them as
 * separate items with item type 0. onTopic splits the comma-joined topic string into tags, and
 * onCreateTime turns the stored time string into a Long through MyDateUtils.millis.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.MyDateUtils
import com.google.gson.JsonElement
import ikidou.reflect.TypeBuilder
import java.io.Serializable
import java.lang.reflect.Type

open class BallNewsModel :
    BallNewsListModelImp(), Concerned, Serializable {
    var contentType: Int = -1

    var friendImages: List<String>? = null

    var id: String = ""//文章id
    var matchDynamicTimeTagText: String = ""
    var userId: Long = 0
    var isQualityAuthor: Int = 0
    /**
     * Starts at -1 until the server or onSetStatus supplies a value. Concerned defines 1 for
     * followed and 0 for unfollowed.
     */
    var followStatus: Int = -1
    var userName: String = ""//作者名字
    var userFaceUrl: String = ""//默认 ""
    var qualityAuthorText: String = ""
    var title: String = ""//文章标题
    var fristImage: String = "" //顶部图片地址
    var createTime: String = ""
    var hot: Int = 0 //热度(人气)
    var topic: String = ""

    fun onCreateTime(): Long {
        return MyDateUtils.millis(createTime.toLongValue())
    }

    /**
     * Empty parts are dropped: "a,,b," yields [a, b], and an empty topic yields an empty list.
     */
    fun onTopic(): MutableList<String> {
        return mutableListOf<String>().also { result ->
            if (topic.isNotEmpty()) {
                topic.split(",").forEach {
                    if (it.isNotEmpty()) {
                        result.add(it)
                    }
                }
            }

        }
    }

    companion object {
        fun onItemType() = 0
    }

    override fun getClazzModel(): Type {
        return TypeBuilder
            .newInstance(MutableList::class.java)
            .beginSubType(BallNewsModel::class.java).endSubType()
            .build()
    }

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        json ?: return super.onParseJson(json)
        // Unlike the video wrapper, each decoded article becomes its own item. For example, an
        // array of five returns five items sharing one parentModel.
        return ((GsonUtils.fromJson(
            GsonUtils.toJson(json),
            getClazzModel()
        )) as MutableList<BallNewsModel>).onEach { it.parentModel = parentModel }.let {
            it as MutableList<BallNewsListModelImp>
        }
    }

    /**
     * Status and user id are returned as strings to fit the Concerned contract.
     */
    override fun onStatus() = followStatus.toString()

    override fun onUserId()= userId.toString()

    override fun onSetStatus(status: String) {
        // Parses the incoming string with toIntValue before storing it as followStatus.
        followStatus = status.toIntValue()
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    override fun getParseKey(): String {
        return "news"
    }
}
