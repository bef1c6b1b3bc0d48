/*
 * Loads the data for an author profile page and publishes it through observable holders: the
 * profile itself, follow status, recommendations and expert details. requiredUserInfo picks an
 * endpoint by comparing the id with the logged-in user. On success it posts the bean's sign and
 * the bean, then starts a follow-status check that edits that same bean in place and posts it
 * again. The recommendation and expert requests read the mUserId field rather than any argument,
 * so the caller must set that field first.
 */
package com.example.home.ui.sub_page.author_profile

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.example.framework.api.recommend
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.arouter.globle_data.UserInfoManger
import com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean
import com.example.home.ui.sub_page.author_profile.model.FollowModel
import com.example.home.ui.sub_page.author_profile.model.UserInfoRecommend
import com.google.gson.JsonParser
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class AuthorProfileViewModel : BaseViewModel() {


    /**
     * Holds the current profile bean; the follow check changes isFollow and followStatus on this
     * instance and then reposts it.
     */
    var authorResult: MutableResult<AuthorProfileBean> = MutableResult()


    /**
     * Filled only from the expertInfo object in the expert detail response.
     */
    val expertInfoResult = MutableLiveData<ExpertInfoBean>()

    /**
     * The id used by userRecommend and onRequiredExpert; requiredUserInfo neither reads nor
     * assigns it, because its parameter of the same name shadows it.
     */
    var mUserId = ""


    /**
     * Fed by both the profile's sign and the expert's resume, so it holds whichever of the two was
     * posted last.
     */
    var resumeTxt = MutableLiveData<String>()


    var mUserInfoRecommend = MutableLiveData<UserInfoRecommend>();

    /**
     * The profile request runs to completion before the recommendation request starts, but the
     * follow check is launched separately, so it may finish after the recommendations.
     */
    fun requiredUserInfo(mUserId: String) {
        lifScope.launch {
            // The logged-in user's own profile is loaded from a different endpoint
            if (mUserId == UserInfoManger.getUserInfo()?.userId) {
                onRequiredLoginUserInfo(mUserId)
            } else {
                onRequiredUserInfo(mUserId)
            }
            userRecommend()
        }

    }

    fun requiredExpert() {
        lifScope.launch {
            onRequiredExpert()
        }
    }


    private suspend fun userRecommend() {
        val net = RestClient.builderOnFlow(DataConvert<UserInfoRecommend>(UserInfoRecommend::class.java))
            .url(recommend(mUserId))
            .build().get();
        when (net) {
            is NetResult.Success<UserInfoRecommend> -> {
                // An error leaves mUserInfoRecommend unchanged and shows nothing.
                mUserInfoRecommend.postValue(net.data);
            }

            is NetResult.Error -> {
            }
        }
    }


    private suspend fun onRequiredExpert() {

        // The body is kept as a raw string because only its expertInfo sub-object is used.
        val netResult = RestClient.builderOnFlow(DataConvert<String>())
            .url("/app/expert/getExpertDetail")
            .params("id", mUserId)
            .paramsJsonRaw()
            .build()
            .post()
        when (netResult) {
            is NetResult.Success -> {
                LogUtils.d("onRequiredExpert", "data ${netResult.data}")
                val json = netResult.data
                val element = JsonParser.parseString(json)
                // If the body is not an object, or has no expertInfo object, nothing is posted and
                // no message appears.
                if (element.isJsonObject) {
                    val expertInfoElement = element.asJsonObject.get("expertInfo")
                    if (expertInfoElement != null && expertInfoElement.isJsonObject) {
                        // The sub-object is serialised back to text so that GsonUtils can map it
                        // onto ExpertInfoBean.
                        val bean = GsonUtils.fromJson<ExpertInfoBean>(
                            GsonUtils.toJson(expertInfoElement.asJsonObject),
                            ExpertInfoBean::class.java
                        )
                        resumeTxt.postValue(bean.resume)
                        expertInfoResult.postValue(bean)
                    }
                }

            }

            is NetResult.Error -> {
                normalShortToast(AppGlobals.getApplication(), netResult.exception.msg.toString())
            }
        }

    }


    private suspend fun onRequiredLoginUserInfo(userId: String) {
        val netResult = RestClient.builderOnFlow(DataConvert<AuthorProfileBean>(AuthorProfileBean::class.java))
            .url(String.format("/app/user/v2/getUserInfo", userId))
            .paramsJsonRaw()
            .build().post()
        when (netResult) {
            is NetResult.Success -> {
                // Both values are posted, so observers receive them later on the main thread
                // rather than immediately.
                resumeTxt.postValue(netResult.data.sign)
                authorResult.postValue(netResult.data)
                // The follow check is made only after the profile succeeds, because it patches the
                // bean posted just above.
                onRequiredInfoByIds(userId)
            }
            is NetResult.Error -> {
                normalShortToast(
                    AppGlobals.getApplication(),
                    netResult.exception.msg ?: "请求失败"
                )
            }
        }
    }


    private suspend fun onRequiredUserInfo(userId: String) {
        val netResult = RestClient.builderOnFlow(DataConvert<AuthorProfileBean>(AuthorProfileBean::class.java))
            .url(String.format("/app/user/v2/getOtherUserInfo", userId))
            .params("otherUserId", userId)
            .paramsJsonRaw()
            .build().post()
        when (netResult) {
            is NetResult.Success -> {
                LogUtils.d("onRequiredUserInfo123", "it ${netResult.data}")
                resumeTxt.postValue(netResult.data.sign)
                authorResult.postValue(netResult.data)
                onRequiredInfoByIds(userId)
            }
            is NetResult.Error -> {
                normalShortToast(
                    AppGlobals.getApplication(),
                    netResult.exception.msg ?: "请求失败"
                )
            }
        }
    }

    // Follow status can only be queried when a user is logged in
    private fun onRequiredInfoByIds(userId: String) {
        // Without a stored token the follow query is skipped, and the bean keeps whatever follow
        // fields it was parsed with.
        if (CacheUtils.getToken().isEmpty()) {
            return
        }
        lifScope.launch {
            // Builds the runtime type List<FollowModel> so DataConvert can parse a generic list
            // despite type erasure.
            val type = TypeBuilder
                .newInstance(List::class.java)
                .beginSubType(FollowModel::class.java)
                .endSubType()
                .build()
            val netResult = RestClient.builderOnFlow(DataConvert<List<FollowModel>>(type))
                .url("/app/user/v2/checkIsFollowOtherUser")
                .params("otherUserIdList", arrayOf(userId))
                .paramsJsonRaw()
                .build().post()
            when (netResult) {
                is NetResult.Success<*> -> {
                    LogUtils.d("isFans", "it ${netResult.data}")
                    // Picks the entry for this user. For example, given [{otherUserId:"42",
                    // followStatus:1}] and userId "42", both fields become 1; an empty list, or
                    // one with no match, sets both to 0.
                    val model = (netResult.data as List<FollowModel>).find {
                        userId == it.otherUserId
                    }
                    authorResult.value?.let {
                        it.isFollow = model?.followStatus ?: 0
                    }
                    authorResult.value?.let {
                        it.followStatus = model?.followStatus ?: 0
                    }
                    // Reposts the same instance so that observers see the in-place edits.
                    authorResult.postValue(authorResult.value)
                }
                is NetResult.Error -> {
                    normalShortToast(
                        AppGlobals.getApplication(),
                        netResult.exception.msg ?: "请求失败"
                    )
                }
            }
        }
    }
}
