/*
 * Holds the state of the followed-video screen: whether the followed-author request has run and
 * found authors, the followed authors and videos, the recommended videos, and load-end and error
 * flags with a message.
 */
package com.example.arouter.video_list.sub.my_concern.model

data class MyVideoListModelEntity(
        var mIsRequestedMyConcernAuthor: Boolean = false,//是否请求过关注的作者接口了
        var mHaveMyConcernAuthor: Boolean = false,//是否存在关注的作者信息
        var mMyFollowAuthor: List<MyVideoAuthor>? = null,//我关注的作者列表
        var mMyFollowVideo: List<MyVideoListModel>? = null,//我关注的视频列表
        var mAdviseVideo: MyAdviseVideoListModelEntity? = null,//推荐视频列表
        var isLoadOver: Boolean = false,//是否加载结束了
        var isError: Boolean = false,//是否出现了失败
        var errorMsg: String = ""//失败原因
) {
    /**
     * Builds a new instance from the current fields; the lists and the recommended entity are
     * passed by reference, so the copy shares them with the original.
     */
    fun createNew(): MyVideoListModelEntity {
        return MyVideoListModelEntity(
                mIsRequestedMyConcernAuthor,
                mHaveMyConcernAuthor,
                mMyFollowAuthor,
                mMyFollowVideo,
                mAdviseVideo,
                isLoadOver,
                isError,
                errorMsg
        )
    }
}
