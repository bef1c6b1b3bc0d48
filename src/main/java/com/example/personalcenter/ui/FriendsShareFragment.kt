/*
 * Shows a share screen that sends a download web page through the Umeng share board and then
 * reports a completed share to the backend. onViewCreated hands the view model and a ProxyClick
 * instance to the data binding. ProxyClick's share builds the link card and opens the board. A
 * successful share result triggers a signed POST carrying the cached user id. Errors and server
 * replies are shown as toasts.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.databinding.FragmentFriendsShareBinding
import com.example.personalcenter.viewmodel.FriendsShareViewModel
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FriendsShareFragment : BaseVmDbFragment<FriendsShareViewModel, FragmentFriendsShareBinding>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(false)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mDatabind is nullable, so both bindings are skipped when no binding exists.
        mDatabind?.viewmodel = mViewModel
        mDatabind?.click = ProxyClick()

    }

    inner class ProxyClick {

        fun back() {
            pop()
        }

        fun share() {
            startShare("")
        }

        /* 开始分享 */
        private fun startShare(content: String){
            val action = ShareAction(mActivity)

            // The shared link is the H5 base URL with the download page path appended.
            val umweb = UMWeb(baseUrlH5() + "ball-down/index")

            val uMImage = UMImage(mActivity,com.example.arouter.R.drawable.ic_launcher)
            umweb.setThumb(uMImage)
            umweb.title = "球迷帮"
            umweb.description = "球迷帮，专业的体育数据服务平台；火爆的体育老司机社区，一起聊球嗨翻天！"

            val shareBoardConfig = ShareBoardConfig()
            // Hides the page indicator on the share board.
            shareBoardConfig.setIndicatorVisibility(false)

            // The board offers only WeChat, WeChat Moments, QQ and Weibo.
            action.withMedia(umweb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,SHARE_MEDIA.SINA)
                .open(shareBoardConfig)

            action.setCallback(object : UMShareListener {
                override fun onResult(shareMedia: SHARE_MEDIA) {
                    // Only a successful result reports the share; cancel and start are ignored.
                    shareResult()
                }
                override fun onError(p0: SHARE_MEDIA, p1: Throwable) {
                    val message = p1.message
                    // A null or empty error message shows no toast at all.
                    if (!message.isNullOrEmpty()){
                        // Show only the part starting at the "错误信息：" marker when present
                        val startIndex = message.indexOf("错误信息：", 0, false)
                        // For example, with the marker at index 5 the toast keeps only the text
                        // from index 5 to the end. When indexOf returns -1, the whole message is
                        // shown.
                        val toastStr: String = if (startIndex >= 0) message.substring(startIndex, message.length) else message
                        toast(toastStr)
                    }
                }
                override fun onCancel(p0: SHARE_MEDIA?) {
                }
                override fun onStart(p0: SHARE_MEDIA?) {
                }
            })
        }

        fun shareResult(){
            val userInfo = CacheUtils.getUserInfo()
            val jsonObject = JSONObject()
            jsonObject.put("shareType", -1)
            // If no user info is cached, the value is null, and org.json's put removes the userId
            // key instead of storing it.
            jsonObject.put("userId", userInfo?.userId)
            // The signature is computed over the same JSON string that addAll sends, so the object
            // must not change between signing and sending. The sign is then added as its own
            // field.
            val sign = SignUtils.getSign(jsonObject.toString(),"sign")
            // The request runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle ends.
            lifecycleScope.launch {
                RxHttp.postJson("/app/user/user-share-exposed/share")
                    .addAll(jsonObject.toString())
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        // On success the toast shows the string the ResponseParser extracts from
                        // the response.
                        toast(it)
                    }.onFailure {
                        toast(it.getErrorMsg())
                    }
            }
        }

    }

}
