/*
 * Lists the user's published preorder items so they can be picked and shared into a group chat.
 * After lazy init, getData loads everything into mDatas, which is the master list, and shows it in
 * the adapter. Search text arriving over EventBus swaps the adapter's list for a filtered subset
 * of mDatas, but it never shrinks mDatas. The select flags are set through the adapter's items and
 * read back from mDatas when counting and sending. ViewModel fields hold the count, label,
 * select-all and bottom-bar state that the bound layout shows.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.arouter.bean.GroupSearchBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.MyDateUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.GroupChatPreorderAdapter
import com.example.personalcenter.databinding.FragmentGroupChatPreorderBinding
import com.example.personalcenter.viewmodel.GroupChatPreorderViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@BindEventBus
class GroupChatPreorderFragment : BaseVmDbFragment<GroupChatPreorderViewModel, FragmentGroupChatPreorderBinding>() {
    internal val mGroupChatPreorderAdapter by lazy { GroupChatPreorderAdapter() }
    /**
     * This is the full last fetched list: filtering, counting in allSelectedChange and goSend all
     * read from it.
     */
    internal val mDatas = mutableListOf<PreorderBean.Data>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist here, because `!!` throws if it does not.
        mDatabind!!.viewModel = mViewModel
        mDatabind!!.click = ProxyClick()
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Loading waits for lazy init, not onViewCreated.
        getData()
    }

    //初始化RecyclerView
    private fun initRecycler() {
        mDatabind!!.rvPreOrder.init(LinearLayoutManager(mActivity), mGroupChatPreorderAdapter)
        mGroupChatPreorderAdapter.setNbOnItemClickListener { _, _, i ->
            val data = mGroupChatPreorderAdapter.data
            // The counter changes before bean.select flips, so the branch reads the old state. For
            // example, with 3 shown items, 2 selected, tapping the third gives 3, which equals
            // data.size, so isAll turns true.
            var selectedNum = mViewModel.selectedNum.get()
            val bean = data[i]
            if (bean.select) {
                selectedNum--
                mViewModel.selectedNum.set(selectedNum)
            } else {
                selectedNum++
                mViewModel.selectedNum.set(selectedNum)
            }
            // data.size is the adapter's current list, which may be a filtered subset.
            if (selectedNum == data.size) {
                mViewModel.isAll.set(true)
            }else{
                mViewModel.isAll.set(false)
            }
            mViewModel.selectedTxt.set("已选${selectedNum}项")
            bean.select = !bean.select
            // Redraws only the tapped row with its flipped flag.
            mGroupChatPreorderAdapter.setData(i, bean)


        }
    }

    /**
     * 请求数据
     */
    private fun getData(){
        val obj = JSONObject()
        obj.put("page", 1)
        // Asks for page 1 with a size of 5000 to fetch the whole list in one request; there is no
        // paging.
        obj.put("pageSize", 5000)
        // The sign is computed from the same JSON string that is sent as the body.
        val sign = SignUtils.getSign(obj.toString(), "sign")
        // lifecycleScope cancels the request when the fragment's lifecycle ends.
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/getMyPublishForChatShare")
                    .addAll(obj.toString())
                    .add("sign", sign)
                    .toParser(object : ResponseParser<PreorderBean>() {})
                    .awaitResult {
                        // Replaces earlier contents, so a reload drops the previous items and
                        // their selections.
                        mDatas.clear()
                        mDatas.addAll(it.list)
                        mGroupChatPreorderAdapter.setList(mDatas)
                        val list = it.list
                        // An empty result hides the bottom bar and shows the shared empty layout.
                        if (list.isNullOrEmpty()) {
                            mViewModel.bottomIsVisible.set(false)
                            mGroupChatPreorderAdapter.setEmptyView(com.example.arouter.R.layout.layout_empty)

                        } else {
                            mViewModel.bottomIsVisible.set(true)
                        }
                    }
                    .onFailure {
                        // On failure only a toast appears, and mDatas and the adapter keep their
                        // old contents.
                        toast(it.getErrorMsg())
                    }
        }

    }
    //接收搜索结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(groupSearchBean: GroupSearchBean) {
        val content = groupSearchBean.content
        if (content.isNullOrEmpty()) {
            mGroupChatPreorderAdapter.setList(mDatas)
        } else {
            // Filters the full list in mDatas, so each search starts from all items;
            // empty content restores mDatas.
            val data = mDatas
            // If nothing is loaded yet, the adapter is left as it is.
            if (data.isNullOrEmpty()) return
            val mData= mutableListOf<PreorderBean.Data>()
            data.forEachIndexed { _, t ->
                val item = t.item
                if (item.isNullOrEmpty()) return@forEachIndexed
                // A Data entry is kept once if any of its matches' text contains the search
                // string; the break stops duplicates.
                for (s in item) {
                    val match = s.match
                    var matchInfo = ""
                    // Only sport types 1 and 2 build text. Other types leave it empty, and an
                    // empty string never contains the non-empty search content.
                    when(match.matchSportType){
                        1->{//足球
                            val football = match.football
                            // The timestamp is read as milliseconds, and the text is laid out as
                            // `<MM-dd><competition> | <home>VS<away> <HH:mm>`.
                            matchInfo =MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")
                                .plus(football.competitioName)
                                .plus(" | ")
                                .plus(football.homeName)
                                .plus("VS")
                                .plus(football.awayName)
                                .plus(" ")
                                .plus(MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm"))
                        }
                        2->{//篮球
                            val basketball = match.basketball
                            matchInfo =MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")
                                 .plus(basketball.competitioName)
                                .plus(" | ")
                                .plus(basketball.homeName)
                                .plus("VS")
                                .plus(basketball.awayName)
                                .plus(" ")
                                .plus(MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm"))
                        }
                    }
                    // This is a plain case-sensitive substring test.
                    if (matchInfo.contains(content)) {
                        mData.add(t)
                        break
                    }
                }
            }
            // The adapter now shows the subset, while mDatas stays complete.
            mGroupChatPreorderAdapter.setList(mData)
        }
    }

    override fun immersionBarEnabled() = false


    /**
     * Bound to the layout as its click handler in onViewCreated.
     */
    inner class ProxyClick {
        fun allSelectedChange() {
            val data = mGroupChatPreorderAdapter.data
            val isAll = mViewModel.isAll.get()
            // Every shown item takes the opposite of the old isAll; the count covers all selected
            // items in mDatas.
            data.forEachIndexed { _, t ->
                t.select=!isAll
            }
            // For example, if mDatas has 5 items, 2 are shown, and 1 hidden item is already
            // selected, select-all gives 2 + 1 = 3.
            val selectedNum = mDatas.count { it.select }
            mViewModel.selectedNum.set(selectedNum)
            mViewModel.selectedTxt.set("已选${selectedNum}项")
            mViewModel.isAll.set(!isAll)
            // Every row may have changed, so the whole list is redrawn.
            mGroupChatPreorderAdapter.notifyDataSetChanged()

        }
        fun goSend() {
            // Checks the stored counter rather than recounting mDatas.
            if (mViewModel.selectedNum.get() ==0 ) {
                toast("请先选择预购方案")
                return
            }
            // Reads from mDatas, so selected items hidden by the current filter are still sent.
            val data = mDatas
            val list = mutableListOf<PreorderBean.Data>()
            data.forEachIndexed { _, t ->
                if (t.select)list.add(t)
            }
            //发送数据给换到分享页面
            EventBus.getDefault().post(PreorderBean(list = list))
            (parentFragment as GroupChatMineFragment).pop()


        }
    }

    /**
     * Returns false, so this fragment does not consume back presses.
     */
    override fun onBackPressedSupport() = false
}
