package com.example.arouter.video_list.sub.my_concern.model

/**关注推荐页，组件实体类（集合）*/
data class MyAdviseVideoListModelEntity(

    var mBestVideo: List<MyVideoListModel>? = null, //视频流

    var mBestAuthor: List<MyVideoAuthor>? = null, // 视频推荐作者

    var mNormalVideo: List<MyVideoListModel>? = null, // 关注的作者的视频

    var mMyFollowAuthor: List<MyVideoAuthor>? = null, //推荐对我的作者
)
