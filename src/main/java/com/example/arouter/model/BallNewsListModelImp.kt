/*
 * Base for feed entries, giving the default parse behavior: item type -1000, an empty parse key
 * and an empty parse result. It also keeps the outer list model as parentModel and holds the
 * search keyword that relevantSearchKeyWord and onContains use to decide whether text shares any
 * character with it.
 */
package com.example.arouter.model

import cn.hutool.core.text.StrBuilder
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

/**
 * 描述  足球资讯实体
 */
open class BallNewsListModelImp : Serializable, BallNewsListModelController {//资讯列表实体

    var parentModel: BallNewsListModel? = null
    override fun getItemType(): Int = -1000
    /**设置父model*/
    override fun setParent(parent: BallNewsListModel?) = this.apply { parentModel = parent }

    override fun getClazzModel(): Type = BallNewsListModelImp::class.java

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> = mutableListOf()

    override fun getParseKey(): String = ""

    /**设置栏目id*/
    fun setColumnId(mColumnId: String) {
        // Writes into the shared parent model, so every entry holding that parent sees the new id;
        // does nothing without a parent.
        parentModel?.mColumnId = mColumnId
    }

    var isAtTopicPage = false

    /**字母转大写*/
    fun toAllUppercase(str: String): String {
        if (str.isEmpty()) return str
        val builder = StrBuilder()
        for (c in str.toCharArray()) {
            builder.append(c.let { if (it.isLetter()) it.toString().uppercase() else it.toString() })
        }
        return builder.toString()
    }

    /**搜索关键字段映射*/
    var mSearchKeyWord = ""

    /**对文案中包含搜索关键字处理*/
    fun relevantSearchKeyWord(str: String): String {
        if (mSearchKeyWord.isEmpty()) return ""
        val keyword = toAllUppercase(mSearchKeyWord)
        // Matches on single characters, not the whole keyword: "Goal" with keyword "xo" matches
        // because of "O".
        return if (onContains(toAllUppercase(str), keyword)) str else ""
    }

    /**文案中是否包含关键字中的任一字符*/
    private fun onContains(str: String, target: String): Boolean {
        var onContains = false
        for (c in target.toCharArray()) {
            for (c1 in str.toCharArray()) {
                if (c == c1) {
                    onContains = true
                    break
                }
            }
            if (onContains) break
        }
        return onContains
    }
}
