/*
 * Sends follow, like and unlike requests through RestClient and starts share actions through the
 * Umeng share SDK, all from one lazily created shared instance. Follow calls flip a Concerned
 * item's status string between "0" and "1". They then write the new value back into the item, pass
 * it to the caller and post the item on the AuthorConcernedChange data bus. Like calls get a
 * Boolean from their private request helpers, and doLike22 turns that into one of four companion
 * codes. Server errors and network failures show a short toast, and share errors toast the message
 * text from a marker onward.
 */
package com.example.arouter.widget

import android.app.Activity
import android.text.TextUtils
import com.example.arouter.R
import com.example.arouter.ext.toast
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.utils.HiDataBus
import com.example.framework.api.baseUrlH5
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

/**
 * Reachable only through the companion's holder, since the constructor is private; it keeps no
 * fields, so each call stands on its own.
 */
class HandleConcernCallHelper private constructor() {

    companion object {
        /**
         * Created on first access and shared afterwards, since the constructor is private.
         */
        // Callers reach it both as a property and through getHolder().
        @get:JvmName("holderInstance")
        val holder: HandleConcernCallHelper by lazy {
            HandleConcernCallHelper()
        }

        fun getHolder(): HandleConcernCallHelper = holder

        /**
         * Result codes handed to doLike22's callback: 1 and 2 for a like that succeeded or failed,
         * 3 and 4 for a cancel that succeeded or failed.
         */
        const val doLikeSuccess = 1
        const val doLikeFailure = 2
        const val doCancelLikeSuccess = 3
        const val doCancelFailure = 4

    }


    /**
     * Toggles following a user: followStatus is the inverse of the item's current status, taken
     * from onStatus and sent as a raw JSON body by POST. For example, an item at "0" sends "1",
     * and on success the item becomes "1" and refresh receives 1.
     */
    fun onAddConcern(item: Concerned?, refresh: ((Int) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/user/v2/followOtherUser")
                .params("otherUserId", item?.onUserId().toString())
                .params("followStatus", onStatus(item))
                .paramsJsonRaw()
                .successJsonRaw {
                    // Derives the new state from the status as it was before the write-back below,
                    // so the write-back must stay after this line; a current "1" gives 0, and
                    // anything else gives 1.
                    val status = if (item?.onStatus().toString() != "1") 1 else 0
                    refresh?.invoke(status)
                    item?.apply {
                        onSetStatus(status.toString())
                    }

                    // Posts the updated item on the AuthorConcernedChange channel for its
                    // listeners; nothing is posted when item is null.
                    item?.let {
                        HiDataBus.with<Concerned>("AuthorConcernedChange").postStickyData(it)
                    }
                }
                .error { code, msg ->
                    LogUtils.d("onAddConcern", "onAddConcern onError")
                    // Server-side error: shows the returned message without calling refresh, so
                    // neither the caller's state nor the item changes.
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    // Network failure: shows a fixed network-error text, again without calling
                    // refresh.
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }


    /**
     * Same toggle flow as onAddConcern, but against the expert follow endpoint; success updates
     * the item, the callback and the data bus the same way, while the error branch logs nothing.
     */
    fun addConcernExpert(item: Concerned?, refresh: ((Int) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/expert/followOtherExpert")
                .params("otherUserId", item?.onUserId().toString())
                .params("followStatus", onStatus(item))
                .paramsJsonRaw()
                .successJsonRaw {
                    val status = if (item?.onStatus().toString() != "1") 1 else 0
                    refresh?.invoke(status)
                    item?.apply {
                        onSetStatus(status.toString())
                    }

                    item?.let {
                        HiDataBus.with<Concerned>("AuthorConcernedChange").postStickyData(it)
                    }
                }
                .error { code, msg ->
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }

    /**
     * Maps the current status to the requested one: "1" becomes "0", "0" becomes "1", and null or
     * any other value becomes "0".
     */
    fun onStatus(item: Concerned?): String {
        return if (item?.onStatus() == "1") "0" else if (item?.onStatus() == "0") "1" else "0"
    }


    /**
     * Likes a content item; refresh gets true only on success, and false on both server errors and
     * network failures, which also show a toast.
     */
    fun doLike(contentInfoId: String, contentType: String, refresh: ((Boolean) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/cms/userGiveUpContentInfo")
                .params("contentType", contentType)
                .params("contentInfoId", contentInfoId)
                .paramsJsonRaw()
                .successJsonRaw {
                    refresh?.invoke(true)
                }
                .error { code, msg ->
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }


    /**
     * Undoes a like; it takes contentType before contentInfoId, the reverse of doLike, so callers
     * must pass arguments in this order.
     */
    private fun doCancelLike(contentType: String, contentInfoId: String, refresh: ((Boolean) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/cms/userCancelGiveUpContentInfo")
                .params("contentType", contentType)
                .params("contentInfoId", contentInfoId)
                .paramsJsonRaw()
                .successJsonRaw {
                    refresh?.invoke(true)
                }
                .error { code, msg ->
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }

    /**
     * Chooses like or cancel from isOnLiked: 0 likes, 1 cancels, and any other value sends nothing
     * and never calls refresh. Content type "4" goes to the comment endpoints, and every other
     * type goes to the content endpoints.
     */
    fun doLike22(mLiked: OnIsLiked?, refresh: ((Int) -> Unit)?) {
        if ("4" == mLiked?.onContentType()) { //评论
            // The !! cannot fail here, because matching "4" above means mLiked is non-null.
            when (mLiked!!.isOnLiked()) {
                0 -> doCommentLike(mLiked.contentInfoId(), mLiked.onContentType(), mLiked.userId()) { result ->
                    when (result) {
                        true -> {
                            refresh?.invoke(doLikeSuccess)

                        }
                        false -> {
                            refresh?.invoke(doLikeFailure)

                        }
                    }
                }
                1 -> doCancelCommentLike(mLiked.contentInfoId(), mLiked.onContentType(), mLiked.userId()) { result ->
                    when (result) {
                        true -> refresh?.invoke(doCancelLikeSuccess)
                        false -> refresh?.invoke(doCancelFailure)
                    }
                }
            }
        } else { //点赞
            // A null mLiked lands here and matches neither branch, so the !! below only runs on a
            // non-null value.
            when (mLiked?.isOnLiked()) {
                0 -> doLike(mLiked!!.contentInfoId(), mLiked.onContentType()) { result ->
                    when (result) {
                        true -> refresh?.invoke(doLikeSuccess)
                        false -> refresh?.invoke(doLikeFailure)
                    }
                }
                // Arguments are passed in doCancelLike's contentType-first order.
                1 -> doCancelLike(mLiked!!.onContentType(), mLiked.contentInfoId()) { result ->
                    when (result) {
                        true -> refresh?.invoke(doCancelLikeSuccess)
                        false -> refresh?.invoke(doCancelFailure)
                    }
                }
            }
        }

    }

    /**
     * Likes a comment by its id and also sends the user id.
     */
    private fun doCommentLike(commentId: String, contentType: String, userId: String, refresh: ((Boolean) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/cms/userGiveUpComment")
                .params("commentId", commentId)
                .params("contentType", if (TextUtils.isDigitsOnly(contentType)) contentType.toInt() else contentType)
                .params("userId", userId)
                .paramsJsonRaw()
                .successJsonRaw {
                    refresh?.invoke(true)
                }
                .error { code, msg ->
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }


    /**
     * Cancels a comment like through the content cancel endpoint, sending the comment id under the
     * contentInfoId key plus the user id; contentType stays a string here.
     */
    private fun doCancelCommentLike(commentId: String, contentType: String, userId: String, refresh: ((Boolean) -> Unit)?) {
        RestClient.builder(DataConvert<String>())
                .url("/app/cms/userCancelGiveUpContentInfo")
                .params("contentType", contentType)
                .params("contentInfoId", commentId)
                .params("userId", userId)

                .paramsJsonRaw()
                .successJsonRaw {
                    refresh?.invoke(true)
                }
                .error { code, msg ->
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast(msg)
                }
                .failure {
                    refresh?.invoke(false)
                    AppGlobals.getApplication().normalShortToast("网络异常")
                }
                .build()
                .post()
    }


    /**
     * Opens the share board for WeChat, WeChat Moments, QQ and Weibo. The web link is baseUrlH5()
     * plus a fixed path, with the launcher icon as thumbnail, a fixed title and description, and
     * content as the share text.
     */
    fun startShare(content: String, activity: Activity,
                   mListener: UMShareListener? = null) {
        val myShareAction = ShareAction(activity)

        val url = baseUrlH5() + "ball-down/index"
        val web = UMWeb(url)
        web.setThumb(UMImage(activity, R.drawable.ic_launcher)) //缩略图
        web.setTitle("球迷帮")//标题
        web.setDescription("球迷帮，专业的体育数据服务平台；火爆的体育老司机社区，一起聊球嗨翻天！")//描述
        val config = ShareBoardConfig()
        config.setIndicatorVisibility(false);
        web.mText = content

        myShareAction.withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .open(config)

        // The callback is attached after open(config) and forwards every event to mListener when
        // one is given.
        myShareAction.setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                mListener?.onStart(p0)
            }

            override fun onResult(shareMedia: SHARE_MEDIA) {
                mListener?.onResult(shareMedia)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable) {
                mListener?.onError(p0, p1)

                // Only a message that contains the marker is toasted, cut from the marker to the
                // end, so "X错误信息：Y" shows "错误信息：Y"; any other message shows nothing.
                p1.message?.apply {
                    if (!TextUtils.isEmpty(this)) {
                        // show only the part starting at the error text marker
                        val index = indexOf("错误信息：")
                        if (index >= 0) {
                            toast(substring(index, length))
                        }
                    }
                }

            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                mListener?.onCancel(p0)
            }
        })
    }


    /**
     * Shares the same web link straight to one platform without showing the board; unlike
     * startShare, it sets no share text and attaches the callback before share().
     */
    fun startShareWithOutPanel(activity: Activity, mSHARE: SHARE_MEDIA, mListener: UMShareListener? = null) {
        val url = baseUrlH5() + "ball-down/index"
        val web = UMWeb(url)
        web.setThumb(UMImage(activity, R.drawable.ic_launcher)) //缩略图
        web.setTitle("球迷帮")//标题
        web.setDescription("球迷帮，专业的体育数据服务平台；火爆的体育老司机社区，一起聊球嗨翻天！")//描述

        ShareAction(activity).setPlatform(mSHARE)//传入平台
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {
                        mListener?.onStart(p0)
                    }

                    override fun onResult(p0: SHARE_MEDIA?) {
                        mListener?.onResult(p0)
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        mListener?.onError(p0, p1)
                        // Uses the same marker-based toast as startShare, but the throwable may be
                        // null here, and then only the listener is told.
                        p1?.message?.apply {
                            if (!TextUtils.isEmpty(this)) {
                                // show only the part starting at the error text marker
                                val index = indexOf("错误信息：")
                                if (index >= 0) {
                                    toast(substring(index, length))
                                }
                            }
                        }
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        mListener?.onCancel(p0)
                    }

                }).share()
    }
}
