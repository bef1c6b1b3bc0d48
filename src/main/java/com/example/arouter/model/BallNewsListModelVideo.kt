/*
 * Holds one video entry of the news list and tells the shared list parser how to read it. The
 * parse key "video" picks its JSON section, getClazzModel gives the Gson target type, and item
 * type 1 sets it apart from news articles, which use 0.
 */
package com.example.arouter.model

import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.MyDateUtils
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

data class BallNewsListModelVideo(
    var createTime: String = "",
    var hot: Int = 0,
    var id: String = "",
    var contentId: Long = 0L,
    var vFrontCover: String = "",
    var vshowType: Int = 0,
    var title: String = "",
    var vTitle: String = "",
    var followStatus: Int = 0,
    var isLike: Int = 0,
    var topic: String = "",
    var key: String = ""
) : BallNewsListModelImp(), java.io.Serializable {
    fun videoId() =id
    fun onCreateTime(): Long {
        // createTime is held as a numeric string, so it is turned into a Long and then passed
        // through MyDateUtils.millis.
        return MyDateUtils.millis(createTime.toLongValue())
    }

    companion object {
        /**
         * Kept in the companion so the wrapper can reuse the same item type without building an
         * instance.
         */
        fun onItemType() = 1
    }

    override fun getClazzModel(): Type {
        // A generic list type can't be written as a class literal, so TypeBuilder builds the
        // runtime Type for MutableList<BallNewsListModelVideo>.
        return TypeBuilder
            .newInstance(MutableList::class.java)
            .beginSubType(BallNewsListModelVideo::class.java).endSubType()
            .build()
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    override fun getParseKey(): String {
        return "video"
    }
}
