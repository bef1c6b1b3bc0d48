package com.example.personalcenter.ui

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.example.arouter.arouter.BECOME_FAN_FRAGMENT
import com.example.arouter.bean.BaseBean
import com.example.arouter.bean.BottomMultiBean
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.globle_data.getLogOut
import com.example.arouter.widget.BottomMultiListView
import com.example.framework.api.ball_fans_share
import com.example.framework.api.get_lottery_res_infos
import com.example.framework.api.publish_order_scheme
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.onFlow.OnFlowCreator
import com.example.framework.net_work.onFlow.exception.ResultException
import com.example.personalcenter.R
import com.example.personalcenter.adapter.PublishPreOrderAdapter
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem.LotteryInfoParent
import com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem.LotteryInfoParent.LotteryInfo.LotteryRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The pre-order calls of [PublishPreOrderFragment], on the API host's Retrofit service: the signed JSON is posted
 * with its sign, and the answer comes back in the API's envelope.
 */
object PreOrderApiService {
    /** The play types of the matches ("ids"), each with its results and odds. */
    suspend fun getLotteryResInfoList(params: JSONObject, sign: String): BaseBean<ArrayList<LotteryInfoParent>> =
        post(get_lottery_res_infos, params, sign)

    suspend fun publish(body: JSONObject, sign: String): BaseBean<Any> = post(publish_order_scheme, body, sign)

    suspend fun shareResult(body: JSONObject, sign: String): BaseBean<Any> = post(ball_fans_share, body, sign)

    private suspend inline fun <reified T> post(url: String, json: JSONObject, sign: String): BaseBean<T> {
        val body = JSONObject(json.toString()).put("sign", sign).toString()
        val raw = OnFlowCreator.restService.postRaw(url, body.toRequestBody("application/json;charset=utf-8".toMediaType()))
        return Gson().fromJson(raw, object : TypeToken<BaseBean<T>>() {}.type)
    }
}

internal val apiService = PreOrderApiService

/** The data of a successful answer; any other code throws with the server's message (401 logs out first). */
fun <T> BaseBean<T>.responseData(): T? {
    if (code == 200) return data
    if (code == 401) getLogOut(AppGlobals.getApplication())
    throw ResultException(code.toString(), msg)
}

fun Fragment.showLoading(message: String) = showLoadingDialog(message)

fun Fragment.dismissLoadingExt() = dismissLoadingDialog()

/** The result sheet's choice: a result is selected when its label (resInfo, or resInfo@odds) was chosen. */
internal fun bottomResultClickListener(list: List<LotteryRes>, fragment: PublishPreOrderFragment, item: PreOrderBeanItem) =
    object : BottomMultiListView.ClickListener {
        override fun confirmResult(contentList: MutableList<BottomMultiBean>) {
            val chosen = contentList.map { it.content }
            list.forEach { it.select = (if (it.odds.isNullOrEmpty()) it.resInfo else it.resInfo + "@" + it.odds) in chosen }
            (fragment.mDatabind?.rvPreOrder?.adapter as? PublishPreOrderAdapter)?.setData(fragment.mCurFirstPosition, item)
        }
    }

/** "Become a fan first": the confirm button opens the fan quiz. */
internal fun verifyCallback(fragment: PublishPreOrderFragment): () -> Unit = {
    ARouter.getInstance().build(BECOME_FAN_FRAGMENT).startNavigation(fragment)
}

/** A finished share is reported to the server. */
internal fun goShareCallback(click: PublishPreOrderFragment.ProxyClick) = object : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {}
    override fun onResult(platform: SHARE_MEDIA) = click.shareResult()
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {}
    override fun onCancel(platform: SHARE_MEDIA) {}
}

object Router {
    /** The "published" dialog over the top screen. */
    fun showPublishSuccessFragment() {
        val activity = ActivityUtils.getTopActivity() ?: return
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(PublishSuccessDialogView(activity)).show()
    }
}

class PublishSuccessDialogView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_pre_order_success

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
