/*
 * Loads the activity list when the view is created and lets a tap on a row claim it. A claim posts
 * a signed id body to /app/activity/info, shows a reward popup built from the tapped item, and
 * then reloads the list so the rows show the server's current state. Both requests run in
 * lifecycleScope and report failures as toasts.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.data.PersonalActivitiesBeans
import com.example.personalcenter.data.PersonalActivitiesBeansItem
import com.example.personalcenter.databinding.FragmentPersonalActivitiesBinding
import com.example.personalcenter.viewmodel.PersonalActivitiesViewModel
import com.example.personalcenter.widget.ActivityRewardDialogView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 活动：活动列表，点击未领取的活动领取礼包
 */
class PersonalActivitiesFragment :
    BaseVmDbFragment<PersonalActivitiesViewModel, FragmentPersonalActivitiesBinding>() {

    /**
     * Created lazily on first use in onViewCreated, then shared by the list, click and claim code.
     */
    private val mAdapter by lazy { PersonalActivitiesAdapterFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = ProxyClick()
        mDatabind?.rvActivities?.init(LinearLayoutManager(mActivity), mAdapter)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Only rows whose userId is the string "0" are claimed; a tap on any other row does
            // nothing.
            if (item.userId == "0") claim(item)
        }
        getActivities()
    }

    private fun getActivities() {
        lifecycleScope.launch {
            RxHttp.get("/app/activity/list")
                .toParser(object : ResponseParser<PersonalActivitiesBeans>() {})
                .awaitResult { mAdapter.setList(it) }
                .onFailure { toast(it.getErrorMsg()) }
        }
    }

    private fun claim(item: PersonalActivitiesBeansItem) {
        val json = JSONObject()
        json.put("id", item.id)
        // The signature is taken over the same JSON string that addAll sends as the body.
        val sign = SignUtils.getSign(json.toString(), "sign")
        showLoadingDialog()
        lifecycleScope.launch {
            RxHttp.postJson("/app/activity/info")
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    dismissLoadingDialog()
                    // The popup shows the tapped item's name and rewardData rather than the
                    // response, and it is destroyed when dismissed.
                    XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .asCustom(ActivityRewardDialogView(mActivity, item.activityName, item.rewardData))
                        .show()
                    // The list is fetched again only after a successful claim; on failure it is
                    // left as it was.
                    getActivities()
                }
                .onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    inner class ProxyClick {
        fun back() {
            pop()
        }
    }
}
