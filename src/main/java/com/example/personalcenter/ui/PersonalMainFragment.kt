/*
 * Shows the signed-in user's profile summary and gates most entry points on a saved token.
 * onViewCreated paints from the cache. onSupportVisible repaints and, when a token exists, fetches
 * /app/user/infoAndRefresh, which also rewrites the cache, and the wallet balance. setUserInfo
 * writes every profile field and resets them to guest values when there is no user or token. The
 * go overloads navigate only with a token and otherwise start the login flow through OauthUtils;
 * the scan entry starts an external scanner intent whose result returns through onActivityResult.
 */
package com.example.personalcenter.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.data.WalletDetailsBean
import com.example.personalcenter.databinding.FragmentPersonalMainBinding
import com.example.personalcenter.viewmodel.PersonalMainViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.util.UUID

/**
 * 个人中心主页（“我的”）：头像、昵称、等级、标识、球币、关注与粉丝数，以及各功能入口
 */
class PersonalMainFragment : BaseVmDbFragment<PersonalMainViewModel, FragmentPersonalMainBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewmodel = mViewModel
        mDatabind?.click = ProxyClick()
        // The first paint uses the cache only; the network refresh waits for onSupportVisible.
        setUserInfo(CacheUtils.getUserInfo())
    }

    /**
     * 每次回到本页（如登录、修改资料后返回）都刷新用户信息与钱包
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (CacheUtils.getToken().isNullOrEmpty()) {
            // null forces the guest state even if a user is still cached.
            setUserInfo(null)
        } else {
            setUserInfo(CacheUtils.getUserInfo())
            requestUserInfo()
            requestWallet()
        }
    }

    private fun setUserInfo(userInfo: UserInfoBean?) {
        // The token is rechecked here, so a cached user without a token still gets the guest
        // values.
        if (userInfo == null || CacheUtils.getToken().isNullOrEmpty()) {
            mViewModel.headImg.set("")
            mViewModel.userName.set("登录/注册")
            mViewModel.userLevel.set("LV0")
            mViewModel.followNums.set("0")
            mViewModel.fansNums.set("0")
            mViewModel.commentCount.set("0")
            // The coin count is reset only here; for a signed-in user, requestWallet fills it.
            mViewModel.coinCount.set("0")
            mViewModel.isMMembership.set(false)
            mViewModel.isMPlusMembership.set(false)
            mViewModel.isExpert.set(false)
            mViewModel.isAgent.set(false)
            mDatabind?.ivQiumi?.gone()
            return
        }
        // A fresh random query string makes the URL differ on each call, so any URL-keyed image
        // cache loads the head again, for example after a profile edit.
        mViewModel.headImg.set(userInfo.userFaceUrl + "?" + UUID.randomUUID())
        mViewModel.userName.set(userInfo.userNamePath())
        mViewModel.userLevel.set("LV${userInfo.level}")
        mViewModel.followNums.set(userInfo.attentionCountPath())
        mViewModel.fansNums.set(userInfo.fansCountPath())
        mViewModel.commentCount.set(userInfo.commentCountPath())
        mViewModel.isMMembership.set(userInfo.isVip_2())
        mViewModel.isMPlusMembership.set(userInfo.isVipM2_2())
        mViewModel.isExpert.set(userInfo.isExpert)
        mViewModel.isAgent.set(userInfo.isAgent == 1)
        if (userInfo.isQiumi_2()) mDatabind?.ivQiumi?.visible() else mDatabind?.ivQiumi?.gone()
    }

    private fun requestUserInfo() {
        // The GET has no body parameters, so the signature is taken over an empty JSON object,
        // "{}".
        val sign = SignUtils.getSign(JSONObject().toString(), "sign")
        lifecycleScope.launch {
            RxHttp.get("/app/user/infoAndRefresh")
                .add("sign", sign)
                .toParser(object : ResponseParser<UserInfoBean>() {})
                .awaitResult {
                    // The cache is written before painting so that later readers such as
                    // goChatRoom see the fresh groupIds. With no onFailure, a failed request
                    // leaves the cached values on screen.
                    CacheUtils.setUserInfo(it)
                    setUserInfo(it)
                }
        }
    }

    private fun requestWallet() {
        lifecycleScope.launch {
            RxHttp.get("/app/trade/funds-wallet")
                .toParser(object : ResponseParser<WalletDetailsBean>() {})
                .awaitResult {
                    // Only the balance is taken from the wallet response, and it passes through
                    // removeDecimalPoint before display.
                    mViewModel.coinCount.set(AppCommonUtils.removeDecimalPoint(it.balanceFee))
                }
        }
    }

    /**
     * 已登录时打开页面，未登录时先登录
     */
    private fun go(postcard: Postcard) {
        // The login check runs at click time, so an entry opened after signing out starts the
        // login flow instead.
        if (CacheUtils.getToken().isNullOrEmpty()) {
            OauthUtils.getInstance(this).getLoginToken()
        } else {
            postcard.startNavigation(this)
        }
    }

    private fun go(path: String) = go(ARouter.getInstance().build(path))

    /**
     * 扫码结果（电脑端登录二维码）进入扫码登录确认页
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_SCAN ties this result to goScan's startActivityForResult.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            // A missing Intent or SCAN_RESULT extra returns silently.
            val qrCode = data?.getStringExtra("SCAN_RESULT") ?: return
            // go checks the token again, so if it was cleared during the scan, the login flow
            // starts instead.
            go(ARouter.getInstance().build("/PERSONAL_ROOT/SCAN_RESULT_FRAGMENT").withString("qrCode", qrCode))
        }
    }

    inner class ProxyClick {
        fun back() {
            pop()
        }

        fun goScan() {
            if (CacheUtils.getToken().isNullOrEmpty()) {
                OauthUtils.getInstance(this@PersonalMainFragment).getLoginToken()
                return
            }
            try {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(SCAN_ACTION), REQUEST_SCAN)
            } catch (e: ActivityNotFoundException) {
                toast("未找到扫码应用")
            }
        }

        fun goMessageNotify() = go("/PERSONAL_ROOT/SYS_MESSAGE_FRAGMENT")

        fun goPersonalInfo() = go("/PERSONAL_ROOT/PERSONAL_INFO_FRAGMENT")

        fun goMembershipLevel() = go("/PERSONAL_ROOT/MEMBERSHIP_LEVEL_FRAGMENT")

        fun goSignBoard() = go("/PERSONAL_ROOT/SIGN_BOARD_FRAGMENT")

        fun goMyWallet() = go("/PERSONAL_ROOT/MY_WALLET_FRAGMENT")

        // 0 关注，1 粉丝
        fun goMyRelationship(index: Int) =
            go(ARouter.getInstance().build("/PERSONAL_ROOT/MY_RELATIONSHIP_FRAGMENT").withInt("PAGE_TYPE", index))

        fun goMyVip() = go("/PERSONAL_ROOT/MemberCenterFragment")

        fun goSolutionCenter() = go("/PERSONAL_ROOT/SOLUTION_CENTER_FRAGMENT")

        fun goDataModel() = go("/PERSONAL_ROOT/MY_AI_FRAGMENT")

        fun goLeiBall() = go("/PERSONAL_ROOT/MyLeiBall")

        fun goChatRoom() {
            val groupId = CacheUtils.getUserInfo()?.groupIds?.firstOrNull()?.groupId
            // Only a signed-in user without a group is stopped here. A guest falls through to go,
            // which starts login, so a null groupId never reaches the navigation.
            if (!CacheUtils.getToken().isNullOrEmpty() && groupId == null) {
                toast("暂无可进入的聊天室")
                return
            }
            go(ARouter.getInstance().build("/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT").withString("groupChatId", groupId))
        }

        fun goMyFootPrint() = go("/PERSONAL_ROOT/MY_FOOTPRINT_FRAGMENT")

        fun goMyShare() = go("/PERSONAL_ROOT/MY_SHARE_FRAGMENT")

        fun goFeedback() = go("/PERSONAL_ROOT/FEEDBACK_FRAGMENT")

        fun goSetting() {
            // Unlike the other entries, settings opens without a token check.
            ARouter.getInstance().build("/PERSONAL_ROOT/SETTING_FRAGMENT").startNavigation(this@PersonalMainFragment)
        }

        fun goCustom() = go("/PERSONAL_ROOT/CustomFragment")

        fun goNationalPromotion() = go("/PERSONAL_ROOT/USER_AGENCY")

        fun goPersonalActivities() = go("/PERSONAL_ROOT/PERSONAL_ACTIVITIES_FRAGMENT")
    }

    companion object {
        private const val REQUEST_SCAN = 0x51
        private const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
    }
}
