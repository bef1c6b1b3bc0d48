/*
 * Requests the pre-order once per view creation and spreads the response over the header TextViews
 * and the match list. The id body is signed and sent as the same string, and isPreShare only
 * chooses the endpoint. Failures are toasted and leave the layout's defaults in place.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.MyDateUtils
import com.example.framework.api.share_pre_order_details
import com.example.framework.api.view_pre_order_details
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.PreOrderDetailsAdapter
import com.example.personalcenter.databinding.FragmentPreOrderDetailsBinding
import com.example.personalcenter.viewmodel.PreOrderDetailsViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * A pre-order's details: its type, scheme, the author's recent record and streak, the views and
 * one row per match. Callers pass preOrderId and isPreShare (a shared pre-order is read through
 * share_pre_order_details, a published one through view_pre_order_details).
 */
class PreOrderDetailsFragment : BaseVmDbFragment<PreOrderDetailsViewModel, FragmentPreOrderDetailsBinding>() {
    private val mPreOrderDetailsAdapter: PreOrderDetailsAdapter by lazy { PreOrderDetailsAdapter() }

    inner class ProxyClick {
        fun back() {
            pop()
        }

        fun goShare() {
            // Bound by the layout; no share target for a single pre-order is named in the code.
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        // The adapter is attached before getData so that the list is ready to receive the rows.
        mDatabind!!.recyclerView.init(LinearLayoutManager(mActivity), mPreOrderDetailsAdapter)
        getData()
    }

    private fun getData() {
        // Missing arguments fall back to an empty id and to false, which selects
        // view_pre_order_details.
        val preOrderId = arguments?.getString("preOrderId") ?: ""
        val isPreShare = arguments?.getBoolean("isPreShare") ?: false
        val body = JSONObject()
        body.put("id", preOrderId)
        // The sign is computed over the exact string addAll sends, so the body must not change
        // between these steps.
        val sign = SignUtils.getSign(body.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson(if (isPreShare) share_pre_order_details else view_pre_order_details)
                .addAll(body.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<PreorderBean.Data>() {})
                .awaitResult {
                    val info = it.expertRecommendInfo
                    val statistics = it.expertUserInfo.userRecommendStatistics
                    mDatabind?.tvPreType?.text = info.lotteryTypeName
                    // createTime arrives as text and is parsed as a Long of milliseconds; a
                    // non-numeric value throws inside this callback.
                    mDatabind?.tvDate?.text = MyDateUtils.millis2String(info.createTime.toLong(), "yyyy-MM-dd HH:mm")
                    // bugTotal is the number the views label shows.
                    mDatabind?.tvViews?.text = info.bugTotal.toString()
                    mDatabind?.tvRecentRecord?.text = statistics.lastRecommendRes
                    mDatabind?.tvEventRed?.text = statistics.tagContinuity
                    // A null item list is replaced by an empty one before it reaches setList.
                    mPreOrderDetailsAdapter.setList(it.item ?: listOf())
                }.onFailure {
                    toast(it.getErrorMsg())
                }
        }
    }
}
