/*
 * Loads the user's own arena records, shows them in a selectable list, narrows the list from
 * search events and posts the chosen records over EventBus before leaving. getData fills mDatas,
 * the master list, and hands it to the adapter. searchResult swaps the adapter to a subset of
 * mDatas, and because both lists hold the same record objects, select flags survive filtering. The
 * view model's selectedNum, isAll and selectedTxt hold the selection state, which the item click
 * handler and ProxyClick keep in step.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.R
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.GroupSearchBean
import com.example.arouter.ext.errorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.annotation.BindEventBus
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.GroupChatRingAdapter
import com.example.personalcenter.viewmodel.GroupChatRingViewModel
import com.example.personalcenter.databinding.FragmentGroupChatRingBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@BindEventBus
class GroupChatRingFragment : BaseVmDbFragment<GroupChatRingViewModel, FragmentGroupChatRingBinding>() {
    private val mGroupChatRingAdapter by lazy { GroupChatRingAdapter() }
    /**
     * Master copy of every loaded record. Searches filter from it, and goSend reads selections
     * from it, so records hidden by a search still count.
     */
    val mDatas = arrayListOf<GroupChatRingBean.Data>()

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

    private fun initRecycler() {
        mDatabind!!.rvRing.init(LinearLayoutManager(mActivity), mGroupChatRingAdapter)
        // The count is adjusted before the flag flips, so the branch reads the state from before
        // the click. For example, with 2 selected and 3 shown, tapping an unselected item gives 3,
        // which equals data.size, so isAll becomes true.
        mGroupChatRingAdapter.setNbOnItemClickListener { adapter, view, position ->
            val data = mGroupChatRingAdapter.data
            val groupRingBean: GroupChatRingBean.Data = data[position]
            var selectedNum = mViewModel.selectedNum.get()
            if (groupRingBean.select) {
                mViewModel.selectedNum.set(--selectedNum)
            } else {
                mViewModel.selectedNum.set(++selectedNum)
            }
            if (selectedNum == data.size) {
                mViewModel.isAll.set(true)
            } else {
                mViewModel.isAll.set(false)
            }
            mViewModel.selectedTxt.set("已选${selectedNum}项")
            groupRingBean.select = !groupRingBean.select
            // Writes the toggled record back at the same position so only that row redraws.
            mGroupChatRingAdapter.setData(position, groupRingBean)
        }
    }


    private fun getData() {
        val param = JSONObject()
        param.put("page", 1)
        // A single request with pageSize 5000 is meant to fetch every record at once; no further
        // pages are requested.
        param.put("pageSize", 5000)

        // The sign is computed over the exact JSON string sent as the body, so param must not
        // change after this line.
        val sign = SignUtils.getSign(param.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/arena/getMySelfArenaRecord").addAll(param.toString()).add("sign", sign)
                .toParser(object : ResponseParser<GroupChatRingBean>() {}).awaitResult {
                    mDatas.clear()
                    mDatas.addAll(it.list)
                    mGroupChatRingAdapter.setList(mDatas)
                    // An empty or null result hides the bottom bar and shows the empty layout
                    // instead of the list.
                    if (it.list.isNullOrEmpty()) {
                        mViewModel.bottomIsVisible.set(false)
                        mGroupChatRingAdapter.setEmptyView(R.layout.layout_empty)
                    } else {
                        mViewModel.bottomIsVisible.set(true)
                    }
                }.onFailure { toast(it.errorMsg) }
        }

    }

    inner class ProxyClick {
        fun allSelectedChange() {
            val data = mGroupChatRingAdapter.data
            // Snapshot of isAll before it is flipped below. Only the shown records change; the
            // count covers all selected records in mDatas.
            val isAll = mViewModel.isAll.get()
            // Every shown record takes the opposite of the snapshot. For example, when isAll is
            // false, all shown records become selected.
            for (index in data.indices) {
                data[index].select = !isAll
            }
            val selectedNum = mDatas.count { it.select }
            mViewModel.selectedNum.set(selectedNum)
            mViewModel.selectedTxt.set("已选${selectedNum}项")
            mViewModel.isAll.set(!isAll)
            mGroupChatRingAdapter.notifyDataSetChanged()
        }

        fun goSend() {
            // Sending is refused while nothing is selected. Otherwise the selected records are
            // gathered from mDatas, not from the filtered adapter list.
            if (mViewModel.selectedNum.get() == 0) {
                toast("请先选择擂台")
                return
            }
            val data = mDatas
            val select = ArrayList<GroupChatRingBean.Data>()
            for (index in data.indices) {
                val datum = data[index]
                if (datum.select) {
                    select.add(datum)
                }
            }
            // Posts a new GroupChatRingBean that holds only the selected records, then closes
            // through the parent GroupChatMineFragment.
            EventBus.getDefault()
                .post(GroupChatRingBean(list = select))
            (parentFragment as GroupChatMineFragment).pop()
        }


    }

    /**
     * Called on the main thread for each posted GroupSearchBean. Null or empty content restores
     * the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(groupSearchBean: GroupSearchBean) {
        val content = groupSearchBean.content
        if (content.isNullOrEmpty()) {
            mGroupChatRingAdapter.setList(mDatas)
            return
        }
        // Filters the full list kept in mDatas, so each search starts from all records rather
        // than the previous result.
        val data = mDatas
        if (data.isEmpty()) {
            return
        }
        val select = ArrayList<GroupChatRingBean.Data>()
        data.forEach {
            val competitionName = it.competitionName
            val homeTeamName = it.homeTeamName
            val awayTeamName = it.awayTeamName
            // A record matches when its competition, home team or away team name contains the
            // text. Kotlin's contains is case-sensitive by default.
            if (competitionName.contains(content) || homeTeamName.contains(content) || awayTeamName.contains(
                    content
                )
            ) {
                select.add(it)
            }
        }
        mGroupChatRingAdapter.setList(select)
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
