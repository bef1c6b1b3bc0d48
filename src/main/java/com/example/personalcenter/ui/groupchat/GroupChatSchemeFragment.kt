/*
 * Shows a selectable list of the user's recent expert recommendation schemes, lets the user pick
 * some, and sends the picks to other components over EventBus. getData fills mDatas from one
 * signed POST and hands it to the adapter. mDatas stays the full list while searchResult swaps the
 * adapter to filtered subsets of it. Row clicks and the select-all action in ProxyClick keep
 * selectedNum, selectedTxt and isAll in the view model in step with each item's select flag.
 * goSend reads the selected items from mDatas, posts them as a SchemeBean and pops the parent
 * GroupChatMineFragment.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.arouter.bean.GroupSearchBean
import com.example.arouter.bean.SchemeBean
import com.example.arouter.ext.errorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.utils.MyDateUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.arouter.parser.ResponseParser
import com.example.personalcenter.adapter.GroupChatSchemeAdapter
import com.example.personalcenter.databinding.FragmentGroupChatSchemeBinding
import com.example.personalcenter.viewmodel.GroupChatSchemeViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@BindEventBus
class GroupChatSchemeFragment : BaseVmDbFragment<GroupChatSchemeViewModel, FragmentGroupChatSchemeBinding>() {

    private val mGroupChatSchemeAdapter by lazy { GroupChatSchemeAdapter() }
    /**
     * Full list from the last successful load. Only getData replaces it, so search, sending and
     * select-all counting always read the unfiltered items.
     */
    val mDatas = mutableListOf<SchemeBean.Data>()

    inner class ProxyClick {
        //全选
        fun allSelectedChange() {
            val data = mGroupChatSchemeAdapter.data
            // The old isAll value decides the new state: every shown item is set to its opposite,
            // and the count covers all selected items in mDatas.
            val isAll = mViewModel.isAll.get()!!
            data.forEach {
                it.select = !isAll
            }
            val num = mDatas.count { it.select }
            mViewModel.selectedNum.set(num)
            mViewModel.selectedTxt.set("已选${num}项")
            mViewModel.isAll.set(!isAll)
            mGroupChatSchemeAdapter.notifyDataSetChanged()
        }

        //发送
        fun goSend() {
            // When the count is zero, nothing is posted and the page stays open. The count comes
            // from the view model, not from scanning the list.
            if (mViewModel.selectedNum.get() == 0) {
                "请先选择方案".toast()
                return
            }
            // Walks mDatas rather than the adapter, so items selected before a search narrowed the
            // list are still sent.
            val data = mDatas
            val arrayList = mutableListOf<SchemeBean.Data>()
            for (datum in data) {
                if (datum.select) {
                    arrayList.add(datum)
                }
            }
            EventBus.getDefault()
                .post(
                    SchemeBean(
                        list = arrayList
                    )
                )
            (parentFragment as GroupChatMineFragment).pop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.viewModel = mViewModel
        mDatabind!!.click = ProxyClick()
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        getData()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }


    private fun initRecycler() {
        mDatabind!!.rvScheme.init(LinearLayoutManager(mActivity), mGroupChatSchemeAdapter)

        mGroupChatSchemeAdapter.setNbOnItemClickListener { adapter, view, position ->
            val data = mGroupChatSchemeAdapter.data
            // The count is adjusted from the item's old select flag, which is flipped only
            // afterwards. For example, with selectedNum 2 and three rows shown, clicking an
            // unselected row gives 3, which equals data.size, so isAll becomes true and the text
            // reads 已选3项.
            var num = mViewModel.selectedNum.get()!!
            val bean = data[position]
            if (bean.select) {
                num -= 1
                mViewModel.selectedNum.set(num)
            } else {
                num++
                mViewModel.selectedNum.set(num)
            }
            // isAll compares against the rows currently shown, which after a search can be fewer
            // than mDatas.
            if (num == data.size) {
                mViewModel.isAll.set(true)
            } else {
                mViewModel.isAll.set(false)
            }
            mViewModel.selectedTxt.set("已选${num}项")
            bean.select = !bean.select
            // Writes the toggled bean back at its position so that row is redrawn.
            mGroupChatSchemeAdapter.setData(position, bean)
        }
    }

    private fun getData() {
        val param = JSONObject().apply {
            // A single page of up to 5000 items is requested, and no further pages are fetched.
            put("page", 1)
            put("pageSize", 5000)
        }
        // The sign is computed from the same param string that addAll sends, and it is added as a
        // separate field.
        val sign = SignUtils.getSign(param.toString(), "sign")
        lifecycleScope.launch {
            RxHttp
                .postJson("/app/expert/getUserActionExpertRecommendRecently")
                .addAll(param.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<SchemeBean>() {})
                .awaitResult {
                    // On success mDatas is replaced wholesale. When the returned list is null or
                    // empty, the bottom bar is hidden and the empty layout is shown. On failure,
                    // only the error text is shown and mDatas keeps its previous items.
                    mDatas.clear()
                    mDatas.addAll(it.list)
                    mGroupChatSchemeAdapter.setList(mDatas)
                    if (it.list.isNullOrEmpty()) {
                        mViewModel.bottomIsVisible.set(false)
                        mGroupChatSchemeAdapter.setEmptyView(com.example.arouter.R.layout.layout_empty)
                    } else {
                        mViewModel.bottomIsVisible.set(true)
                    }
                }.onFailure {
                    it.errorMsg.toast()
                }
        }
    }


    /**
     * Runs on the main thread for each GroupSearchBean posted while this fragment is subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(groupSearchBean: GroupSearchBean) {
        val content = groupSearchBean.content
        // A null or empty query restores the full list.
        if (content.isNullOrEmpty()) {
            mGroupChatSchemeAdapter.setList(mDatas)
            return
        }
        val data = mDatas
        // With nothing loaded, the adapter is left unchanged.
        if (data.isNullOrEmpty()) return
        val arrayList = mutableListOf<SchemeBean.Data>()
        for (i in data.indices) {
            val bean = data[i]
            //推荐内容
            val info = bean.expertRecommendInfo
            //比赛队名称
            var groupName = ""
            val item = bean.item
            if (!item.isNullOrEmpty()) {
                val match = item[0].match
                // The label is built from the first item's match. Type 1 uses the football data
                // and type 2 the basketball data, giving the MM-dd date, competition name, " | ",
                // home VS away, then the HH:mm time. Any other type keeps groupName empty, so only
                // the title can match.
                if (match.matchSportType == 1) {
                    val football = match.football
                    groupName =
                        "${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")}${football.competitioName} | ${football.homeName}VS${football.awayName} ${
                            MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")
                        }"
                } else if (match.matchSportType == 2) {
                    val basketball = match.basketball
                    groupName =
                        "${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")}${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} ${
                            MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")
                        }"
                }
            }
            // Matching is a case-sensitive substring test on the title or the label. The title
            // test is false when info or its title is null.
            if (info?.recommendTitle?.contains(content) == true ||
                groupName.contains(content)
            ) {
                arrayList.add(bean)
            }
        }
        // The filtered list is shown without touching mDatas or any select flags.
        mGroupChatSchemeAdapter.setList(arrayList)
    }


}
