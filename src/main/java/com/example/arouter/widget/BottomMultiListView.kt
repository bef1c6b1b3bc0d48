/*
 * Bottom-sheet XPopup that lists the given beans with checkboxes and lets the user tick several. A
 * row tap flips that item's select flag and redraws the list. The confirm button collects the
 * ticked items and hands them to the listener set through setClickListener. An empty selection is
 * refused with a toast.
 */
package com.example.arouter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.bean.BottomMultiBean
import com.example.arouter.ext.init
import com.example.arouter.ext.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 底部多选弹框
 */
@Suppress("NAME_SHADOWING")
class BottomMultiListView(
    context: Context,
    val title: String = "选择",
    val contentList: MutableList<BottomMultiBean>
) : BottomPopupView(context) {

    /**
     * Null until setClickListener is called; because it is invoked with a safe call, confirming
     * with no listener only dismisses.
     */
    private var mClickListener: ClickListener? = null
    private val mBottomAdapter by lazy {
        BottomMultiAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_bottom_multi_list

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener {
                returnData()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RecyclerView>(R.id.rvContent)
            .init(LinearLayoutManager(context), mBottomAdapter)
        mBottomAdapter.setList(contentList)
        mBottomAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mBottomAdapter.getItem(position)
            // Only the flag changes here; notifyDataSetChanged makes convert re-run, so each
            // checkbox shows its item's new select value.
            item.select = !item.select
            mBottomAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Caps the sheet at 60% of screen height, e.g. a 2000 px screen gives 1200.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .6f).toInt()


    private fun returnData() {
        // Keeps the adapter's items whose select is true, in list order, e.g. rows 1 and 3 ticked
        // out of three yields those two.
        val data = mBottomAdapter.data
        val result = mutableListOf<BottomMultiBean>()
        data.forEach {
            if (it.select) {
                result.add(it)
            }
        }
        // With nothing ticked the popup stays open and the listener is not called; otherwise it
        // dismisses first, then notifies.
        if (result.isEmpty()) {
            toast("请至少选择一项")
            return
        }
        dismiss()
        mClickListener?.confirmResult(result)
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class BottomMultiAdapter :
        BaseQuickAdapter<BottomMultiBean, BaseViewHolder>(R.layout.item_bottom_multi) {
        override fun convert(holder: BaseViewHolder, item: BottomMultiBean) {
            holder.getView<CheckBox>(R.id.cbSelect).run {
                // The checkbox ignores its own taps, so the tap reaches the row's item click
                // listener and select stays the only source of its checked state.
                isClickable = false
                isChecked = item.select
            }
            holder.getView<TextView>(R.id.tvContent).text = item.content
        }
    }

    interface ClickListener {
        fun confirmResult(contentList: MutableList<BottomMultiBean>)
    }

    fun setClickListener(clickListener: ClickListener): BottomMultiListView {
        this.mClickListener = clickListener
        return this
    }
}
