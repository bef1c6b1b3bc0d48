/*
 * Turns a raw feed item's JSON into typed entities for a multi-type list. A caller first hands the
 * item's JSON to setJson, which keeps the string and parses the whole item into outData.
 * onCreateEntity then reads the item's "data" object, picks the entry that modelConfig names for
 * contentType, and deserializes it with Gson into a FootballNewsEntityWrapper holding either one
 * entity or a list. Game lists instead recurse into one wrapper per matchList element. Missing
 * titles and comment counts fall back along the outData chain.
 */
package com.example.arouter.model.commone

import com.blankj.utilcode.util.LogUtils
import com.example.arouter.ext.toLongValue
import com.example.arouter.model.commone.news.ArticleModel
import com.example.arouter.model.commone.news.FriendsCircleModel
import com.example.arouter.model.commone.news.GameDynamic
import com.example.arouter.model.commone.news.VideoModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

open class FootBallNewsModelWrapper(
    var contentType: Int = 0,
    val createTime: String = "",
    val detail: String = "",
    val sumTotal: Int,
    val shareTotal: Int,
    val clickTotal: Int,
    var commentTotal: Int,
    var likeTotal: Int,
    val id: Any?,
    val isTop: Int = 0,
    val orderId: Int = 0,
    var title: String? = "",
    var outData: FootBallNewsModelWrapper? = null
) : FootballNewsEntity {


    /**
     * Uses its own title when non-empty, else recurses into outData; e.g. title "" with
     * outData.title "Derby" yields "Derby".
     */
    fun title(): String {
        if (!title.isNullOrEmpty()) {
            return title!!
        } else {
            outData?.let {
                return it.title()
            }
        }
        // Reached only when there is no usable title and no outData.
        return title ?: ""
    }

    /**
     * A count of zero or below defers to outData; e.g. 0 here with outData.commentTotal 12 gives
     * "12", while -1 with no outData gives "-1".
     */
    fun commentTotal(): String {

        if (commentTotal <= 0) {
            outData?.let {
                return it.commentTotal() ?: ""
            }
        }

        return commentTotal.toString()
    }

    /**
     * Raw item JSON, assigned only by setJson and parsed by getDataJson, so setJson must run
     * before any entity creation.
     */
    private var jsonStr: String? = null
    /**
     * Returns the item's "data" member. As a side effect, it replaces outData with the parsed data
     * and nests a copy of the previous outData beneath it, so each call adds one level to the
     * chain read by title() and commentTotal().
     */
    private fun getDataJson(): JsonElement? {
        val json = JsonParser.parseString(jsonStr).asJsonObject
        val gson = Gson()
        val data = json?.get("data")
        if (data != null) {
            // The Gson round trip yields a separate copy of the current outData before outData is
            // replaced.
            val old = gson.fromJson(gson.toJson(outData), FootBallNewsModelWrapper::class.java)
            val new = gson.fromJson(data, FootBallNewsModelWrapper::class.java)
            outData = new
            new?.outData = old
        }

        return data
    }

    companion object {
        /**
         * Rows are (key inside data, contentType, entity class). searchModelKey takes the first
         * row whose type matches, so type 2 reads "match" and type 6 reads "news" as
         * FriendsCircleModel; type 102 is routed to createGameList instead.
         */
        val modelConfig: List<Triple<String, Int, Class<out FootballNewsEntity>>> =
            listOf(
                Triple("banner", FootballNewsEntity.mBannerModel, BannerModelItem::class.java),
                Triple("aidata", FootballNewsEntity.mAIModel, AIModel::class.java),
                Triple("activity", FootballNewsEntity.mWorldCup, WorldCupModel::class.java),
                Triple("adInfo", FootballNewsEntity.mAdvertModel, AdvertModel::class.java),
                Triple("match", FootballNewsEntity.mGame, GameModel::class.java),
                Triple("matchList", FootballNewsEntity.mGame, GameModel::class.java),
                Triple("matchList", FootballNewsEntity.mGameList, GameModel::class.java),
                Triple("news", FootballNewsEntity.mArticleModel, ArticleModel::class.java),
                Triple("matchNews", FootballNewsEntity.mGameTempDynamic, GameDynamic::class.java),
                Triple("news", FootballNewsEntity.mFriendsCircle, FriendsCircleModel::class.java),
                Triple("video", FootballNewsEntity.mVideoModel, VideoModel::class.java),
                Triple("expertRecommendInfoBo",FootballNewsEntity.ExpertRouting,ExpertRouting::class.java),
            )
    }

    /**
     * Keeps the raw JSON for getDataJson and sets outData to the whole item parsed as a wrapper,
     * seeding the fallback chain.
     */
    fun setJson(json: String) {
        val gson = Gson()
        jsonStr = json
        val new = gson.fromJson(json, FootBallNewsModelWrapper::class.java)
        outData = new
    }

    private fun isGameList(): Boolean {
        return contentType == FootballNewsEntity.mGameList
    }

    /**
     * 筛选适用的model 配置
     * 如果没有就不处理
     */

    private fun searchModelKey(): Triple<String, Int, Class<out FootballNewsEntity>>? {
        // Yields null for a contentType with no row, so onCreateNormalEntry produces no entity.
        return modelConfig.find {
            contentType == it.second
        }
    }

    private fun searchJsonElement(modelConfig: Triple<String, Int, Class<out FootballNewsEntity>>?): Map.Entry<String, JsonElement>? {
        var data = getDataJson()
        // Returns early only when data exists but is not an object; a null data falls through to
        // an empty entry set and so also yields null.
        if (!(data?.isJsonObject != false)) {
            return null
        }

        var jsonObj = data?.asJsonObject?.entrySet() ?: emptySet()
        return jsonObj.find {
            modelConfig?.first == it.key
        }
    }


    /**
     * 将数据转化为model 结构
     */


    fun onCreateEntity(): FootballNewsEntityWrapper<FootballNewsEntity>? {
        // Type 102 builds a list from matchList; every other type goes through the modelConfig
        // lookup.
        return when {
            isGameList() -> createGameList()
            else -> onCreateNormalEntry()
        }
    }

    private fun createGameList(): FootballNewsEntityWrapper<FootballNewsEntity>? {
        val gson = Gson()
        val json = getDataJson() ?: return null

        if (!json.isJsonObject) {
            return null
        }

        // With no matchList member, or one that is not an array, no wrapper is produced.
        val elementList = json.asJsonObject?.get("matchList") ?: return null
        if (elementList.isJsonArray) {
            val list = mutableListOf<FootballNewsEntity>()
            // Each element is treated as a full item: its JSON goes to setJson and onCreateEntity
            // recurses by that element's contentType. Elements yielding null are dropped, so the
            // list can be shorter than the array.
            elementList.asJsonArray.map {
                val wrapper = gson.fromJson(it, FootBallNewsModelWrapper::class.java)
                val json = gson.toJson(it)
                wrapper.setJson(json)
                val entity = wrapper.onCreateEntity()
                entity?.let {
                    list.add(entity)
                }
            }
            return FootballNewsEntityWrapper(
                ls = list,
                entity = null,
                outerData = outData,
                contentType = contentType
            )
        }
        return null
    }

    private fun createEntityArray(
        jsonObj: JsonArray,
        mClazz: Class<out FootballNewsEntity>
    ): FootballNewsEntityWrapper<FootballNewsEntity> {
        // TypeBuilder builds List<mClazz> so Gson instantiates the configured class for each
        // element rather than generic maps.
        val typeTmp: Type =
            TypeBuilder.newInstance(List::class.java).beginSubType(mClazz).endSubType().build()
        val entityList = Gson().fromJson<List<FootballNewsEntity>>(jsonObj, typeTmp)

        return FootballNewsEntityWrapper(
            ls = entityList, entity = null, outerData = outData, contentType = contentType
        )
    }


    private fun onCreateNormalEntry(): FootballNewsEntityWrapper<FootballNewsEntity>? {
        // Order: row for contentType, matching entry in data, rejection of JSON null and of empty
        // array or object, then deserialization.
        val modelConfig = searchModelKey() ?: return null

        val jsonObj: Map.Entry<String, JsonElement>? =
            searchJsonElement(modelConfig) ?: return null


        val mValue = jsonObj?.value ?: return null

        if (mValue.isJsonNull) {
            return null
        }

        val string = mValue.toString()
        // Compares the serialized text, so only exactly empty containers are skipped; e.g.
        // "[null]" still passes.
        if (string == "[]" || string == "{}") {
            return null
        }


        LogUtils.dTag("createEntity", "jsonObj_value ${mValue}")

        // An object yields a single-entity wrapper; any other value is deserialized as an array of
        // the configured class.
        if (mValue.isJsonObject) {
            val jsonObj = mValue?.asJsonObject
            return createEntity(jsonObj ?: return null, modelConfig.third)
        }

        return createEntityArray(mValue?.asJsonArray ?: return null, modelConfig.third)
    }

    private fun createEntity(
        jsonObj: JsonObject,
        mClazz: Class<out FootballNewsEntity>
    ): FootballNewsEntityWrapper<FootballNewsEntity> {


        LogUtils.dTag("createEntity", "jsonObj ${jsonObj}")

        // Deserializes into the row's concrete class; the wrapper carries contentType and the
        // current outData.
        val entity = Gson().fromJson<FootballNewsEntity>(jsonObj, mClazz)

        return FootballNewsEntityWrapper(
            ls = null, entity = entity, contentType = contentType, outerData = outData
        )
    }


    /**
     * Leaves out outData, so nested wrappers are not printed.
     */
    override fun toString(): String {
        return "FootBallNewsModelWrapper(contentType=$contentType, createTime='$createTime', detail='$detail', sumTotal=$sumTotal, shareTotal=$shareTotal, clickTotal=$clickTotal, commentTotal=$commentTotal, likeTotal=$likeTotal, id='$id', isTop=$isTop, orderId=$orderId, title='$title')"
    }

    fun createTime(): Long {
        return createTime.toLongValue()
    }

    /**
     * The list item type is the feed contentType, matching the FootballNewsEntity constants.
     */
    override fun getItemType(): Int {
        return contentType
    }
}
