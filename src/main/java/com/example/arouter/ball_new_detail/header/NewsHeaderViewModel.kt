/*
 * Holds, as LiveData, the news detail that the header fragment posts into and renders from.
 */
package com.example.arouter.ball_new_detail.header

import androidx.lifecycle.MutableLiveData
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.framework.ui.BaseViewModel

class NewsHeaderViewModel : BaseViewModel() {
    val mNewsDetail = MutableLiveData<NewsDetail>()
}
