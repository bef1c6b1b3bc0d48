/*
 * Holds the state of a video detail screen. The caller sets mParams, then requiredVideoInfo starts
 * a coroutine that fetches the video info by videoId. It then posts either the parsed model,
 * tagged with the category from mParams, or an error model into one LiveData that is read through
 * videoInfo. It also keeps a playing flag, scroll values and a header callback shared by the
 * views, and drops the callback when the ViewModel is cleared.
 */
package com.example.arouter.video_detail

import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailErrorModel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailInfo
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import kotlinx.coroutines.launch

class VideoDetailFragmentViewModel : BaseViewModel() {

    //视频ID以及其他信息
    var mParams: VideoDetailParams? = null

    //视频信息
    private val mInfo = MutableLiveData<VideoDetailInfo>()

    fun videoInfo(): MutableLiveData<VideoDetailInfo> = mInfo

    //视频是否在播放
    val isVideoPlaying: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * 请求视频信息
     */
    fun requiredVideoInfo() {
        // The request runs in lifScope, so this method returns at once and the result reaches
        // observers later through mInfo.
        lifScope.launch {
            onRequiredVideoInfo()
        }
    }

    private suspend fun onRequiredVideoInfo() {
        // DataConvert is given VideoDetailModel as the target type, and the call suspends until a
        // NetResult comes back.
        val result = RestClient.builderOnFlow(
            DataConvert(VideoDetailModel::class.java)
        ).url(String.format("/app/cms/video-info/info/%s", mParams?.videoId))
            .build()
            .get()
        when (result) {
            is NetResult.Success -> {
                // postValue can be called from any thread, and the category falls back to an empty
                // string when mParams or its category is absent.
                mInfo.postValue(
                    (result.data as VideoDetailModel).apply {
                        mCategory = mParams?.mCategory ?: ""
                    })
            }
            is NetResult.Error -> {
                // Failures go into the same LiveData as an error model, so observers tell success
                // from failure by the posted type.
                mInfo.postValue(
                    VideoDetailErrorModel(result.exception.msg ?: "")
                )
            }
            else -> mInfo.postValue(VideoDetailErrorModel("请求失败"))
        }
    }

    /**
     * The host view implements this to report the header's bottom position and to supply the
     * bottom sheet container.
     */
    interface CollapsingToolbarLayoutBottom {
        fun onHeaderBottom(): Int
        fun bottomSheet(): FrameLayout
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the callback lets the ViewModel stop referring to the host once it is
        // destroyed.
        mBottomCallback = null
    }

    //底部布局回调
    private var mBottomCallback: CollapsingToolbarLayoutBottom? = null

    fun setBottomCallback(mBottomCallback: CollapsingToolbarLayoutBottom?) {
        this.mBottomCallback = mBottomCallback
    }

    fun getBottomCallback(): CollapsingToolbarLayoutBottom? = mBottomCallback

    //可滑动的距离
    var totalScrollRange = 0f

    //bottom的屏幕位置栅栏
    var barrierOnScreen = intArrayOf()
}
