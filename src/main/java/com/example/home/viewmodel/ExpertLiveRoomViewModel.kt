/*
 * Holds a bindable text field named roomPapers and a LiveData for room changes; this class has no
 * logic that sets either one.
 */
package com.example.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel
import com.example.home.ui.bean.LiveRoomBeanItem

class ExpertLiveRoomViewModel:BaseViewModel() {
    var roomPapers = StringObservableField()
    var roomChangeLiveData = MutableLiveData<LiveRoomBeanItem>()
}
