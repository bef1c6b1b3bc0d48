/*
 * Exposes methods to a web page's JavaScript for an H5 second-level page: jumping to the personal
 * page, closing the page with a result, opening the match details route and opening a share
 * dialog. JavaScript interface methods run on a WebView background thread, so each method moves
 * its UI work onto the main thread through ArchTaskExecutor. All of them act on mFragmentEx, the
 * fragment handed to the H5DelegateJsInter superclass.
 */
package com.example.arouter.web_second

import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.arch.core.executor.ArchTaskExecutor
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.arouter.ext.toIntValue
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.onToMap
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus

/**
 * H5二级页面的JS交互：页面跳转、返回及分享
 */
open class WebSecondJsInterface(fragmentEx: BaseFragmentEx) :
    H5DelegateJsInter(fragmentEx) {

    companion object {
        private const val TAG = "WebSecondJsInterfaceLog"
    }

    @JavascriptInterface
    fun gotoMyArena() { //我的
        Log.d(TAG, "gotoMyArena: ")
        ArchTaskExecutor.getInstance().executeOnMainThread {
            val activity = mFragmentEx.requireActivity()
            // Only a BaseActivityEx host pops back to the personal root route; any other activity
            // makes the call do nothing.
            if(activity is BaseActivityEx){
                AppCommonUtils.popToPage("/PERSONAL_ROOT/PERSONAL_MAIN_FRAGMENT",activity)
            }
        }

    }

    @JavascriptInterface
    fun popPage(json: String) {
        Log.d(TAG, "popPage: $json")
        // The raw JSON is posted under the fragment's result tag on the calling thread, before the
        // main-thread pop is queued, so a listener on the previous page receives the result.
        EventBus.getDefault().post(MessageWrap.getInstance(mFragmentEx.onResultTag(), json))
        ArchTaskExecutor.getInstance().executeOnMainThread {
            mFragmentEx.onBackPressedSupport()
        }
    }

    @JavascriptInterface
    fun toMatchLiveV2(json: String) {
        Log.d(TAG, "toMatchLiveV2: $json")
        // Gson's parseString throws on malformed JSON, and any valid JSON that is not an object is
        // ignored with no navigation.
        val element = JsonParser.parseString(json)
        if (element.isJsonObject) {
            val dataObject = element.asJsonObject
            val dataMap = dataObject.onToMap()
            val matchIdValue = dataMap["matchId"]
            val sportTypeValue = dataMap["sportType"]
            val showExpertValue = dataMap["showExpert"]
            val matchId = matchIdValue.toIntValue()
            val sportType = sportTypeValue.toIntValue()
            // Only a real Boolean value counts; a missing key or any other type gives false.
            val showExpert = (showExpertValue as? Boolean) ?: false
            ArchTaskExecutor.getInstance().executeOnMainThread {
                val navigation = ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                    .withInt("findMatchId", matchId)
                    .withInt("matchSportType", sportType)
                    .withBoolean("mShowExpert", showExpert)

                startNavigation(navigation,mFragmentEx)
            }
        }
    }

    @JavascriptInterface
    fun toMatchLive(matchId: String?, sportType: String?) {
        Log.d(TAG, "toMatchLive: $matchId,,$sportType")
        // Null, empty or non-digit text falls back to 0, so sportType "2" gives 2 while "-1" or
        // "2a" gives 0; a digit string too long for an Int, such as "99999999999", still makes
        // toInt throw.
        val sType = if (sportType.isNullOrEmpty() || !TextUtils.isDigitsOnly(sportType)) {
            0
        } else {
            sportType.toInt()
        }
        val matchIdInt = if (matchId.isNullOrEmpty() || !TextUtils.isDigitsOnly(matchId)) {
            0
        } else {
            matchId.toInt()
        }
        ArchTaskExecutor.getInstance().executeOnMainThread {
            val navigation = ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", matchIdInt)
                .withInt("matchSportType", sType)

            startNavigation(navigation,mFragmentEx)
        }
    }

    @JavascriptInterface
    open fun startShareDialog(json: String) {
        ArchTaskExecutor.getInstance().executeOnMainThread {
            // Sharing is forwarded only when the fragment is an H5DelegateFragment; otherwise the
            // call does nothing.
            if(mFragmentEx is H5DelegateFragment){
                (mFragmentEx as H5DelegateFragment).onSharePart(json)
            }
        }
    }
}
