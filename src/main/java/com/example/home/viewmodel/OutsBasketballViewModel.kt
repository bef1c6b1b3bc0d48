/*
 * Holds observable state for a basketball match screen. Six LiveData flags switch screen sections
 * on or off. String fields hold four score slots per side, plus totals and percentages for home
 * and away. Lazy loading is forwarded to mLazyLoader whenever one is present.
 */
package com.example.home.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.lazyloader.LazyLoaderViewModel

class OutsBasketballViewModel : LazyLoaderViewModel() {
    /**
     * Every visibility flag starts false, so its section stays hidden until something sets it to
     * true.
     */
    var varReportVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var dynamicVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var scoreVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var manMatchVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var eventVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var statsVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * Home score slots One to Four plus Total; the away fields below mirror them one for one.
     */
    var homeOneScore = StringObservableField()
    var homeTwoScore = StringObservableField()
    var homeThreeScore = StringObservableField()
    var homeFourScore = StringObservableField()
    var homeTotalScore = StringObservableField() //主队分数
    var awayOneScore = StringObservableField()
    var awayTwoScore = StringObservableField()
    var awayThreeScore = StringObservableField()
    var awayFourScore = StringObservableField()
    var awayTotalScore = StringObservableField()
    var homePercentage = StringObservableField()
    var awayPercentage = StringObservableField()

    /**
     * Both overrides forward to mLazyLoader and do nothing while it is null.
     */
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }
    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }


}
