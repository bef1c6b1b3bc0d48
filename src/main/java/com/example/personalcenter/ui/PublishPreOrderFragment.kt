/*
 * Lets the user pick lottery types and results for a list of matches, then publish the picks as a
 * signed JSON request or share them as text. Match items from mPreOrderBeans go into
 * PublishPreOrderAdapter, and each item can hold child rows in lotteryInfoParentList. Clicks on a
 * child's type, result or add view go through one listener, which stores the outer and inner
 * positions in fields that the bottom-sheet and add-row helpers read later. If an item has no rows
 * yet, its lottery options are fetched first, and the pending action resumes when the response
 * arrives. ProxyClick serves the layout's buttons, and both publish and goShare walk the adapter's
 * current data, so they reflect every choice made in the sheets.
 */
package com.example.personalcenter.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.bean.BottomMultiBean
import com.example.arouter.ext.init
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.toast
import com.example.arouter.widget.BottomMultiListView
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.PreOrderChildAdapter
import com.example.personalcenter.adapter.PublishPreOrderAdapter
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem.LotteryInfoParent
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem.LotteryInfoParent.LotteryInfo
import com.example.personalcenter.databinding.FragmentPublishPreOrderBinding
import com.example.personalcenter.viewmodel.PublishPreOrderViewModel
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 发布预测
 */
class PublishPreOrderFragment : BaseVmDbFragment<PublishPreOrderViewModel, FragmentPublishPreOrderBinding>() {

    /**
     * Single adapter instance shared by the recycler, the click helpers and ProxyClick, which
     * reads its data when publishing or sharing.
     */
    private val mPublishPreOrderAdapter by lazy { PublishPreOrderAdapter() }

    /**
     * Handed to the adapter once in onViewCreated; publish and goShare read the adapter's data,
     * not this field.
     */
    var mPreOrderBeans: ArrayList<PreOrderBeanItem>? = null

    /**点击的item位置*/
    private var mCurSecondPosition = 0
    /**
     * Index of the outer match item whose child was last clicked; setData uses it to refresh that
     * item after a change.
     */
    internal var mCurFirstPosition = 0

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the data-binding layout a ProxyClick instance whose methods its click bindings can
        // call.
        mDatabind!!.setClick(ProxyClick())
        initRecycler()

        mPublishPreOrderAdapter.setList(mPreOrderBeans)
    }

    /**初始化recycler*/
    private fun initRecycler() {
        mDatabind!!.rvPreOrder.init(
            LinearLayoutManager(mActivity),
            mPublishPreOrderAdapter
        )

        // Both positions are stored before any branch runs, because showBottomTypeList,
        // showBottomResultList and addChildItem read them from the fields rather than taking them
        // as arguments.
        mPublishPreOrderAdapter.setOnSecondItemChildClickListener(object :
            PublishPreOrderAdapter.OnSecondItemChildClickListener {
            override fun onClick(
                secondAdapter: PreOrderChildAdapter,
                secondView: View,
                firstPosition: Int,
                secondPosition: Int
            ) {
                val itemBean = mPublishPreOrderAdapter.getItem(firstPosition)

                val secondDatas = secondAdapter.data

                mCurFirstPosition = firstPosition
                mCurSecondPosition = secondPosition

                // The type can only be changed on the last child row: with three rows, only
                // secondPosition 2 opens the sheet, so earlier rows keep the type they were given
                // when they were added.
                if (secondView.id == R.id.llType) {
                    //选择类型
                    if (mCurSecondPosition != secondDatas.size - 1) return

                    val parent = itemBean.lotteryInfoParentList

                    // With no rows yet, the options are loaded first; codes 1, 2 and 3 tell
                    // getLotteryResInfos which of the three actions to resume.
                    if (parent.isNullOrEmpty()) {
                        getLotteryResInfos(itemBean, 1)
                    } else {
                        showBottomTypeList(itemBean)
                    }

                } else if (secondView.id == R.id.llResult) {
                    //选择结果

                    val parent = itemBean.lotteryInfoParentList
                    if (parent.isNullOrEmpty()) {
                        getLotteryResInfos(itemBean, 2)
                    } else {
                        showBottomResultList(itemBean)
                    }

                } else if (secondView.id == R.id.ivAdd) {
                    //新增一项配置

                    val parent = itemBean.lotteryInfoParentList
                    if (parent.isNullOrEmpty()) {
                        getLotteryResInfos(itemBean, 3)
                    } else {
                        addChildItem(itemBean)
                    }
                }
            }

        })

    }

    /**
     * Requests the lottery options for one match, using the body {"ids":[otherMatchId]}, then
     * stores them on the item and continues with the action chosen by type.
     */
    private fun getLotteryResInfos(item: PreOrderBeanItem, type: Int) {
        val params = JSONObject()
        val ids = JSONArray()
        ids.put(item.otherMatchId)

        params.put("ids", ids)

        // The signature is computed over the exact JSON string, so params must not be changed
        // after this line.
        val sign = SignUtils.getSign(params.toString(), "sign")

        lifecycleScope.launch {
            // runCatching swallows network, parsing and indexing errors, so a failed load just
            // leaves the click without effect and shows no message.
            kotlin.runCatching {
            flow {
                emit(apiService.getLotteryResInfoList(params, sign).responseData())
            }.collect {

                it?.let {
                    // This replaces any existing rows with a single row built from the first
                    // response entry only. An empty response list fails at it[0] and nothing runs.
                    item.lotteryInfoParentList = arrayListOf(LotteryInfoParent().apply {
                        lotteryInfoList = it[0].lotteryInfoList
                    })

                    // Type 1 opens the type sheet, 2 opens the result sheet, and any other value
                    // adds a child row.
                    if (type == 1) {
                        showBottomTypeList(item)
                    } else if (type == 2) {
                        showBottomResultList(item)
                    } else {
                        addChildItem(item)
                    }
                }

            }
            }
        }
    }


    /**
     * 展示bottom类型列表
     */
    private fun showBottomTypeList(item: PreOrderBeanItem) {
        val parentList = item.lotteryInfoParentList

        if (parentList.isNullOrEmpty()) return

        // mCurSecondPosition selects the child row that was clicked, so the sheet shows that row's
        // types.
        val lotteryInfoList = parentList[mCurSecondPosition].lotteryInfoList
        if (lotteryInfoList.isNullOrEmpty()) return

        val builder = BottomSheet.BottomListSheetBuilder(mActivity)
            .setTitle("选择类型")
            .setIsCenter(true)

        lotteryInfoList.forEach {
            builder.addItem(it.typeName)
        }

        // Picking the type that is already selected does nothing. Otherwise every type and every
        // result under it is cleared before the new type is marked, so a row has at most one
        // selected type and starts that type with no result chosen.
        builder.setOnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()

            val curSelectBean = lotteryInfoList[position]

            if (curSelectBean.select) return@setOnSheetItemClickListener

            lotteryInfoList.forEach {
                it.select = false

                val lotteryResList = it.lotteryResList
                if (lotteryResList.isNullOrEmpty()) return@forEach

                lotteryResList.forEach { bean ->
                    bean.select = false
                }
            }

            curSelectBean.select = true

            // Redraws the outer item so its child rows show the new selection.
            mPublishPreOrderAdapter.setData(mCurFirstPosition,item)
        }.build().show()
    }

    /**
     * 展示bottom结果列表
     */
    internal fun showBottomResultList(item: PreOrderBeanItem) {
        val parentList = item.lotteryInfoParentList
        if (parentList.isNullOrEmpty()) return

        val lotteryInfoList = parentList[mCurSecondPosition].lotteryInfoList
        if (lotteryInfoList.isNullOrEmpty()) return

        var curSelectBean: LotteryInfo? = null
        var hasSelect = false
        for (info in lotteryInfoList) {
            if (info.select) {
                curSelectBean = info
                hasSelect = true
                break
            }
        }

        val list = ArrayList<LotteryInfo.LotteryRes>()
        if (!hasSelect) {
            lotteryInfoList[0].select = true
            curSelectBean = lotteryInfoList[0]
            val lotteryResList = curSelectBean.lotteryResList

            if (!lotteryResList.isNullOrEmpty()) {
                lotteryResList[0].select = true
            }
        }

        // Assumes the chosen type has a non-null result list; the !! throws otherwise.
        list.addAll(curSelectBean!!.lotteryResList!!)

        val list1 = ArrayList<BottomMultiBean>()
        list.forEach {
            val odds = it.odds
            if (odds.isNullOrEmpty()) {
                list1.add(
                    BottomMultiBean(
                        it.resInfo, it.select
                    )
                )
            } else {
                list1.add(
                    BottomMultiBean(
                        it.resInfo + "@" + it.odds, it.select
                    )
                )
            }
        }

        // The popup is destroyed on dismiss, so each call builds a fresh view. The click listener
        // gets the raw result list and the item to write the picks back into.
        XPopup.Builder(mActivity.applicationContext)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                BottomMultiListView(mActivity, "选择结果", list1).setClickListener(
                    bottomResultClickListener(list, this@PublishPreOrderFragment, item)
                )
            )
            .show()
    }

    /**
     * 新增一个配置
     */
    internal fun addChildItem(item: PreOrderBeanItem) {
        val parentList = item.lotteryInfoParentList
        if (parentList.isNullOrEmpty()) return

        val lotteryInfoList = parentList[parentList.size - 1].lotteryInfoList
        if (lotteryInfoList.isNullOrEmpty()) return

        val list = ArrayList<LotteryInfo>()
        var hasSelect = false
        lotteryInfoList.forEach {
            if (it.select) {
                it.isSave = true
                hasSelect = true
            }
        }

        // If nothing is selected, the first type and its first result are taken as the last row's
        // choice, so that type counts as used.
        if (!hasSelect) {
            val firstBean = lotteryInfoList[0]
            lotteryInfoList[0].select = true
            lotteryInfoList[0].isSave = true

            val lotteryResList = firstBean.lotteryResList

            if (!lotteryResList.isNullOrEmpty()) {
                lotteryResList[0].select = true
            }
        }

        // Only unsaved types are copied into the new row; each copy carries the id, type, result
        // list and name, and its own select and save flags are set apart from the source.
        lotteryInfoList.forEach {
            if (!it.isSave) {
                list.add(
                    LotteryInfo(
                        it.id, it.lotteryType, it.lotteryResList, it.typeName
                    )
                )
            }
        }

        // Once every type has been used, no row is added and the user is told there are no more
        // options.
        if (list.isNullOrEmpty()) {
            toast("没有更多选项")
            return
        }

        val firstBean = list[0]
        firstBean.select = true

        val parent = LotteryInfoParent().apply {
            this.lotteryInfoList = list
        }

        parentList.add(parent)
        mPublishPreOrderAdapter.setData(mCurFirstPosition,item)
    }

    /**
     * Handlers bound to the layout for going back, publishing, sharing and reporting a share.
     */
    inner class ProxyClick {

        fun back() {
            pop()
        }

        /**
         * type is sent as userType. The fan check only blocks a user whose cached info exists and
         * is not isQiumi_2; if there is no cached user info, publishing goes ahead.
         */
        fun publish(type: Int) {
            val userInfo = CacheUtils.getUserInfo()
            if (userInfo != null && !userInfo.isQiumi_2()) {
                showCustomMessage("需要先成为球迷，是否去认证？", positiveAction = verifyCallback(this@PublishPreOrderFragment))
                return
            }

            val bean = mPublishPreOrderAdapter.data

            val body = JSONObject()
            val arrayList = JSONArray()

            bean.forEach {

                val parent = it.lotteryInfoParentList

                // An item without child rows is sent as one entry built from resultStr.
                // lotteryType is 3 when numJc is empty, otherwise 1. The first result maps "主胜" to
                // "胜", "客胜" to "负" and anything else to "平". For example, resultStr "主胜,平" with
                // resultOddsData "1.85,3.2" gives res "胜" and oddsData "1.85".
                if (parent.isNullOrEmpty()) {

                    val jsonObject = JSONObject().apply {
                        put("matchId", it.id)
                        put("sportType", 1)

                        val numJc = it.numJc
                        if (numJc.isNullOrEmpty()) {
                            put("lotteryType", 3)
                        } else {
                            put("lotteryType", 1)
                        }

                        val resultStr = it.resultStr
                        val split = resultStr.split(",")
                        if (split.isEmpty()) return@forEach
                        val split1 = it.resultOddsData.split(",")

                        val result = if (split[0] == "主胜") {
                            "胜"
                        } else if (split[0] == "客胜") {
                            "负"
                        } else {
                            "平"
                        }

                        put("res", result)

                        if (!split1[0].isNullOrEmpty()) {
                            put("oddsData", split1[0])
                        }
                    }
                    arrayList.put(jsonObject)

                } else {
                    // Each child row becomes its own entry for the same matchId. A row with no
                    // types is skipped and adds nothing.
                    parent.forEach { p ->
                        val jsonObject = JSONObject().apply {
                            put("matchId", it.id)
                            put("sportType", 1)

                            val lotteryInfoList = p.lotteryInfoList
                            if (lotteryInfoList.isNullOrEmpty()) return@forEach
                            // If more than one type were selected, later put calls would overwrite
                            // lotteryType, res and oddsData, so the last selected type wins.
                            lotteryInfoList.forEach lottery@{ list ->
                                if (!list.select) return@lottery
                                put("lotteryType", list.lotteryType)

                                val lotteryResList = list.lotteryResList!!

                                var result = ""
                                var odds = ""
                                // Joins the selected results with commas, and the odds only for
                                // results that have odds. For example, "胜"@1.85 and "平" without
                                // odds give res "胜,平" and oddsData "1.85", so the two strings can
                                // differ in length.
                                lotteryResList.forEach loop@{ res ->
                                    if (!res.select) return@loop
                                    result += res.resInfo + ","

                                    if (!res.odds.isNullOrEmpty()) {
                                        odds += res.odds + ","
                                    }
                                }

                                if (result.isNotEmpty()) {
                                    result = result.substring(0, result.length - 1)
                                    put("res", result)
                                }

                                if (odds.isNotEmpty()) {
                                    odds = odds.substring(0, odds.length - 1)
                                    put("oddsData", odds)
                                }
                            }
                        }
                        arrayList.put(jsonObject)
                    }
                }
            }

            body.put("recommendRess", arrayList)
            body.put("userType", type)
            // Signed over the finished body; no keys may be added after this.
            val sign = SignUtils.getSign(body.toString(), "sign")

            // The loading dialog is closed on both outcomes. On success the flow moves on through
            // Router.showPublishSuccessFragment, and a failure closes the dialog without showing
            // any message.
            lifecycleScope.launch {
                kotlin.runCatching {
                    showLoading("正在发布")
                    apiService.publish(body, sign).responseData()
                }.onSuccess {
                    dismissLoadingExt()
                    Router.showPublishSuccessFragment()
                }.onFailure {
                    dismissLoadingExt()
                }
            }
        }

        /**
         * Builds a text summary for each match, headed "第N场" with N starting at 1, and opens the
         * share board with it. Blocks are separated by a dashed line, but the last match gets
         * neither the separator nor a trailing newline.
         */
        fun goShare() {
            val sb = StringBuilder()
            val datas = mPublishPreOrderAdapter.data
            for ((position, itemBean) in datas.withIndex()) {

                val pos = StringBuilder()
                pos.append("第${position + 1}场\n")
                val numJc = itemBean.numJc

                if (!numJc.isNullOrEmpty())
                    pos.append("竞彩编号:" + itemBean.numJc + "\n")

                val parentList = itemBean.lotteryInfoParentList

                if (parentList.isNullOrEmpty()) {
                    val numBd = itemBean.numBd
                    if (!numBd.isNullOrEmpty())
                        pos.append("北单编号:" + itemBean.numBd + "\n")

                    val numJc = itemBean.numJc

                    if (numJc.isNullOrEmpty()) {
                        pos.append("北单胜负\n")
                    } else {
                        pos.append("竞彩胜平负\n")
                    }

                    pos.append("主队:" + itemBean.homeShortNameZh + " VS 客队:" + itemBean.awayShortNameZh + "\n")
                    val resultStr = itemBean.resultStr
                    val split = resultStr.split(",")
                    if (split.isEmpty()) continue
                    val split1 = itemBean.resultOddsData.split(",")
                    val result = if (split[0] == "主胜") {
                        if (split1[0].isNullOrEmpty()) "胜" else "胜@" + split1[0]
                    } else if (split[0] == "客胜") {
                        if (split1[0].isNullOrEmpty()) "负" else "负@" + split1[0]
                    } else {
                        if (split1[0].isNullOrEmpty()) "平" else "平@" + split1[0]
                    }

                    if (position == datas.size - 1) {
                        pos.append("购彩结果:$result")
                    } else {
                        pos.append("购彩结果:$result"+"\n")
                        pos.append("-------------------\n")
                    }

                } else {
                    parentList.forEach { parent ->
                        val lotteryInfoList = parent.lotteryInfoList
                        if (lotteryInfoList.isNullOrEmpty()) return

                        // Each selected type in each row writes its own block, repeating the 北单
                        // number and the team line before its results.
                        lotteryInfoList.forEach lottery@{ list ->
                            if (!list.select) return@lottery

                            val numBd = itemBean.numBd
                            if (!numBd.isNullOrEmpty())
                                pos.append("北单编号:" + itemBean.numBd + "\n")

                            pos.append(list.typeName + "\n")
                            pos.append("主队:" + itemBean.homeShortNameZh + " VS 客队:" + itemBean.awayShortNameZh + "\n")

                            val lotteryResList = list.lotteryResList!!
                            var result = ""
                            lotteryResList.forEach loop@{ res ->
                                if (!res.select) return@loop

                                result += if (res.odds.isNullOrEmpty()) {
                                    res.resInfo + ","
                                } else {
                                    res.resInfo + "@" + res.odds + ","
                                }
                            }

                            // The trailing comma is dropped, and the separator is only written
                            // when this is not the last match.
                            if (result.isNotEmpty()) {
                                if (position == datas.size - 1) {
                                    result = result.substring(0, result.length - 1)
                                    pos.append("购彩结果:$result")
                                } else {
                                    result = result.substring(0, result.length - 1)
                                    pos.append("购彩结果:$result"+"\n")
                                    pos.append("-------------------\n")
                                }
                            }
                        }
                    }
                }
                sb.append(pos)
            }

            // Opens the share board with four targets and the page indicator hidden; the callback
            // is attached after open is called.
            ShareAction(mActivity as Activity).apply {
                val shareBoardConfig = ShareBoardConfig()
                shareBoardConfig.setIndicatorVisibility(false)
                setDisplayList(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SINA
                ).withText(sb.toString()).open(shareBoardConfig)
                setCallback(goShareCallback(this@ProxyClick))
            }
        }

        /**
         * Posts an empty signed body; the response is collected but ignored, and errors are
         * swallowed by runCatching.
         */
        fun shareResult() {
            val body = JSONObject()

            val sign = SignUtils.getSign(body.toString(), "sign")

            lifecycleScope.launch {
                kotlin.runCatching {
                flow {
                    emit(apiService.shareResult(body, sign).responseData())
                }.collect {
                }
                }
            }
        }
    }
}
