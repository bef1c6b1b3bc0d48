/*
 * Shows a match-information card for one of three message categories (favorable, unfavorable or
 * neutral), chosen by a layout attribute. The category is read once at construction. It decides
 * which section is visible and what the tag says, and every item binding reads it again to pick
 * the status text and background. setModel first loads both teams' avatars and names, then parses
 * JSON strings from the model into lists that feed three grid adapters. Favorable and unfavorable
 * fill the home and away grids, neutral fills its own grid, and the card hides itself when its
 * category has no entries.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.info_message

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationModel
import com.example.home.ui.sub_page.ball_game.information.widgets.info_message.model.InfoMessageModel
import com.google.gson.JsonArray
import com.google.gson.JsonParser

class InfoMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * These values match the integer of the InfoMessageType styleable attribute; any other value
     * leaves section visibility at the layout defaults, the tag text empty and the status text
     * empty.
     */
    companion object {
        const val mFavorableMsg = 0
        const val UnfavourableMsgType = 1
        const val NeutralNoneMsgType = 2
    }

    /**
     * Each adapter has its own backing list below; setList clears and refills all three lists on
     * every call, then pushes them into the adapters with changeAll.
     */
    private var mHomeAdapter: CommAdapter<InfoMessageModel>? = null
    private var mWayAdapter: CommAdapter<InfoMessageModel>? = null
    private var mNenAdapter: CommAdapter<InfoMessageModel>? = null
    private var mHomeLs = mutableListOf<InfoMessageModel>()
    private var mWayLs = mutableListOf<InfoMessageModel>()
    private var mNenLs = mutableListOf<InfoMessageModel>()

    /**
     * Passed as getInt's fallback, so the card is favorable when the attribute is absent.
     */
    private var mType = mFavorableMsg

    private lateinit var mTag: IconText
    private val mHomeAvatar: ImageView
    private val mHomeName: TextView
    private val mWayAvatar: ImageView
    private val mWayName: TextView
    private lateinit var mHomeXGridLayout: XGridLayout
    private lateinit var mWayXGridLayout: XGridLayout

    private lateinit var mNenLayout: View
    private lateinit var masked: View
    private lateinit var mNenXGridLayout: XGridLayout

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // The attribute must be read before the visibility and label blocks below, since both
        // branch on mType; recycle releases the TypedArray after the single read.
        context.obtainStyledAttributes(attrs, R.styleable.InfoMessage).apply {
            mType = getInt(R.styleable.InfoMessage_InfoMessageType, mType)
            recycle()
        }
        // Inflating with this as root attaches the layout's children here, which is why the
        // following findViewById calls on this view find them.
        inflate(context, R.layout.info_message, this)
        mTag = findViewById(R.id.mTag)
        mHomeAvatar = findViewById(R.id.mHomeAvatar)
        mHomeName = findViewById(R.id.mHomeName)
        mWayAvatar = findViewById(R.id.mWayAvatar)
        mWayName = findViewById(R.id.mWayName)
        mHomeXGridLayout = findViewById(R.id.mHomeXGridLayout)
        mWayXGridLayout = findViewById(R.id.mWayXGridLayout)

        mNenLayout = findViewById(R.id.mNenLayout)
        masked = findViewById(R.id.masked)
        mNenXGridLayout = findViewById(R.id.mNenXGridLayout)

        // Favorable and unfavorable share one arrangement, masked shown and the neutral section
        // hidden; neutral reverses both.
        when (mType) {
            mFavorableMsg -> {
                masked.visible()
                mNenLayout.gone()
            }

            UnfavourableMsgType -> {
                masked.visible()
                mNenLayout.gone()
            }

            NeutralNoneMsgType -> {
                masked.gone()
                mNenLayout.visible()
            }
        }

        mTag.setText(when (mType) {
            mFavorableMsg -> "有利情报"
            UnfavourableMsgType -> "不利情报"
            NeutralNoneMsgType -> "中立情报"
            else -> ""
        })

        // Must come after the grid lookups above, because initAdapter calls setAdapter on the
        // three grids.
        initAdapter()
    }

    /**
     * Builds three adapters on the same item layout; in each, the status text and background come
     * from the card's mType, not from the item, so every row in a card shows the same status and
     * only the description varies.
     */
    private fun initAdapter() {
        mHomeAdapter = object : CommAdapter<InfoMessageModel>(
            context,
            R.layout.info_message_item
        ) {
            override fun convert(holder: XQuickViewHolder?, item: InfoMessageModel?, position: Int) {
                holder?.apply {
                    setText(
                        R.id.mStatus,
                        when (mType) {
                            mFavorableMsg -> "有利"
                            UnfavourableMsgType -> "不利"
                            NeutralNoneMsgType -> "中立"
                            else -> ""
                        }
                    )
                        ?.setBackgroundRes(
                            R.id.mStatus,
                            when (mType) {
                                mFavorableMsg -> R.drawable.m_info_favorable_msg
                                UnfavourableMsgType -> R.drawable.m_info_unfavorable_msg
                                else -> R.drawable.m_info_neutral_msg
                            }
                        )
                        ?.setViewSelect(R.id.mStatus, position % 2 == 0)
                        ?.setText(R.id.mDes, item?.name)
                }
            }
        }
        // Same binding as the home adapter but without the alternating selection.
        mWayAdapter = object : CommAdapter<InfoMessageModel>(
            context,
            R.layout.info_message_item
        ) {
            override fun convert(holder: XQuickViewHolder?, item: InfoMessageModel?, position: Int) {
                holder?.apply {
                    setText(
                        R.id.mStatus,
                        when (mType) {
                            mFavorableMsg -> "有利"
                            UnfavourableMsgType -> "不利"
                            NeutralNoneMsgType -> "中立"
                            else -> ""
                        }
                    )
                        ?.setBackgroundRes(
                            R.id.mStatus,
                            when (mType) {
                                mFavorableMsg -> R.drawable.m_info_favorable_msg
                                UnfavourableMsgType -> R.drawable.m_info_unfavorable_msg
                                else -> R.drawable.m_info_neutral_msg
                            }
                        )
                        ?.setText(R.id.mDes, item?.name)
                }
            }
        }
        mHomeXGridLayout.setAdapter(mHomeAdapter)
        mWayXGridLayout.setAdapter(mWayAdapter)


        // Binds the neutral grid, which is visible only for the neutral type.
        mNenAdapter = object : CommAdapter<InfoMessageModel>(
            context,
            R.layout.info_message_item
        ) {
            override fun convert(holder: XQuickViewHolder?, item: InfoMessageModel?, position: Int) {
                holder?.apply {
                    setText(
                        R.id.mStatus,
                        when (mType) {
                            mFavorableMsg -> "有利"
                            UnfavourableMsgType -> "不利"
                            NeutralNoneMsgType -> "中立"
                            else -> ""
                        }
                    )
                        ?.setBackgroundRes(
                            R.id.mStatus,
                            when (mType) {
                                mFavorableMsg -> R.drawable.m_info_favorable_msg
                                UnfavourableMsgType -> R.drawable.m_info_unfavorable_msg
                                else -> R.drawable.m_info_neutral_msg
                            }
                        )
                        ?.setText(R.id.mDes, item?.name)
                }
            }
        }
        mNenXGridLayout.setAdapter(mNenAdapter)

    }

    /**
     * Team avatars and names are set before the lists, so they are filled in even when setList
     * then hides the card.
     */
    fun setModel(model: ShowInformationModel) {
        setBasic(model)
        setList(model)
    }

    private fun setList(model: ShowInformationModel) {

        mHomeLs.clear()
        mWayLs.clear()
        mNenLs.clear()

        // A null field becomes an empty string, for which parseStr returns an empty list, so a
        // missing side adds no entries.
        when (mType) {
            mFavorableMsg -> {
                parseStr(model.matchNewsInfo.goodAway ?: "").forEach {
                    mWayLs.add(InfoMessageModel(it))
                }
                parseStr(model.matchNewsInfo.goodHome ?: "").forEach {
                    mHomeLs.add(InfoMessageModel(it))
                }
                // Hides the whole card when neither side has any entry for this category.
                if (mHomeLs.isEmpty() && mWayLs.isEmpty()) {
                    gone()
                }
            }

            UnfavourableMsgType -> {
                parseStr(model.matchNewsInfo.badAway ?: "").forEach {
                    mWayLs.add(InfoMessageModel(it))
                }
                parseStr(model.matchNewsInfo.badHome ?: "").forEach {
                    mHomeLs.add(InfoMessageModel(it))
                }
                if (mHomeLs.isEmpty() && mWayLs.isEmpty()) {
                    gone()
                }
            }

            NeutralNoneMsgType -> {
                parseStr(model.matchNewsInfo.neutral ?: "").forEach {
                    mNenLs.add(InfoMessageModel(it))
                }
                // The neutral card hides only on its own list, since the home and away lists stay
                // empty for this type.
                if (mNenLs.isEmpty()) {
                    gone()
                }
            }
        }

        // All three adapters are updated whatever the type, so grids not used by this category
        // receive empty lists.
        mHomeAdapter?.changeAll(mHomeLs)
        mWayAdapter?.changeAll(mWayLs)
        mNenAdapter?.changeAll(mNenLs)
        // The item limit equals the list size, so each grid shows every parsed entry.
        mWayXGridLayout.setMaxItem(mWayLs.size)
        mHomeXGridLayout.setMaxItem(mHomeLs.size)
        mNenXGridLayout.setMaxItem(mNenLs.size)
    }

    /**
     * Expects an outer JSON array of inner arrays and keeps the second element of each inner array
     * when it is a string. For example [["a","x"],["b"],[1,2]] yields ["x"]: ["b"] is too short
     * and 2 is not a string. A root that is not an array yields an empty list.
     */
    fun parseStr(str: String): List<String> {
        val result = mutableListOf<String>()
        if (str.isEmpty()) {
            return result
        }
        val root = JsonParser.parseString(str)
        if (root.isJsonArray) {
            val matchList: JsonArray = root.asJsonArray
            matchList.forEach {
                // Each element is serialized with GsonUtils and parsed again, and elements that
                // are not arrays are skipped.
                val inner = JsonParser.parseString(GsonUtils.toJson(it))
                if (inner.isJsonArray) {
                    val innerList = inner.asJsonArray
                    // 确保innerList有足够的元素
                    if (innerList.size() >= 2) {
                        val element = innerList[1]
                        // 确保element是JsonPrimitive类型
                        if (element.isJsonPrimitive) {
                            val primitive = element.asJsonPrimitive
                            // 确保primitive是String类型
                            if (primitive.isString) {
                                result.add(primitive.asString)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * matchDetail may be null; then every safe call yields null, so both loads receive a null
     * model and both name views get null text.
     */
    private fun setBasic(model: ShowInformationModel) {
        val matchDetail = model.matchDetail
        // The placeholder from UserInfoManger is set for both teams, so the avatars show it until
        // the logo loads.
        GlideApp.with(context)
            .load(matchDetail?.teamHomeLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(mHomeAvatar)
        mHomeName.text = matchDetail?.teamHomeName()
        GlideApp.with(context)
            .load(matchDetail?.teamWayLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(mWayAvatar)
        mWayName.text = matchDetail?.teamWayName()
    }

}
