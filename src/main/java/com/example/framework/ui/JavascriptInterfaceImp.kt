/*
 * Bridges a fragment's web page to native code: the page can read its address, report that
 * rendering is done, open the image picker, send a string message and close the page. JavaScript
 * calls arrive off the main thread, so the calls that touch views or navigation are posted to the
 * main thread first. Subclasses handle messages by overriding onNotifyApp.
 */
package com.example.framework.ui

import android.content.Intent
import android.provider.MediaStore
import android.webkit.JavascriptInterface

import androidx.arch.core.executor.ArchTaskExecutor

import com.example.framework.utils.LogUtils

import org.json.JSONException

//fragment注入  (复杂注入)

@Suppress("NAME_SHADOWING")
open class JavascriptInterfaceImp(
    open val mFragmentEx: BaseFragmentEx,
    var pageUrlStr:String=""
):Any() {

    companion object {
        const val paying = "paying"
        const val scheduleShare = "scheduleShare"
        const val checkHeader = "checkHeader"
        const val callPhone = "call"
        const val callQQ = "qq"
        const val saveAgentImage = "saveAgentImage"
        const val shareAgentImage = "shareAgentImage"
        const val shareH5 = "shareH5"
        const val bannerClick = "bannerJumpList"
        const val pageIntent = "pageIntent"
        //1-微信支付 2-支付宝支付
        const val weiChatPaying = "1"
        const val aliPaying = "2"
    }


    /**
     *
     * 返回页面地址
     *
     */
    @JavascriptInterface
    fun pageUrl(): String {
        // Returns whatever the host last assigned; it is empty until then.
        return pageUrlStr
    }



    /**
     * Dom Render ove 注入
     */
    @JavascriptInterface
    fun domRenderOve(  ) {
        onDomRenderOve( )
    }
    private fun onDomRenderOve(  ) {


        // Posted because views may only be changed on the main thread.
        ArchTaskExecutor.getInstance().executeOnMainThread {

            // Other fragment types ignore the signal.
            if(mFragmentEx is  BaseTBSH5Fragment){

                (mFragmentEx as BaseTBSH5Fragment).onHidProgressBar(  )


            }


        }

    }



    /**
     *
     * 修改头像
     *
     */
    @JavascriptInterface
    fun modifyHead() {


        val intent = Intent()
        intent.type = "image/*"
            //选择图片
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_PICK
        intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Started from the activity, so the pick result reaches the activity's onActivityResult
        // under request code 200; nothing happens if the fragment is detached.
        mFragmentEx.activity?.startActivityForResult(intent, 200)

    }



    /**
     *
     * h5页面通知app
     *
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun notifyApp(data: String) {
        LogUtils.d("notifyApp", "data notifyApp $data")
        onNotifyApp(data)
    }
    /**
     * Subclasses may throw JSONException while parsing the data.
     */
    @Throws(JSONException::class)
    protected open fun onNotifyApp(data: String) {}



    /**
     * h5页面关闭
     */
    @JavascriptInterface
    fun popPage() {
        onPopBak(  )
    }
    private fun onPopBak(  ) {

        val mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor()
        mainThreadExecutor.execute {
            mFragmentEx.onBackPressedSupport()
        }
    }






}
