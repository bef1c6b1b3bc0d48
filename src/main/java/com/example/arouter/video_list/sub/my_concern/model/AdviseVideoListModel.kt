/*
 * Groups two nullable video lists and one nullable author list, each null by default.
 */
package com.example.arouter.video_list.sub.my_concern.model

data class AdviseVideoListModel(

    var generalVideos: List<MyVideoListModel>? = null,

    var miniVideos: List<MyVideoListModel>? = null,

    var querySumFansVos: List<MyVideoAuthor>? = null,
)
