/*
 * Shows a group chat message list where each GroupChatDetailsBean reports one of the TYPE_ values
 * below as its item type. onCreateDefViewHolder turns that type into a layout and a matching view
 * holder, and convert then fills it. Most bindings decide between the "Mine" and "Other" halves of
 * a layout by comparing the message's userId with "qmb" plus the cached local user id.
 * Long-pressing a registered child view, or the callback a text holder raises, opens a CustomPop
 * with copy, delete and recall actions. Delete and recall are passed on to the FeatureListener the
 * host sets.
 */
package com.example.personalcenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toast
import com.example.arouter.widget.selecttext.CustomPop
import com.example.arouter.widget.selecttext.SelectTextEventBus
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.R
import com.example.personalcenter.ui.groupchat.parser.getDataModelData
import com.example.personalcenter.ui.groupchat.parser.getExpertData
import com.example.personalcenter.ui.groupchat.parser.getFansPreOrder
import com.example.personalcenter.ui.groupchat.parser.getHighAuthorData
import com.example.personalcenter.ui.groupchat.parser.getHighFansData
import com.example.personalcenter.ui.groupchat.parser.getMatchData
import com.example.personalcenter.ui.groupchat.parser.getNewsData
import com.example.personalcenter.ui.groupchat.parser.getRingData
import com.example.personalcenter.ui.groupchat.parser.getSchemeData
import com.example.personalcenter.ui.groupchat.viewholder.GroupDataModelViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupExpertViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupFansPreorderViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupHighAuthorViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupHighFansViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupImgViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupMatchViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupNewViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupRingViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupSchemeViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupSystemViewHolder
import com.example.personalcenter.ui.groupchat.viewholder.GroupTxtViewHolder
import com.blankj.utilcode.util.ClipboardUtils
import com.hyphenate.chat.EMMessage
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * BaseMultiItemQuickAdapter uses the item type each bean reports to choose the view type, so every
 * bean's type must be one of the constants below.
 */
class GroupChatDetailsAdapter :
    BaseMultiItemQuickAdapter<GroupChatDetailsBean, BaseViewHolder>() {

    /**
     *  item类型
     */
    companion object {
        /**
         * System, text and image messages use negative values and card messages use positive ones;
         * convert matches on these exact values.
         */
        const val TYPE_SYSTEM = -1

        const val TYPE_TXT = -2
        const val TYPE_IMG = -3

        const val TYPE_MATCH = 1
        const val TYPE_SCHEME = 2
        const val TYPE_DATA_MODEL = 3
        const val TYPE_NEW = 4

        const val TYPE_EXPERT = 5
        const val TYPE_HIGH_AUTHOR = 6
        const val TYPE_HIGH_FANS = 7
        const val TYPE_FANS_PREORDER = 8

        /**
         * onCreateDefViewHolder has no branch of its own for this type; it reaches the ring layout
         * through the else branch. Any unlisted type also gets the ring layout, but convert binds
         * nothing for it.
         */
        const val TYPE_RING = 9
    }


    /**
     * The library only reports child clicks and long clicks for ids registered here; each message
     * layout carries a "Mine" and an "Other" copy of its content view, so both are listed.
     */
    init {
        addChildClickViewIds(
            R.id.ivContentOther, R.id.ivContentMine, R.id.clMatchMine, R.id.clMatchOther,
            R.id.clSchemeOther, R.id.clSchemeMine, R.id.clDataModelOther, R.id.clDataModelMine,
            R.id.clNewOther, R.id.clNewMine, R.id.clExpertOther, R.id.clExpertMine,
            R.id.clHighAuthorOther, R.id.clHighAuthorMine, R.id.clHighFansOther, R.id.clHighFansMine,
            R.id.clFansPreorderMine, R.id.clFansPreorderOther, R.id.clRingMine, R.id.clRingOther
        )

        // The long-click list also has the two text bubbles, so long-pressing text opens the same
        // popup as long-pressing a card or image.
        addChildLongClickViewIds(
            R.id.ivContentOther, R.id.ivContentMine, R.id.clMatchMine, R.id.clMatchOther,
            R.id.clSchemeOther, R.id.clSchemeMine, R.id.clDataModelOther, R.id.clDataModelMine,
            R.id.clNewOther, R.id.clNewMine, R.id.clExpertOther, R.id.clExpertMine,
            R.id.clHighAuthorOther, R.id.clHighAuthorMine, R.id.clHighFansOther, R.id.clHighFansMine,
            R.id.clFansPreorderMine, R.id.clFansPreorderOther, R.id.clRingMine, R.id.clRingOther,
            R.id.tvContentMine, R.id.tvContentOther
        )

        // isTxt is false on this path, so the popup has no copy item here, even for the text
        // bubbles. Returning false leaves the long click unconsumed.
        setOnItemChildLongClickListener { adapter, view, position ->
            showCustomPop(view,getItem(position), position, false)
            false
        }
    }

    // 获取本地的用户信息
    private val mUserInfoBean: UserInfoBean? by lazy {
        // Read once, on first use, and kept for the adapter's lifetime. If it is null, the sender
        // check compares against "qmbnull", so messages fall to the "Other" side.
        CacheUtils.getUserInfo()
    }


    /**
     * Lets the host carry out the popup's delete and recall actions; position is the adapter
     * position given to showCustomPop for that popup.
     */
    interface FeatureListener {
        fun recallResult(message: EMMessage, position: Int)
        fun deleteResult(message: EMMessage,position: Int)
    }

    /**
     * Stays null until setFeatureListener is called; delete and recall clicks then do nothing,
     * because the calls use safe-call.
     */
    private var mFeatureListener: FeatureListener? = null

    fun setFeatureListener(featureListener: FeatureListener) {
        mFeatureListener = featureListener
    }


    /**
     * Each branch inflates with attachToRoot false and wraps the view in the holder class that its
     * parser or convert branch expects.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SYSTEM -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_system, parent, false)
                GroupSystemViewHolder(view)
            }
            TYPE_TXT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_txt, parent, false)
                GroupTxtViewHolder(view)
            }
            TYPE_IMG -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_img, parent, false)
                GroupImgViewHolder(view)
            }

            TYPE_MATCH -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_match, parent, false)
                GroupMatchViewHolder(view)
            }

            TYPE_SCHEME -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_scheme, parent, false)
                GroupSchemeViewHolder(view)
            }

            TYPE_DATA_MODEL -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_data_model, parent, false)
                GroupDataModelViewHolder(view)
            }

            TYPE_NEW -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_new, parent, false)
                GroupNewViewHolder(view)
            }

            TYPE_EXPERT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_expert, parent, false)
                GroupExpertViewHolder(view)
            }

            TYPE_HIGH_AUTHOR -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_high_author, parent, false)
                GroupHighAuthorViewHolder(view)
            }

            TYPE_HIGH_FANS -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_high_fans, parent, false)
                GroupHighFansViewHolder(view)
            }

            TYPE_FANS_PREORDER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_fans_preorder, parent, false)
                GroupFansPreorderViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_chat_ring, parent, false)
                GroupRingViewHolder(view)
            }
        }
    }

    /**
     * The item's position is found from the item itself and is passed to the text selection and
     * popup code, so their callbacks can report which row they belong to.
     */
    override fun convert(holder: BaseViewHolder, item: GroupChatDetailsBean) {
        // item在列表中的位置
        val position = getItemPosition(item)
        when (holder.itemViewType) {
            TYPE_SYSTEM -> {
                // Only this branch reads data with a safe call; every other branch uses !!, so a
                // bean of those types with null data throws while binding.
                holder.getView<TextView>(R.id.tvContent)?.text = item.data?.txtData
            }

            TYPE_TXT -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    (holder as GroupTxtViewHolder).apply {
                        // With a cached user id of 42, a message whose userId is "qmb42" is
                        // written into the right-hand "Mine" bubble and any other sender into the
                        // "Other" bubble.
                        val textView = if (it.userId == "qmb${mUserInfoBean?.userId}") {
                            holder.getView<RTextView>(R.id.tvContentMine)
                        } else {
                            holder.getView<RTextView>(R.id.tvContentOther)
                        }
                        textView.text = it.txtData
                        // The listener is set again on every bind because holders are reused; the
                        // bean, position and text flag come back from the holder, so the popup
                        // uses the values of the current row.
                        selectText(context, textView, item, mUserInfoBean, position)
                        setFeatureListener(object :GroupTxtViewHolder.FeatureListener{
                            override fun showPopResult(targetView: View, bean: GroupChatDetailsBean, position: Int, isTxt: Boolean) {
                                showCustomPop(targetView,bean, position, isTxt)
                            }
                        })
                    }
                }
            }

            TYPE_IMG -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    // Only the thumbnail is shown in the list; the same sender check as
                    // initUserInfo picks which image view gets it.
                    if (it.userId == "qmb${mUserInfoBean?.userId}") {
                        holder.getView<RImageView>(R.id.ivContentMine)
                            ?.showNormalImage(it.thumbnailUrl)
                    } else {
                        holder.getView<RImageView>(R.id.ivContentOther)
                            ?.showNormalImage(it.thumbnailUrl)
                    }
                }
            }

            // The card types share one pattern: initUserInfo sets up the sender column, then a
            // parser function gets the cached user so it can fill the matching "Mine" or "Other"
            // card views itself.
            TYPE_MATCH -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getMatchData(context, mUserInfoBean, holder, it)
                }
            }
            TYPE_SCHEME -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getSchemeData(mUserInfoBean, holder, it)
                }

            }

            TYPE_DATA_MODEL -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getDataModelData(context, mUserInfoBean, holder, it)
                }

            }

            TYPE_NEW -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getNewsData(mUserInfoBean, holder, it)
                }
            }

            TYPE_EXPERT -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getExpertData(context, mUserInfoBean, holder, it)
                }

            }

            TYPE_HIGH_AUTHOR -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getHighAuthorData(mUserInfoBean, holder, it)
                }

            }

            TYPE_HIGH_FANS -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getHighFansData(mUserInfoBean, holder, it)
                }
            }

            TYPE_FANS_PREORDER -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getFansPreOrder(mUserInfoBean, holder, it)
                }
            }

            TYPE_RING -> {
                item.data!!.let {
                    initUserInfo(holder, it)
                    getRingData(context, mUserInfoBean, holder, it)
                }
            }
        }
    }

    /**
     * A recycled text holder is removed from SelectTextEventBus before it is reused for another
     * row.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GroupTxtViewHolder) {
            SelectTextEventBus.default.unregister(holder)
        }
    }

    /**
     *  初始化用户信息
     */
    private fun initUserInfo(holder: BaseViewHolder, data: GroupChatDetailsBean.Data) {
        // The non-null getView is used here, so every layout passed to this method must contain
        // both clOther and clMine.
        val itemOther =
            holder.getView<ConstraintLayout>(R.id.clOther)
        val itemMine = holder.getView<ConstraintLayout>(R.id.clMine)
        kotlin.run {
            // The local user's side hides the name and all badges and shows only the avatar.
            if (data.userId == "qmb${mUserInfoBean?.userId}") {
                itemMine.visible()
                itemOther.gone()
                holder.getView<TextView>(R.id.tvNameMine)?.gone()
                holder.getView<ImageView>(R.id.ivHeadMine)?.showCircleImage(data.headUrl)
                holder.getView<ImageView>(R.id.ivQiumiMine)?.gone()
                holder.getView<RTextView>(R.id.tvEstateManagerMine)?.gone()
                holder.getView<RTextView>(R.id.tvExpertMine)?.gone()
                holder.getView<RTextView>(R.id.tvHighFansMine)?.gone()
                holder.getView<RTextView>(R.id.tvAuthorMine)?.gone()
                holder.getView<ImageView>(R.id.ivMPlusFlagMine)?.gone()
                holder.getView<ImageView>(R.id.ivMFlagMine)?.gone()
                holder.getView<RTextView>(R.id.tvServiceMine)?.gone()
            } else {
                itemMine.gone()
                itemOther.visible()
                // An empty nickname falls back to the fixed label "球迷帮".
                holder.getView<TextView>(R.id.tvNameOther)?.text = data.nickName.ifEmpty { "球迷帮" }
                holder.getView<ImageView>(R.id.ivHeadOther)?.showCircleImage(data.headUrl)
                // Each badge is shown only when its flag equals exactly 1; any other value,
                // including 0, hides it.
                holder.getView<ImageView>(R.id.ivQiumiOther)?.visibleOrGone(data.qiumi == 1)
                holder.getView<RTextView>(R.id.tvEstateManagerOther)
                    ?.visibleOrGone(data.manager == 1)

                holder.getView<RTextView>(R.id.tvExpertOther)?.visibleOrGone(data.expert == 1)
                holder.getView<RTextView>(R.id.tvHighFansOther)?.visibleOrGone(data.qiumi == 1)
                holder.getView<RTextView>(R.id.tvAuthorOther)?.visibleOrGone(data.author == 1)
                holder.getView<ImageView>(R.id.ivMPlusFlagOther)
                    ?.visibleOrGone(data.isVip2 == 1)
                holder.getView<ImageView>(R.id.ivMFlagOther)?.visibleOrGone(data.isVip == 1)
                holder.getView<RTextView>(R.id.tvServiceOther)?.visibleOrGone(data.service == 1)

            }
        }
    }

    /**
     * Builds the popup menu in a fixed order: copy only when isTxt is true, then delete for every
     * message, then recall only for the local user's recent messages. A null message on the bean
     * throws here before the popup opens.
     */
    private fun showCustomPop(targetView: View,bean: GroupChatDetailsBean, position: Int, isTxt: Boolean) {
        val message: EMMessage = bean.message!!
        val data = bean.data
        val pop = CustomPop(context, targetView, false)
        if (isTxt) {
            pop.addItem(
                com.example.arouter.R.drawable.ic_group_copy,
                "复制",
                object : CustomPop.onSeparateItemClickListener {
                    override fun onClick() {
                        // The cast requires the target view to be an RTextView, which holds only
                        // when isTxt is true. The adapter's own long-click path passes false, so
                        // it never reaches this cast.
                        ClipboardUtils.copyText((targetView as RTextView).text.toString())
                        toast("已复制")
                    }
                }
            )
        }
        pop.addItem(
            com.example.arouter.R.drawable.ic_group_delete,
            "删除",
            object : CustomPop.onSeparateItemClickListener {
                override fun onClick() {
                    // The message and position captured when the popup was built are the ones
                    // passed on, not values looked up again at click time.
                    mFeatureListener?.deleteResult(message, position)
                }
            }
        )
        // 自己发送且两分钟内的消息才可撤回
        if (data?.userId == "qmb${mUserInfoBean?.userId}" && System.currentTimeMillis() - message.msgTime < 2 * 60 * 1000) {
            pop.addItem(
                com.example.arouter.R.drawable.ic_group_recall,
                "撤回",
                object : CustomPop.onSeparateItemClickListener {
                    override fun onClick() {
                        mFeatureListener?.recallResult(message, position)
                    }
                }
            )
        }
        // Items are added before the popup is shown, so the menu reflects the sender and the time
        // at the moment of the long press.
        pop.show()
    }


}
