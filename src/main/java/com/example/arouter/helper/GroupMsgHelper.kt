/*
 * Sends a custom-typed group chat message that carries the sender's profile flags as attributes
 * and a JSON payload in its body params. Before sending, it fetches the sender's chat user info
 * asynchronously. If that user's ext JSON has an entry keyed by the group id, the entry is copied
 * onto the message under the same key. A status callback on the message shows a success dialog
 * that can open the group chat screen; a send failure is only logged.
 */
package com.example.arouter.helper

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.widget.CustomDialogView1
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseFragmentEx
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.lxj.xpopup.XPopup
import org.json.JSONObject
import java.util.ArrayList

fun sendCustomGroupMsg(
    fragmentEx: BaseFragmentEx,
    groupId: String,
    userInfo: UserInfoBean,
    type: String,
    dataJson: String
) {
    val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
    message.to = groupId
    message.chatType = EMMessage.ChatType.GroupChat
    // The sender id is the user id with a qmb prefix, for example user 42 becomes qmb42, and the
    // same id is used for the user-info fetch below.
    message.from = "qmb${userInfo.userId}"
    // Each flag is stored as its toString form, so receivers read these attributes as strings
    // rather than typed values.
    message.setAttribute("expert", userInfo.expertId.toString())
    message.setAttribute("qiumi", userInfo.isQiumi.toString())
    message.setAttribute("author", userInfo.isQualityAuthor.toString())
    message.setAttribute("isVip", userInfo.isVip.toString())
    message.setAttribute("isVipM2", userInfo.isVipM2.toString())
    message.setAttribute("user_faceUrl", userInfo.userFaceUrl)
    message.setAttribute("user_name", userInfo.userName)
    val customBody = EMCustomMessageBody(type)
    val map = mutableMapOf<String, String>()
    // The caller's JSON string is passed through unparsed under the single params key data.
    map["data"] = dataJson
    customBody.params = map

    message.addBody(customBody)
    // Attach the sender's per-group info from the user ext before sending
    EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(arrayOf(message.from), object :
        EMValueCallBack<Map<String, EMUserInfo>> {
        override fun onSuccess(value: Map<String, EMUserInfo>) {
            // On an empty result the message is never sent; on a fetch error it is sent without
            // the per-group attribute (see onError).
            if (value.isNotEmpty()) {
                // Only one id is requested, so the first value is taken as the sender's info.
                val emUserInfo = ArrayList(value.values)[0]
                var isExtEmpty = emUserInfo.ext == null || emUserInfo.ext.isEmpty()
                if (!isExtEmpty) {
                    // The JSONObject constructor throws JSONException if ext is not valid JSON,
                    // and that exception is raised inside this callback.
                    val jsonObject = JSONObject(emUserInfo.ext)
                    // optString returns an empty string for a missing key, so a group with no
                    // entry adds no attribute.
                    val groupEntry = jsonObject.optString(groupId)
                    if (groupEntry.isNotEmpty()) {
                        // The entry must itself be JSON object text, because it is parsed again
                        // here before it is attached.
                        message.setAttribute(groupId, JSONObject(groupEntry))
                    }
                }
                EMClient.getInstance().chatManager().sendMessage(message)
            }
        }

        override fun onError(error: Int, errorMsg: String?) {
            Log.d("ballgamemsg", "fetchUserInfo onError: $error,,$errorMsg")
            EMClient.getInstance().chatManager().sendMessage(message)
        }
    })
    message.setMessageStatusCallback(object : EMCallBack {
        override fun onSuccess() {
            Log.d("ballgamemsg", "onSuccess: 消息发送成功")
            // If the fragment is no longer attached to an activity, the send still succeeded but
            // no dialog is shown.
            val activity = fragmentEx.activity ?: return
            // The dialog is built on the UI thread because the status callback is not tied to it.
            activity.runOnUiThread {
                XPopup.Builder(activity.applicationContext)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .hasShadowBg(true)
                    .asCustom(
                        CustomDialogView1(
                            activity,
                            title = "分享成功",
                            positiveButtonText = "前往聊天室",
                            negativeButtonText = "留在本页"
                        )
                            .setClickListener(object : CustomDialogView1.ClickListener {
                                override fun confirmResult() {
                                    // Confirming opens the group chat details screen for the same
                                    // group id that the message was sent to.
                                    val postcard =
                                        ARouter.getInstance()
                                            .build("/PERSONAL_ROOT/GROUP_CHAT_DETAILS_FRAGMENT")
                                            .withString("groupChatId", groupId)
                                    postcard.startNavigation(fragmentEx)
                                }

                                override fun cancelResult() {
                                }

                            })
                    )
                    .show()
            }


        }

        override fun onError(code: Int, error: String) {
            Log.d("ballgamemsg", "onSuccess: 消息发送失败$code$error")
        }

        override fun onProgress(progress: Int, status: String?) {
        }

    })
}
